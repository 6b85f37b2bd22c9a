/*
 * Lets the user crop an image whose file path arrives in the path extra, then returns the saved
 * crop to the caller. init decodes the file into ClipImageLayout; the clip button takes the
 * cropped bitmap, writes it as a PNG on a worker thread and finishes with the new file path in the
 * result intent. The back key and the back button both finish with an empty path under the same
 * result code, so the caller tells cancel from success by the path, not by the code.
 */
package com.ixsanex.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.home.clip.ImageTools;
import com.ixsanex.ui.user.clip.ClipImageLayout;
import com.ixsanex.util.Constants;
import com.ixsanex.util.file.FileUtils;

import java.io.File;
import java.util.UUID;

public class ClipActivity extends BaseActivity {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.id_clipImageLayout)
    ClipImageLayout idClipImageLayout;
    @Bind(R.id.id_action_clip)
    Button idActionClip;
    @Bind(R.id.rl_botom)
    RelativeLayout rlBotom;
    private String path;
    /**
     * Passed to setResult as the result code for cancel and for success alike.
     */
    public int REQUEST_FROM_CLIP = 3333;
    private ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content view is set, so this
        // call comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clipimage;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("裁剪");
        linearBack.setVisibility(View.VISIBLE);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("请稍后...");
        path = getIntent().getStringExtra("path");
        // A toast is shown and the layout gets no bitmap when the path is empty, names no existing
        // file, or fails to decode to a bitmap.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            Bitmap bitmap = ImageTools.getInstance().convertToBitmap(path, 600, 600);
            if (bitmap == null) {
                Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            } else {
                idClipImageLayout.setBitmap(bitmap);
            }

        } else {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    /**
     * 系统返回键监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the activity finishes with an empty-path result instead of the
        // default back handling; every other key goes to the superclass.
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("path", "");
            ClipActivity.this.setResult(REQUEST_FROM_CLIP, i);
            finish();
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @OnClick({R.id.linear_back, R.id.id_action_clip})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                Intent i = new Intent();
                i.putExtra("path", "");
                ClipActivity.this.setResult(REQUEST_FROM_CLIP, i);
                finish();
                break;
            case R.id.id_action_clip:
                // The dialog is shown and clip runs on the main thread; only writing the file
                // moves to the worker thread.
                loadingDialog.show();
                final Bitmap bitmap = idClipImageLayout.clip();
                // 为了加载效果，所以将裁剪方法用线程来实现
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The photo directory is created first so it exists before the PNG is
                        // written into it.
                        FileUtils.getInstance().createPhotoDirectory();//创建目录
                        // A random UUID file name keeps each saved crop from overwriting an
                        // earlier one.
                        String path = Constants.DEFAULT_PHOTO_IMAGE_DIR + File.separator + UUID.randomUUID().toString() + ".png";
                        ImageTools.getInstance().savePhotoToSDCard(bitmap, path);
                        // Dismissing the dialog, setting the result and finishing happen on the
                        // worker thread, after savePhotoToSDCard returns.
                        loadingDialog.dismiss();
                        Intent i = new Intent();
                        i.putExtra("path", path);
                        ClipActivity.this.setResult(REQUEST_FROM_CLIP, i);
                        ClipActivity.this.finish();
                    }
                }).start();
                break;
        }
    }

}
