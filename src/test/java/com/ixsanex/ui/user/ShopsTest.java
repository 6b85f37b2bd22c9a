/*
 * Drives the owner's shop screens under Robolectric against the fake TestBackend. Each test logs
 * in as owner and acts through taps; each tap that starts a screen is picked up with shadowOf and
 * opened through the OpenedScreens rule. Work that finishes later is awaited with until, which
 * polls a condition. The photo helpers write small PNGs into the shadowed public pictures folder
 * and hand them back through the picker, or through the file the camera intent names. Tests that
 * change server data call TestBackend.restart in finally, so it runs whether or not their asserts
 * pass.
 */
package com.ixsanex.ui.user;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.OpenedScreens;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.photopicker.PhotoPickerActivity;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.ui.commen.PhotoViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The owner's shops: the list, adding, editing and sharing a shop, and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {
    /**
     * Granted to the shadow application in logIn before any screen opens, so storage and camera
     * access need no prompt.
     */
    private static final String[] STORAGE_AND_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @Rule
    public final OpenedScreens screens = new OpenedScreens();
    /**
     * The server's data store, read after the screens act to check what the app actually sent.
     */
    private ShopStore store;

    @Before
    public void logIn() {
        // Login comes first so every screen opened afterwards runs as the owner.
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
        // Makes Environment report mounted storage, so pictures() names a usable folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE_AND_CAMERA);
        // Registers MediaScanner under the media authority, so calls the app makes to that
        // authority reach it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    @Test
    public void theListShowsEachShopWithItsApprovalState() {
        ShopListActivity screen = openShopList();
        assertEquals("美丽人生美容院西湖店", rowText(screen, 0, R.id.tv_info));
        assertEquals("审核通过", rowText(screen, 0, R.id.tv_audit_status));
        assertEquals("花漾美容工作室", rowText(screen, 2, R.id.tv_info));
        assertEquals("审核中", rowText(screen, 2, R.id.tv_audit_status));
        // The row's personnel count is a string, so the expected staff count for shop 1 (the first
        // row) is turned into one before comparing.
        assertEquals(String.valueOf(store.findAll("staff", "shopId", 1).size()), shops(screen).get(0).getPersonnelCount());
    }

    @Test
    public void addAShopThatThenWaitsForApproval() throws IOException {
        File licence = picture(pictures(), "licence.png");
        File front = picture(pictures(), "front.png");
        File back = picture(pictures(), "back.png");
        ShopListActivity list = openShopList();
        tap(list, R.id.linear_right);
        // Tapping the list's right button starts the add screen; its intent is taken from the
        // list's shadow and opened.
        AddEditShopActivity screen = screens.open(AddEditShopActivity.class, shadowOf(list).getNextStartedActivity());
        fillTheTexts(screen);
        // The camera fills this slot, while the three document slots below go through the album
        // picker.
        takePhoto(screen, R.id.ll_add_pro);
        pickPhoto(screen, R.id.iv_business_license, licence);
        pickPhoto(screen, R.id.iv_province_card_positive, front);
        pickPhoto(screen, R.id.iv_province_card_negative, back);
        tap(screen, R.id.btn_submit);
        try {
            // Submitting finishes the screen only after the server accepts; the list then reloads
            // to four shops, the new one last.
            until(screen::isFinishing);
            until(() -> shops(list).size() == 4);
            assertEquals("新店全称美容院", rowText(list, 3, R.id.tv_info));
            assertEquals("审核中", rowText(list, 3, R.id.tv_audit_status));
            JSONObject shop = store.find("shops", "shopName", "新店全称美容院");
            assertEquals("西湖区", shop.getString("areaName"));
            // The stored licence must match the picked file byte for byte, while the header photo
            // only has to exist on the server.
            assertTrue(Arrays.equals(Files.readAllBytes(licence.toPath()), store.upload(shop.getString("shopLicense"))));
            assertNotNull(store.upload(shop.getString("header")));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void aShopWithoutItsLicenceIsNotSent() {
        ShopListActivity list = openShopList();
        tap(list, R.id.linear_right);
        AddEditShopActivity screen = screens.open(AddEditShopActivity.class, shadowOf(list).getNextStartedActivity());
        fillTheTexts(screen);
        tap(screen, R.id.btn_submit);
        // With texts but no licence, the screen stops at a toast and stays open, and the server
        // still holds three shops.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(3, store.table("shops").size());
    }

    @Test
    public void renameAShop() {
        ShopListActivity list = openShopList();
        // Tapping the shop body, not its edit icon, opens the edit screen for that shop.
        row(list, 0).findViewById(R.id.ll_shop_lay).performClick();
        AddEditShopActivity screen = screens.open(AddEditShopActivity.class, shadowOf(list).getNextStartedActivity());
        // Waits for the shop's saved details to load before changing anything, or the edit would
        // start from blank fields.
        until(() -> text(screen, R.id.tv1).equals("美丽人生美容院西湖店"));
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.tv4));
        assertEquals("文三路188号", text(screen, R.id.tv5));
        setName(screen, R.id.tv1, "美丽人生美容院文三店");
        // In edit mode the save is the title bar's right button, not the submit button used when
        // adding.
        tap(screen, R.id.linear_right);
        try {
            until(screen::isFinishing);
            until(() -> "美丽人生美容院文三店".equals(shops(list).get(0).getShopName()));
            assertEquals("美丽人生美容院文三店", rowText(list, 0, R.id.tv_info));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void shareAShopsLinkToQq() {
        // Cleared first so getLastShare reflects only this test's share.
        ShareAction.clearLastShare();
        ShopListActivity list = openShopList();
        row(list, 0).findViewById(R.id.iv_edit).performClick();
        // The edit icon first asks for permissions; the test waits for the request, then answers
        // it with two grant codes.
        until(() -> shadowOf(list).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PopupWindow platforms = list.getSharePop();
        assertTrue(platforms.isShowing());
        // Granting shows the platform popup; choosing QQ should share the shop page link carrying
        // shop 1's id.
        platforms.getContentView().findViewById(R.id.ll_qq).performClick();
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        assertEquals(TestBackend.server().getBaseUrl() + "/share/shop.html?shopId=1", shared.getWeb().getUrl());
    }

    @Test
    public void viewTwoPhotosAndDeleteOne() throws IOException {
        String first = picture(pictures(), "one.png").getPath();
        String second = picture(pictures(), "two.png").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Arrays.asList(first, second)))
                .putExtra(PhotoViewActivity.IS_LOCAL, true)
                .putExtra(PhotoViewActivity.FLAG, 1);
        PhotoViewActivity screen = screens.open(PhotoViewActivity.class, intent);
        // The title shows position over total, starting at the first photo.
        assertEquals("1/2", text(screen, R.id.tv_title));
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("2/2", text(screen, R.id.tv_title));
        // The right button deletes the photo on screen, the second one, leaving one in a list of
        // one.
        tap(screen, R.id.linear_right);
        assertEquals("1/1", text(screen, R.id.tv_title));
        Events events = new Events();
        // Registered only around the back tap; onEvent runs on the posting thread, so the event
        // has arrived by the time the tap returns.
        EventBus.getDefault().register(events);
        try {
            tap(screen, R.id.linear_back);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("24", events.last.getFlag());
        // The event carries the list of deleted paths, which here is only the second photo.
        assertEquals(Arrays.asList(second), events.last.getObject());
        assertTrue(screen.isFinishing());
    }

    /**
     * The phone's media scanner, which the host lacks: Android hands it the file:// address a
     * camera is asked to write (the app targets SDK 28), and it answers with that same address.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Answers a call with the file address built from arg under Intent.EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the remaining methods store and
            // return nothing.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Keeps the last MsgBean posted on the bus. */
    public static class Events {
        /**
         * Null until a MsgBean is posted while the object is registered.
         */
        MsgBean last;

        public void onEvent(MsgBean msgBean) {
            last = msgBean;
        }
    }

    private ShopListActivity openShopList() {
        ShopListActivity list = screens.open(ShopListActivity.class, null);
        // Waits until the list holds the three shops the backend starts with.
        until(() -> shops(list).size() == 3);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<ShopBean> shops(ShopListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        List<ShopBean> data =
                ((RecyclerviewBasicAdapter<ShopBean>) recycler.getAdapter()).getDataSource();
        // Before the first load the adapter's data may be null; an empty list lets until
        // conditions poll without a NullPointerException.
        return data == null ? new ArrayList<>() : data;
    }

    /** The row at that position, after laying the list out tall enough to hold every row. */
    private static View row(Activity screen, int position) {
        RecyclerView recycler = screen.findViewById(R.id.recycler_view);
        // The exact 1080 by 20000 size is tall enough for every row here; a row that is never laid
        // out has no view holder, and itemView would then throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    /** Full and short name, phone, address and introduction through their screens, and the area from the wheel. */
    private void fillTheTexts(AddEditShopActivity screen) {
        // Each text field opens its own name screen; the introduction opens a separate info
        // screen.
        setName(screen, R.id.tv1, "新店全称美容院");
        setName(screen, R.id.tv2, "新店");
        setName(screen, R.id.tv3, "057112345678");
        setName(screen, R.id.tv5, "文一路1号");
        tap(screen, R.id.edittext_content);
        SetShopInfoActivity info = screens.open(SetShopInfoActivity.class, shadowOf(screen).getNextStartedActivity());
        type(info, R.id.et_name, "新开的美容院，欢迎光临。");
        tap(info, R.id.linear_right);
        // Each pass either finds the wheel dialog with its confirm button showing, or taps the
        // area field again and keeps polling.
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog.findViewById(R.id.tv_sure) != null;
            }
            screen.findViewById(R.id.tv4).performClick(); // opens the wheel once the areas are in
            return false;
        });
        // Confirming keeps the wheel's default choice, which the assert below expects as the area.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Checks that every value made it back from the child screens to the form.
        assertEquals("新店全称美容院", text(screen, R.id.tv1));
        assertEquals("新开的美容院，欢迎光临。", text(screen, R.id.edittext_content));
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.tv4));
    }

    private void setName(AddEditShopActivity screen, int field, String value) {
        tap(screen, field);
        // The field's tap starts the name screen; typing and confirming there returns the value to
        // the form.
        SetShopNameActivity name = screens.open(SetShopNameActivity.class, shadowOf(screen).getNextStartedActivity());
        type(name, R.id.et_name, value);
        tap(name, R.id.linear_right);
    }

    /** The slot's picture from the album, through the photo picker. */
    @SuppressWarnings("unchecked")
    private void pickPhoto(AddEditShopActivity screen, int slot, File photo) {
        tap(screen, slot);
        // The slot opens a chooser dialog; its gallery entry starts the picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_gallery_container).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = screens.open(PhotoPickerActivity.class, pick);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Finds the photo's position among the picker's paths; if the file is absent, indexOf
        // gives -1 and row fails.
        int position = ((RecyclerviewBasicAdapter<String>) grid.getAdapter()).getDataSource().indexOf(photo.getPath());
        row(picker, position).performClick();
        tap(picker, R.id.linear_right);
        // The pick request is answered with RESULT_OK and no data intent.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, null);
    }

    /** The slot's picture from the camera: the file the camera is asked to write is the test's. */
    private static void takePhoto(AddEditShopActivity screen, int slot) throws IOException {
        tap(screen, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_camera_container).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Fails fast if the camera entry starts anything but an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a PNG at the requested output path, standing in for the camera's picture, before
        // reporting success.
        picture(shot.getParentFile(), shot.getName());
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static File pictures() {
        // Lies under the shadowed external storage that logIn marked as mounted.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static File picture(File dir, String name) throws IOException {
        // Creates the folder if it is missing; an existing file of the same name is overwritten.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 16 by 16 ARGB bitmap saved as PNG; PNG is lossless, so the quality value
            // does not change the output.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

}
