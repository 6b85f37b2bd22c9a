/*
 * Drives the app from its launcher through Robolectric against TestBackend, with Shell doing the
 * opening: launch idles past the launcher's delay and returns the intent it started, open builds
 * and records each activity, and nextStarted or follow wait with until for the next intent an
 * activity starts. The @Before and @After pair brackets every test, so the activities one test
 * opens are destroyed before the next test runs. Backend replies arrive asynchronously, so each
 * check that depends on one polls with until instead of asserting straight away.
 */
package com.ixsanex.ui;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static com.ixsanex.ui.Shell.follow;
import static com.ixsanex.ui.Shell.headerName;
import static com.ixsanex.ui.Shell.home;
import static com.ixsanex.ui.Shell.launch;
import static com.ixsanex.ui.Shell.logIn;
import static com.ixsanex.ui.Shell.loginScreen;
import static com.ixsanex.ui.Shell.nextStarted;
import static com.ixsanex.ui.Shell.open;
import static com.ixsanex.ui.Shell.row;
import static com.ixsanex.ui.Shell.rows;
import static com.ixsanex.ui.Shell.tabView;
import static com.ixsanex.ui.Shell.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.ui.home.HomeActivity;
import com.ixsanex.ui.project.ProjectFragmentPart;
import com.ixsanex.ui.user.LoginActivity;
import com.ixsanex.ui.user.MeFragment;
import com.ixsanex.ui.user.ModifyPasswordActivity;
import com.ixsanex.ui.user.SetActivity;
import com.ixsanex.ui.user.guide.GuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The app from its launcher, as a new user goes: the guide, logging in, coming back, choosing a
 * shop in the side menu, changing the password and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void backend() {
        // Runs before every test so the screens' requests reach TestBackend's server; the returned
        // object is not used here.
        TestBackend.server();
    }

    @After
    public void closeScreens() {
        // Settles pending replies, then pauses, stops and destroys each controller that Shell.open
        // recorded, newest first, and empties the list.
        Shell.closeScreens();
    }

    @Test
    public void firstRunShowsTheGuideThenTheLoginScreenAndTheNextStartSkipsIt() {
        GuideActivity guide = open(GuideActivity.class, launch());
        ViewPager pager = guide.findViewById(R.id.pager);
        // Index 2 below is the last of these three pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        tap(guide, R.id.btn_start);
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        // A second launch in the same test now starts the login screen, so finishing the guide was
        // remembered across launches.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theOwnerLogsInAndHomeShowsTheApprovedShop() {
        // logIn returns only after the shop count has left its zero text and the header has a
        // name, so the assertions below see the loaded shops.
        HomeActivity home = logIn(loginScreen(), TestBackend.OWNER_PHONE, TestBackend.OWNER_PASSWORD);
        assertEquals("美丽人生美容院西湖店", headerName(home));
        assertEquals("1", AppDroid.getInstance().getShopID());
        assertEquals("店铺数量:3", text(home, R.id.tv_shop_num));
    }

    @Test
    public void aWrongPasswordOrAnEmptyPhoneKeepsTheLoginScreen() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, TestBackend.OWNER_PHONE);
        // The reply is asynchronous, so the error toast is awaited with until before checking that
        // the screen stays open.
        type(login, R.id.et_password, "000000");
        tap(login, R.id.btn_login);
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_phone, "");
        tap(login, R.id.btn_login);
        // This is asserted right after the tap with no until, so the empty-phone check must run on
        // the screen before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Null means neither failed attempt started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void afterALoginTheNextStartOpensHome() {
        home();
        // Clearing the in-memory user means the phone asserted after launch must come from what
        // the login left stored.
        AppDroid.getInstance().setUserInfo(null);
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestBackend.OWNER_PHONE, AppDroid.getInstance().getUserInfo().getPhone());
        HomeActivity home = open(HomeActivity.class, next);
        until(() -> "美丽人生美容院西湖店".equals(headerName(home)));
    }

    @Test
    public void theMenuChoosesAnotherApprovedShopButNotOneWaitingForApproval() {
        HomeActivity home = home();
        // Tapping the avatar on the home tab toggles the side menu; the same tap below closes it.
        tapOn(tabView(home, com.ixsanex.ui.home.HomeFragment3.class, R.id.line1_touxiang));
        assertTrue(home.isMenuIsShow());
        RecyclerView shops = home.findViewById(R.id.recyclerview);
        assertEquals(3, rows(shops).size());
        // Row 2 is the shop still waiting for approval: it only raises a toast, and the chosen
        // shop stays 1.
        row(shops, 2).performClick();
        assertEquals("审核中,无法选择", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppDroid.getInstance().getShopID());
        // Row 1 switches to shop 2, and the header follows at once.
        row(shops, 1).performClick();
        assertEquals("悦颜美容会所", headerName(home));
        assertEquals("2", AppDroid.getInstance().getShopID());
        tapOn(tabView(home, com.ixsanex.ui.home.HomeFragment3.class, R.id.line1_touxiang));
        assertFalse(home.isMenuIsShow());
        tap(home, R.id.rl_two);
        // rl_two opens the projects tab; until waits for shop 2's list, whose projects must not
        // include shop 1's.
        until(() -> allProjects(home).contains("精致美甲"));
        assertFalse(allProjects(home).contains("美白焕肤疗程"));
    }

    @Test
    public void aChangedPasswordLeadsToTheLoginScreenWhereOnlyTheNewOneWorks() {
        HomeActivity home = home();
        tap(home, R.id.rl_five);
        tapOn(tabView(home, MeFragment.class, R.id.tv_me_password));
        // follow fails with an AssertionError if home started a screen other than the password
        // change.
        ModifyPasswordActivity change = follow(home, ModifyPasswordActivity.class);
        assertEquals(TestBackend.OWNER_PHONE, text(change, R.id.et_phone));
        type(change, R.id.et_old_password, TestBackend.OWNER_PASSWORD);
        type(change, R.id.et_new_password, "654321");
        tap(change, R.id.linear_right);
        // The finally restarts the backend so the changed password never reaches later tests, even
        // when an assertion fails.
        try {
            LoginActivity login = follow(change, LoginActivity.class);
            assertEquals("", text(login, R.id.et_password));
            // The backend itself now refuses the old password, apart from any screen.
            assertFalse(TestBackend.canLogIn(TestBackend.OWNER_PHONE, TestBackend.OWNER_PASSWORD));
            // Passes only if home loads, because logIn waits for the shops.
            logIn(login, TestBackend.OWNER_PHONE, "654321");
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void loggingOutLeadsToTheLoginScreenAndTheNextStartOpensIt() {
        HomeActivity home = home();
        tap(home, R.id.line2);
        SetActivity settings = follow(home, SetActivity.class);
        tap(settings, R.id.btn_exit);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirm button posted before the started screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The logout passes flag 1, where 0 is the default read back when the extra is absent.
        assertEquals(1, login.getIntExtra("flag", 0));
        assertTrue(home.isFinishing());
        assertNull(AppDroid.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The names on the projects tab's "全部" page. */
    private static List<String> allProjects(HomeActivity home) {
        List<String> names = new ArrayList<>();
        // page returns null until the tab has built that page, which gives an empty list so the
        // until above keeps polling.
        ProjectFragmentPart all = HomeTabsTest.page(home, "");
        if (all != null) {
            for (ProjectBean project : all.getProjectBeanListInfos()) {
                names.add(project.getProjectName());
            }
        }
        return names;
    }
}
