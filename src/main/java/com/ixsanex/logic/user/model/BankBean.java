/*
 * Plain holder for one bank row; the three strings come from data and showLetter is a display flag
 * kept alongside them.
 */
package com.ixsanex.logic.user.model;

/**
 * One bank in the bank picker: name, icon and its index letter.
 */
public class BankBean {

    private String name;
    private String icon;
    private String sortLetters;
    /**
     * Starts false and is never derived from sortLetters here; it changes only through
     * setShowLetter.
     */
    private boolean showLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }
}
