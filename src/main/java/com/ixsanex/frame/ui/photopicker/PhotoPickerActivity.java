/*
 * Scans public storage for image files and shows them as a three-column grid of thumbnails. It
 * keeps the paths the user checks, up to maxCount. loadData fills the photos list given to the
 * adapter and then notifies it. Each tap goes through toggle, which updates selected, redraws the
 * grid and refreshes the count label. done() hands the selection back both on the bus and as the
 * screen's result, then closes.
 */
package com.ixsanex.frame.ui.photopicker;

import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择图片: the pictures in the phone's DCIM and Pictures folders, newest first, in a grid with
 * check boxes; "完成" posts the chosen paths (at most the MAX_COUNT extra) as MsgBean flag "22"
 * and closes.
 */
public class PhotoPickerActivity extends BaseActivity {
    private static final int COLUMNS = 3;
    /**
     * Subfolders are searched down to three levels below DCIM or Pictures; a folder at a fourth
     * level is skipped.
     */
    private static final int MAX_DEPTH = 3;

    private TextView tvRight;
    private TextView tvEmpty;
    private RecyclerView recyclerView;
    private final List<String> photos = new ArrayList<>();
    /**
     * Kept in the order the pictures were checked, which is the order of the returned paths.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_picker;
    }

    @Override
    public void init() {
        // A missing extra or a count of 0 or less gives 1, so at least one picture can always be
        // chosen.
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1));
        ((TextView) findViewById(R.id.tv_title)).setText("选择图片");
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayout linearBack = (LinearLayout) findViewById(R.id.linear_back);
        LinearLayout linearRight = (LinearLayout) findViewById(R.id.linear_right);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        recyclerView.setAdapter(new PhotoAdapter());
        // Shows 完成(0/3) for a max count of 3 before anything is checked.
        showCount();
    }

    @Override
    public void loadData() {
        // Cleared first so a second loadData does not list each file twice.
        photos.clear();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            findPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0);
            findPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0);
        }
        Collections.sort(photos, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // b is compared before a so larger modification times come first. A file whose
                // time can't be read reports 0 and sorts last.
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
        recyclerView.getAdapter().notifyDataSetChanged();
        tvEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void findPhotos(File dir, int depth) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, which ends that branch quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                // Hidden folders, whose names start with a dot, are not entered.
                if (depth < MAX_DEPTH && !name.startsWith(".")) {
                    findPhotos(file, depth + 1);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif")) {
                photos.add(file.getPath());
            }
        }
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            showToast("最多只能选择" + maxCount + "张图片");
        } else {
            selected.add(path);
        }
        // The whole grid is redrawn because convert reads each cell's check state from selected.
        recyclerView.getAdapter().notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        tvRight.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void done() {
        if (selected.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        MsgBean msgBean = new MsgBean();
        msgBean.setFlag(PhotoPicker.FLAG_PICKED);
        // Each receiver gets its own copy, so later changes to selected do not affect what was
        // delivered.
        msgBean.setObject(new ArrayList<>(selected));
        getEventBus().post(msgBean);
        Intent data = new Intent();
        data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSuccess(Message msg) {
    }

    @Override
    public void onFail(Message msg) {
    }

    /** One picture with its check box; a tap on the cell checks or unchecks it. */
    private class PhotoAdapter extends RecyclerviewBasicAdapter<String> {
        PhotoAdapter() {
            super(PhotoPickerActivity.this, photos, R.layout.item_photo_picker);
        }

        @Override
        public void convert(ViewHolder holder, final String path, int position) {
            ImageView image = holder.getView(R.id.iv_photo);
            CheckBox check = holder.getView(R.id.cb_photo);
            // Set on every bind because a recycled cell still carries the previous picture's
            // state.
            check.setChecked(selected.contains(path));
            Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().dontAnimate()
                    .placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2).into(image);
            // Replaced on each bind so a recycled cell toggles its current path, not an earlier
            // one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(path);
                }
            });
        }
    }
}
