package com.ixsanex.ui.staff;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.stub.server.ShopStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The staff screens against the backend stand-in, each job starting at its own screen. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    private ShopStore store;

    @Before
    public void logIn() {
        store = TestBackend.server().getStore();
        TestBackend.loginOwner();
    }

    @Test
    public void inviteAStaffMemberButNotWithoutAPhone() {
        InviteStaffActivity screen = Robolectric.buildActivity(InviteStaffActivity.class,
                new Intent().putExtra("shopId", "1").putExtra("from", "StaffFragment")).setup().get();
        tap(screen, R.id.btn_send);
        assertEquals("请输入员工手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(store.findAll("invitations").isEmpty());
        type(screen, R.id.et_staff_phone, "13900000099");
        tap(screen, R.id.btn_send);
        TestBackend.until(screen::isFinishing);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        JSONObject invitation = store.findLast("invitations", "personnelPhone", "13900000099");
        assertEquals("1", invitation.getString("shopId"));
    }
}
