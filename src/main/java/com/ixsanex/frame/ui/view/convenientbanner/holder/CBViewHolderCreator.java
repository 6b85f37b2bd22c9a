package com.ixsanex.frame.ui.view.convenientbanner.holder;

/** Makes a holder for each banner page. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
