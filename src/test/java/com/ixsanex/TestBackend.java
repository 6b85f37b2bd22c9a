package com.ixsanex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.ixsanex.frame.logic.LogicListener;
import com.ixsanex.stub.server.ShopServer;

/**
 * The backend stand-in for the tests: one server on a free loopback port for the whole run, which
 * the app's Constants point at through the shop.backend property.
 */
public final class TestBackend {
    public static final String OWNER_PHONE = "13800000001";
    public static final String OWNER_PASSWORD = "123456";

    private static ShopServer server;

    private TestBackend() {
    }

    public static synchronized ShopServer server() {
        if (server == null) {
            server = new ShopServer(0);
            server.start();
            System.setProperty("shop.backend", server.getBaseUrl());
        }
        return server;
    }

    /** Stops the server; restart() brings a freshly seeded one back on the same port. */
    public static synchronized void stop() {
        server().stop();
    }

    public static synchronized void restart() {
        int port = Integer.parseInt(System.getProperty("shop.backend").replaceAll(".*:", ""));
        server.stop();
        server = new ShopServer(port);
        server.start();
    }

    /** Runs the main looper until a reply reaches the listener, or fails after ten seconds. */
    public static Message await(Replies replies) {
        long end = System.currentTimeMillis() + 10_000;
        while (replies.last == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (replies.last == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertNotNull("no reply from the backend stand-in", replies.last);
        return replies.last;
    }

    /** A listener that keeps the last reply and whether it came as a success. */
    public static class Replies implements LogicListener {
        public Message last;
        public boolean success;

        @Override
        public void onSuccess(Message msg) {
            last = Message.obtain(msg);
            success = true;
        }

        @Override
        public void onFail(Message msg) {
            last = Message.obtain(msg);
            success = false;
        }
    }
}
