package com.ixsanex.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;

/** The A–Z bar of the bank list: the same bar as the customer lists'. */
public class SideBar extends com.ixsanex.ui.buyer.view.SideBar {
    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
