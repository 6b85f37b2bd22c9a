package com.ixsanex.ui.user.view;

import com.ixsanex.logic.user.model.BankBean;

import java.util.Comparator;

/** Orders banks by their index letter A–Z, "#" (names that start with no letter) last. */
public class PinyinComparator implements Comparator<BankBean> {

    @Override
    public int compare(BankBean o1, BankBean o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
