package com.ixsanex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.logic.LogicListener;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.stub.server.AccountEndpoints;
import com.ixsanex.stub.server.ShopServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** Runs the main looper until a reply reaches the listener, or fails after thirty seconds. */
    public static Message await(final Replies replies) {
        until(() -> replies.last != null);
        return replies.last;
    }

    /** Runs the main looper (where replies arrive) until the condition holds, or fails after thirty seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting on the app and the backend stand-in", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until no call to the stand-in is left, nor one that a reply asked for. */
    public static void settle() {
        OkHttpClient client;
        try {
            Field field = BaseOkHttpLogic.class.getDeclaredField("client");
            field.setAccessible(true);
            client = (OkHttpClient) field.get(null); // none until the first request
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Dispatcher calls = client == null ? new Dispatcher() : client.dispatcher();
        until(() -> {
            boolean quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0; // a call posts its reply before it ends
            shadowOf(Looper.getMainLooper()).idle();
            return quiet && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** Logs the owner in through UserLogic and chooses the first approved shop, as HomeActivity does. */
    public static UserInfo loginOwner() {
        server();
        Replies login = new Replies();
        new UserLogic(login).userlogin(0, OWNER_PHONE, AccountEndpoints.appPassword(OWNER_PASSWORD), "");
        UserInfo user = (UserInfo) ((InfoResult) await(login).obj).getExtraObj();
        AppDroid.getInstance().setUserInfo(user);
        Replies shops = new Replies();
        new UserLogic(shops).getShopList(0, String.valueOf(user.getId()), "");
        for (ShopBean shop : (List<ShopBean>) ((InfoResult) await(shops).obj).getExtraObj()) {
            if (shop.getAuth() == 1) {
                AppDroid.getInstance().setShopID(shop.getId());
                AppDroid.getInstance().setShopName(shop.getShortName());
                AppDroid.getInstance().setShopAuth(shop.getAuth());
                AppDroid.getInstance().setShopHeader(shop.getHeader());
                break;
            }
        }
        return user;
    }

    /** Whether the phone and the password (as typed) log in at the stand-in. */
    public static boolean canLogIn(String phone, String password) {
        Replies login = new Replies();
        new UserLogic(login).userlogin(0, phone, AccountEndpoints.appPassword(password), "");
        await(login);
        return login.success;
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
