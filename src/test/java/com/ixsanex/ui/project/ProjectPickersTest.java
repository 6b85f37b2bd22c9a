/*
 * Drives two project screens under Robolectric against the TestBackend store: copying projects
 * from another of the owner's shops, and choosing stock pictures for a category. Each test opens
 * its screen through the OpenedScreens rule, then polls with until for the adapters to fill. It
 * clicks views inside rows that row() has bound, then checks the latest toast, whether the screen
 * is finishing, and the rows written to ShopStore. The copy test changes the store, so it restarts
 * the backend in finally. The picture test changes no data; it only registers an EventBus
 * listener, which its finally block unregisters.
 */
package com.ixsanex.ui.project;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.OpenedScreens;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.project.model.SelectPicBean;
import com.ixsanex.stub.server.ShopStore;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Copying projects from another of the owner's shops, and picking a category's stock pictures. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPickersTest {
    /**
     * Both tests start their activities through this rule's open method, passing null when the
     * screen needs no extras.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();
    private ShopStore store;

    @Before
    public void logIn() {
        // The login comes before the store is fetched, so the screens opened later load as the
        // owner.
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
    }

    @Test
    public void copyTwoProjectsFromAnotherShop() {
        CopyProjectActivity copy = screens.open(CopyProjectActivity.class, null);
        // Both adapters must be filled (3 entries above, 5 below) before any row is clicked.
        // Otherwise row() would look up positions the adapter does not have yet.
        until(() -> rows(copy, R.id.recycler_view1).size() == 3 && rows(copy, R.id.recyclerview).size() == 5);
        row(copy, R.id.recycler_view1, 1).findViewById(R.id.ll_lay).performClick(); // 悦颜美容会所
        // Picking the entry at position 1 of the upper list reloads the lower list for that shop.
        // The test waits for it to shrink to 2 rows, so the clicks below land on the new data.
        until(() -> rows(copy, R.id.recyclerview).size() == 2);
        // Each iv_edit click marks one of the two listed projects for copying.
        row(copy, R.id.recyclerview, 0).findViewById(R.id.iv_edit).performClick();
        row(copy, R.id.recyclerview, 1).findViewById(R.id.iv_edit).performClick();
        tap(copy, R.id.btn_add);
        // The copy has already been sent at this point. The finally block restarts the backend
        // even if an assertion fails, so later tests do not see the copied rows.
        try {
            until(copy::isFinishing);
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            // Shop 1 must hold 7 projects after two are copied in. Shop 2 keeps its 2, which shows
            // the copy leaves the source shop untouched.
            List<JSONObject> ours = store.findAll("projects", "shopId", 1);
            assertEquals(7, ours.size());
            // The copied row keeps the unit price as a two-decimal string, 128.00.
            JSONObject nails = store.find("projects", "shopId", 1, "projectName", "精致美甲");
            assertEquals("128.00", nails.getString("unitPrice"));
            assertEquals(2, store.findAll("projects", "shopId", 1, "projectName", "深层补水护理").size());
            assertEquals(2, store.findAll("projects", "shopId", 2).size());
        } finally {
            TestBackend.restart();
        }
    }

    /**
     * The listener is registered before the screen opens, because the screen posts its MsgBean as
     * soon as the choice is confirmed.
     */
    @Test
    public void pickTwoStockPicturesOfACategory() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Three pictures are listed for category 0101, yet the toast below shows only 2 may be
            // chosen. picIdS is empty, so nothing starts selected.
            Intent intent = new Intent().putExtra("categoryCode", "0101").putExtra("picIdS", "")
                    .putExtra("countFromNet", 3);
            SelectPicActivity pick = screens.open(SelectPicActivity.class, intent);
            until(() -> rows(pick, R.id.recyclerview).size() == 3);
            // The third click is refused. The limit toast and the third bean's isSelect() still
            // being false both confirm it.
            for (int i = 0; i < 3; i++) {
                row(pick, R.id.recyclerview, i).findViewById(R.id.smoothCheckBox).performClick();
            }
            assertEquals("最多可以选择2张图片", ShadowToast.getTextOfLatestToast());
            List<?> pictures = rows(pick, R.id.recyclerview);
            assertFalse(((SelectPicBean) pictures.get(2)).isSelect());
            // The screen finishes right after the tap, with no reply awaited, so the event has
            // already been posted when the checks run.
            tap(pick, R.id.linear_right);
            assertTrue(pick.isFinishing());
            // The event carries flag 26, the chosen ids joined by commas (1,2), and the file paths
            // in the same order.
            assertEquals("26", events.last.getFlag());
            assertEquals("1,2", events.last.getObject());
            String[] paths = ((String) events.last.getOtherObject()).split(",");
            // The first path is the first bean's own file. The second must name an upload that the
            // store holds.
            assertEquals(((SelectPicBean) pictures.get(0)).getFilePath(), paths[0]);
            assertNotNull(store.upload(paths[1]));
        } finally {
            // This runs even when an assertion fails, so the listener does not stay registered on
            // the shared default bus.
            EventBus.getDefault().unregister(events);
        }
    }

    /** Keeps the last MsgBean posted on the bus. */
    public static class Events {
        /**
         * Only the latest post is kept. Earlier MsgBeans are overwritten.
         */
        MsgBean last;

        /**
         * EventBus finds this handler by its name onEvent and its MsgBean parameter. Renaming it
         * or making it non-public would stop delivery.
         */
        public void onEvent(MsgBean msgBean) {
            last = msgBean;
        }
    }

    /**
     * Reads the adapter's data source rather than its views, so counts are right before any
     * layout. The cast assumes a RecyclerviewBasicAdapter.
     */
    private static List<?> rows(Activity screen, int recyclerId) {
        RecyclerView recycler = screen.findViewById(recyclerId);
        List<?> data = ((RecyclerviewBasicAdapter<?>) recycler.getAdapter()).getDataSource();
        // A null source becomes an empty list, so the until polls can call size() before the first
        // reply arrives.
        return data == null ? new ArrayList<>() : data;
    }

    /** The row at that position, after laying the list out large enough to hold every row. */
    private static View row(Activity screen, int recyclerId, int position) {
        // A 20000-pixel square is larger than any list here, so a holder is bound for every
        // position. The layout is redone on each call because the data may have changed since the
        // last one. Without it, findViewHolderForAdapterPosition would return null for off-screen
        // rows.
        RecyclerView recycler = screen.findViewById(recyclerId);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 20000, 20000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
