package com.ixsanex.ui;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.ui.home.HomeActivity;
import com.ixsanex.ui.home.HomeFragment3;
import com.ixsanex.ui.user.LoginActivity;
import com.ixsanex.ui.user.guide.GuideActivity;
import com.ixsanex.ui.user.guide.StartAvtivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The way into the app from its launcher, and acting on the home screen's tabs, for the shell's tests. */
final class Shell {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Shell() {
    }

    /** Lets the replies still on their way reach their screens, then closes every screen opened. */
    static void closeScreens() {
        TestBackend.settle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Starts the launcher as the manifest does, lets its 1.5 s fade pass and gives the screen it opens. */
    static Intent launch() {
        StartAvtivity start = open(StartAvtivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return nextStarted(start);
    }

    /** The login screen after the first run's guide. */
    static LoginActivity loginScreen() {
        GuideActivity guide = open(GuideActivity.class, launch());
        ((ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(2);
        tap(guide, R.id.btn_start);
        return open(LoginActivity.class, nextStarted(guide));
    }

    /** The home screen after the first run, logged in as the owner, with the shops loaded. */
    static HomeActivity home() {
        return logIn(loginScreen(), TestBackend.OWNER_PHONE, TestBackend.OWNER_PASSWORD);
    }

    static HomeActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.btn_login);
        HomeActivity home = open(HomeActivity.class, nextStarted(login));
        until(() -> !"店铺数量:0".equals(text(home, R.id.tv_shop_num)) && headerName(home).length() > 0);
        return home;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    /** The next screen the activity starts, once it has started one. */
    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the activity starts next. */
    static <T extends Activity> T follow(Activity activity, Class<T> type) {
        Intent next = nextStarted(activity);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return open(type, next);
    }

    /** The home screen's fragment of that type (a tab). */
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the home screen");
    }

    /** The view of that id on the home screen's tab of that type. */
    @SuppressWarnings("unchecked")
    static <V extends View> V tabView(HomeActivity home, Class<? extends Fragment> tab, int id) {
        return (V) fragment(home, tab).getView().findViewById(id);
    }

    static void tapOn(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shop name in the home tab's header. */
    static String headerName(HomeActivity home) {
        return viewText(fragment(home, HomeFragment3.class).getView(), R.id.tv_shop_name);
    }

    static String viewText(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        List<T> data = ((RecyclerviewBasicAdapter<T>) list.getAdapter()).getDataSource();
        return data == null ? new ArrayList<T>() : data;
    }

    /** A row of a list, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drawn down (pull, to refresh) or up (push, for more) over a list's refresh layout. */
    static void drag(View refresh, boolean down) {
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float from = down ? 10 : refresh.getHeight() - 10;
        float step = down ? 40 : -40;
        float to = from + (down ? 1200 : -1200);
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, from + step, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
