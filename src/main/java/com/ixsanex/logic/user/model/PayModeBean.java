package com.ixsanex.logic.user.model;

/**
 * One withdrawal method: its label, icon and the value sent to the server.
 */
public class PayModeBean {

    private String label;
    private String icon;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
