package com.ixsanex.ui.buyer.view;

import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.util.PinyinUtils;

import java.util.Comparator;

/**
 * Orders projects A–Z by the letter given to each (CardBean.getLetter()), "#" after the letters,
 * and within one letter by the pinyin of the project name.
 */
public class PinyinComparatorPro implements Comparator<CardBean> {

    @Override
    public int compare(CardBean a, CardBean b) {
        String la = a.getLetter();
        String lb = b.getLetter();
        if (!la.equals(lb)) {
            if ("#".equals(la)) {
                return 1;
            }
            if ("#".equals(lb)) {
                return -1;
            }
            return la.compareTo(lb);
        }
        return PinyinUtils.getPingYin(a.getProjectName()).compareTo(PinyinUtils.getPingYin(b.getProjectName()));
    }
}
