package com.ixsanex.ui.buyer.utils;

import com.ixsanex.logic.buy.model.CustomerBeanNew;

import java.util.Comparator;

/**
 * Orders customers by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<CustomerBeanNew> {
    @Override
    public int compare(CustomerBeanNew a, CustomerBeanNew b) {
        String x = a.getSortLetters();
        String y = b.getSortLetters();
        if ("#".equals(x) != "#".equals(y)) {
            return "#".equals(x) ? 1 : -1;
        }
        return x.compareTo(y);
    }
}
