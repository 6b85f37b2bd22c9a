// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

/**
 * One area's endpoints (AccountEndpoints, ...). register() calls server.handle(path, handler) for
 * each path, relative to "/umer/webService/"; ShopServer's constructor installs every area.
 */
public interface Endpoints {
    void register(ShopServer server);
}
