/*
 * Sends UserLogic requests to the ShopServer that TestBackend starts before each test, runs the
 * main looper until the Replies listener holds a message, then checks the InfoResult carried in
 * msg.obj. The test that stops the server restarts it in a finally block so later tests find it
 * running and seeded again.
 */
package com.ixsanex.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AreaBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.logic.user.parser.ShopListParser;
import com.ixsanex.stub.server.AccountEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The request layer against the backend stand-in: replies, failures and the parsers' payloads. */
@RunWith(RobolectricTestRunner.class)
public class LogicLayerTest {
    private final TestBackend.Replies replies = new TestBackend.Replies();

    @Before
    public void startBackend() {
        TestBackend.server();
    }

    @Test
    public void loginWithTheRightPasswordGivesTheUser() {
        // The first argument comes back as msg.what, which lets a caller tell its requests apart;
        // the password is sent in the form AccountEndpoints.appPassword gives.
        new UserLogic(replies).userlogin(7, TestBackend.OWNER_PHONE, AccountEndpoints.appPassword(TestBackend.OWNER_PASSWORD), "reg-1");
        Message msg = TestBackend.await(replies);
        assertTrue(replies.success);
        assertEquals(7, msg.what);
        UserInfo user = (UserInfo) ((InfoResult) msg.obj).getExtraObj();
        assertEquals(TestBackend.OWNER_PHONE, user.getPhone());
        assertEquals("1", String.valueOf(user.getId()));
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        new UserLogic(replies).userlogin(7, TestBackend.OWNER_PHONE, AccountEndpoints.appPassword("654321"), "reg-1");
        InfoResult result = (InfoResult) TestBackend.await(replies).obj;
        assertFalse(replies.success);
        // A refused login arrives through onFail with state -1, the server's desc text and no
        // payload.
        assertEquals("-1", result.getStateResult());
        assertEquals("账号或密码错误", result.getDesc());
        assertNull(result.getExtraObj());
    }

    @Test
    public void aStoppedServerGivesTheNoNetworkState() {
        TestBackend.stop();
        try {
            new UserLogic(replies).getAreaTask(3);
            InfoResult result = (InfoResult) TestBackend.await(replies).obj;
            assertFalse(replies.success);
            // With nothing listening on the port the request fails, and the logic reports state -5
            // through onFail.
            assertEquals("-5", result.getStateResult());
        } finally {
            // restart reuses the port kept in shop.backend, so the address the app was given stays
            // valid for the rest of the run.
            TestBackend.restart();
        }
    }

    @Test
    public void aListParserFillsItsPayloadOnlyOnSuccess() {
        new UserLogic(replies).getAreaTask(3);
        List<AreaBean> areas = (List<AreaBean>) ((InfoResult) TestBackend.await(replies).obj).getExtraObj();
        assertFalse(areas.isEmpty());
        assertFalse(areas.get(0).getList().isEmpty());

        // The reply carries data, yet with state -1 the parser keeps desc and leaves the payload
        // null.
        InfoResult failed = new ShopListParser().parse("{\"state\":\"-1\",\"desc\":\"门店不存在\",\"data\":[{\"id\":\"1\"}]}");
        assertFalse(failed.isSuccess());
        assertEquals("门店不存在", failed.getDesc());
        assertNull(failed.getExtraObj());
    }
}
