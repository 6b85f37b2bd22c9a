// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

/** One endpoint. It runs holding the store's lock; it throws ShopFailure to answer a failure. */
public interface ShopHandler {
    ShopReply handle(ShopRequest request);
}
