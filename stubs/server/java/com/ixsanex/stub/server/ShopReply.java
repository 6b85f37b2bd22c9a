// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

/** A successful answer of a handler: the envelope's desc and its data (null leaves "data" out). */
public class ShopReply {
    private final String desc;
    private final Object data;

    private ShopReply(String desc, Object data) {
        this.desc = desc;
        this.data = data;
    }

    public static ShopReply ok(String desc) {
        return new ShopReply(desc, null);
    }

    public static ShopReply ok(String desc, Object data) {
        return new ShopReply(desc, data);
    }

    public String getDesc() {
        return desc;
    }

    public Object getData() {
        return data;
    }
}
