// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.ixsanex.frame.parser.JsonParser;

/** Thrown by a handler to answer a failure: the envelope gets this state and desc (shown to the user). */
public class ShopFailure extends RuntimeException {
    private final String state;

    public ShopFailure(String desc) {
        this(JsonParser.STATE_FAILED, desc);
    }

    public ShopFailure(String state, String desc) {
        super(desc);
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return getMessage();
    }
}
