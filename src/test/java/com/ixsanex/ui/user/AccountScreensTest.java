/*
 * Tests sign-up, the invite-code application, the password reset, feedback and the about screens
 * under Robolectric against the TestBackend store. It checks both the refusals made on the screen
 * and what reaches the store. Verification codes are never read from the screen: lastCode waits
 * for the sent-code toast, then takes the newest stored code for that phone and type. Type 1 is
 * used here for registering and type 2 for resetting. Only the feedback test logs in. The reset
 * test restarts the backend in finally because it changes the owner's password.
 */
package com.ixsanex.ui.user;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.stub.server.ShopStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screens that open nothing beyond themselves, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Used both to register and then to log in, so that login must come from the new registration.
     */
    private static final String NEW_PHONE = "13811112222";
    private ShopStore store;

    @Before
    public void startBackend() {
        // No login here, unlike the other test classes. Registering and resetting run without an
        // owner session.
        store = TestBackend.server().getStore();
    }

    /** The code sent to the phone, once the screen has shown the stand-in's reply. */
    private String lastCode(final String phone, final String type) {
        // Waiting for the toast ensures the code is stored before it is read. findLast takes the
        // newest match, so codes sent earlier to the same phone are passed over.
        TestBackend.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return store.findLast("codes", "phone", phone, "type", type).getString("code");
    }

    @Test
    public void registerAnOwnerWhoCanThenLogIn() {
        EnterActivity screen = Robolectric.setupActivity(EnterActivity.class);
        type(screen, R.id.et_phone, NEW_PHONE);
        tap(screen, R.id.tv_code);
        type(screen, R.id.et_code, lastCode(NEW_PHONE, "1"));
        // The same value goes into et_name and et_password_again, and canLogIn succeeds with it
        // afterwards, so that value becomes the password.
        type(screen, R.id.et_name, "abc12345");
        type(screen, R.id.et_password_again, "abc12345");
        type(screen, R.id.et_yao_code, "YQ2024");
        tap(screen, R.id.btn_submit);
        TestBackend.until(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.canLogIn(NEW_PHONE, "abc12345"));
    }

    /**
     * Three characters fail the six-character minimum before any request is made. So no user row
     * exists for the phone, the screen stays open, and code 123456 is never checked.
     */
    @Test
    public void aShortPasswordIsRefusedBeforeAnythingIsSent() {
        EnterActivity screen = Robolectric.setupActivity(EnterActivity.class);
        type(screen, R.id.et_phone, "13811113333");
        type(screen, R.id.et_code, "123456");
        type(screen, R.id.et_name, "abc");
        type(screen, R.id.et_password_again, "abc");
        type(screen, R.id.et_yao_code, "YQ2024");
        tap(screen, R.id.btn_submit);
        assertEquals("密码长度不能低于6位", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(store.find("users", "phone", "13811113333"));
    }

    @Test
    public void applyForAnInviteCodeWithAnAreaFromTheWheel() {
        // The invite-code screen is built from the very intent the enter screen started.
        EnterActivity enter = Robolectric.setupActivity(EnterActivity.class);
        tap(enter, R.id.tv_need_code);
        Intent opened = shadowOf(enter).getNextStartedActivity();
        GetCodeActivity screen = Robolectric.buildActivity(GetCodeActivity.class, opened).setup().get();
        type(screen, R.id.et_name, "李娜");
        type(screen, R.id.et_phone, "13822223333");
        // The picker opens on a tap once the area list has arrived; before that a tap only asks for it.
        TestBackend.until(() -> {
            // The picker counts as open only when the latest dialog is showing and contains
            // tv_sure. Otherwise tv_city is clicked again and the poll repeats.
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && shown.findViewById(R.id.tv_sure) != null) {
                return true;
            }
            screen.findViewById(R.id.tv_city).performClick();
            return false;
        });
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_address_area)).setCurrentItem(1); // the first province and city stay
        picker.findViewById(R.id.tv_sure).performClick();
        // The expected text joins three names with no separator. With area index 1 chosen, it is
        // the first province, its first city and that city's second area.
        JSONObject first = store.table("areas").getJSONObject(0);
        JSONObject city = first.getJSONArray("list").getJSONObject(0);
        assertEquals(first.getString("name") + city.getString("name") + city.getJSONArray("list").getJSONObject(1).getString("name"),
                text(screen, R.id.tv_city));
        ((WheelView) picker.findViewById(R.id.wv_address_province)).setCurrentItem(1);
        // Moving the province wheel to index 1 changes the whole selection. Only the province
        // prefix is checked, since the city and area then shown come from that province's lists.
        picker.findViewById(R.id.tv_sure).performClick();
        JSONObject province = store.table("areas").getJSONObject(1);
        assertTrue(text(screen, R.id.tv_city).startsWith(province.getString("name")));
        tap(screen, R.id.btn_submit);
        TestBackend.until(screen::isFinishing);
        // The application keeps the province by its code. areaId is only checked to be present.
        JSONObject application = store.find("inviteApplications", "phone", "13822223333");
        assertEquals("李娜", application.getString("name"));
        assertEquals(province.getString("code"), application.getString("provinceId"));
        assertNotNull(application.getString("areaId"));
    }

    @Test
    public void resetAForgottenPassword() {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("flag", 1)).setup().get();
        // The reset runs on the owner's phone with a type 2 code, and the new password applies to
        // that account.
        type(screen, R.id.et_phone, TestBackend.OWNER_PHONE);
        tap(screen, R.id.tv_code);
        type(screen, R.id.et_code, lastCode(TestBackend.OWNER_PHONE, "2"));
        try {
            type(screen, R.id.et_password, "  abcd  "); // four characters once trimmed
            type(screen, R.id.et_reset_password, "  abcd  ");
            // The eight characters typed trim to four, so the refusal shows the length check
            // measures the trimmed text.
            tap(screen, R.id.btn_ok);
            assertEquals("密码长度不能低于6位", ShadowToast.getTextOfLatestToast());
            type(screen, R.id.et_password, "newpass1");
            type(screen, R.id.et_reset_password, "newpass1");
            tap(screen, R.id.btn_ok);
            TestBackend.until(screen::isFinishing);
            // The old password must stop working and the new one must start, so the reset replaced
            // the stored password.
            assertFalse(TestBackend.canLogIn(TestBackend.OWNER_PHONE, TestBackend.OWNER_PASSWORD));
            assertTrue(TestBackend.canLogIn(TestBackend.OWNER_PHONE, "newpass1"));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void sendFeedbackAndNotAnEmptyOne() {
        TestBackend.loginOwner();
        AdviceActivity screen = Robolectric.setupActivity(AdviceActivity.class);
        // An empty box is refused on the screen with a toast, before anything is sent.
        tap(screen, R.id.btn_submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_advice, "希望增加会员生日提醒");
        tap(screen, R.id.btn_submit);
        TestBackend.until(screen::isFinishing);
        // The advice is stored under the logged-in owner's phone. findLast picks the newest entry
        // for it.
        assertEquals("希望增加会员生日提醒", store.findLast("advices", "phone", TestBackend.OWNER_PHONE).getString("content"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        AboutUmeiShopActivity screen = Robolectric.setupActivity(AboutUmeiShopActivity.class);
        // The version shown is checked against 1.0.
        assertEquals("1.0", text(screen, R.id.tv_version));
        tap(screen, R.id.linear_one);
        // The first row is only checked for the class it starts. The second row's intent is used
        // to build the agreement screen, whose title and back button are then checked.
        assertEquals(AboutUmeiActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen, R.id.linear_two);
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        UserProtocolActivity protocol = Robolectric.buildActivity(UserProtocolActivity.class, agreement).setup().get();
        assertEquals("用户协议", text(protocol, R.id.tv_title));
        tap(protocol, R.id.linear_back);
        assertTrue(protocol.isFinishing());
    }
}
