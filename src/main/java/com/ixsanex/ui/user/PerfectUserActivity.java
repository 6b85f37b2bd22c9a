/*
 * Lets the user view and replace their profile picture, and shows the stored phone number and
 * avatar. loadData fetches the profile, and setUserDetails fills the views and remembers the
 * current header path in pathHead. Tapping the first row asks for storage and camera permissions.
 * PermissionGen then calls doSomething, which opens a dialog to either take a photo or pick one
 * with PhotoPicker. Both routes send the image path to ClipActivity, whose result is previewed and
 * uploaded through UserLogic.updateInfo together with pathHead. A successful upload posts a
 * MsgBean flagged "54" on the event bus and closes the screen.
 */
package com.ixsanex.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.photopicker.PhotoPicker;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.util.Constants;
import com.ixsanex.util.bitmap.BitmapUtils;
import com.ixsanex.util.file.FileSizeUtil;
import com.ixsanex.util.file.FileUtils;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PerfectUserActivity extends BaseActivity {


    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;

    @Bind(R.id.linear_three)
    LinearLayout linearThree;
    @Bind(R.id.linear_four)
    LinearLayout linearFour;
    @Bind(R.id.linear_five)
    LinearLayout linearFive;
    @Bind(R.id.linear_six)
    LinearLayout linearSix;


    private UserLogic userLogic;

    private UserInfo userInfo;

    /**
     * Header path from the latest profile fetch. It stays "" until getBusinessInfo succeeds and is
     * passed back unchanged to updateInfo when a new avatar is uploaded.
     */
    private String pathHead = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

    }

    /**
     * PermissionGen calls this once the permissions requested under code 100 are granted, so this
     * 100 must match the code used in OnClick.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showSelectPhotoDialog();
    }

    /**
     * PermissionGen calls this when the code-100 request is not granted; only a toast is shown and
     * the photo dialog stays closed.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_perfect_shop_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑资料");
    }

    @Override
    public void loadData() {
        // Requires a user in AppDroid. The response returns to onSuccess under
        // R.id.getBusinessInfo.
        userLogic.getBusinessInfo(R.id.getBusinessInfo, String.valueOf(userInfo.getId()));
    }

    @OnClick({R.id.linear_back, R.id.linear_one, R.id.linear_two, R.id.linear_three, R.id.linear_four, R.id.linear_five, R.id.linear_six})
    public void OnClick(final View view) {
        switch (view.getId()) {

            case R.id.linear_back:
                finish();
                break;

            case R.id.linear_one:
                // Permissions are requested first; the photo dialog only opens from doSomething
                // after they are granted.
                PermissionGen.needPermission(this, 100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                        }
                );
                break;

            // Rows three to six only show the same toast.
            case R.id.linear_three:
                showToast("正在开发...");
                break;
            case R.id.linear_four:
                showToast("正在开发...");
                break;
            case R.id.linear_five:
                showToast("正在开发...");
                break;
            case R.id.linear_six:
                showToast("正在开发...");
                break;
        }

    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Gallery picks arrive here as a message whose object is a list of file paths. Only the
        // first path is used, matching the one-photo limit set on PhotoPicker.
        if (msg.getFlag().equals(PhotoPicker.FLAG_PICKED)) {
            ArrayList<String> list = (ArrayList<String>) msg.getObject();
            if (list != null && list.size() > 0) {
                File file = new File(list.get(0));
                if (file.exists()) {
                    // Files over 350 KB are compressed before clipping. For example, a 500 KB pick
                    // goes to ClipActivity as the compressed copy's path, while a 200 KB pick goes
                    // as the original path.
                    if (FileSizeUtil.getInstance().getFileOrFilesSize(list.get(0), FileSizeUtil.SIZETYPE_KB) > 350) {
                        String compressPath = BitmapUtils.getInstance().getCompressBitmapFilePath(list.get(0));
                        //先跳到剪切页,压缩后的路径,defaul为原始路径
                        Intent intent = new Intent(PerfectUserActivity.this, ClipActivity.class);
                        intent.putExtra("path", compressPath);
                        startActivityForResult(intent, REQUEST_FROM_CLIP);
                    } else {
                        //先跳到剪切页,原始路径
                        Intent intent = new Intent(PerfectUserActivity.this, ClipActivity.class);
                        String defaultPath = list.get(0);
                        intent.putExtra("path", defaultPath);
                        startActivityForResult(intent, REQUEST_FROM_CLIP);

                    }

                }

            }
        }
    }


    @Override
    public void onSuccess(Message message) {
        InfoResult resultData = (InfoResult) message.obj;
        switch (message.what) {

            // A null profile leaves the views unchanged.
            case R.id.getBusinessInfo:
                UserInfo user = (UserInfo) resultData.getExtraObj();
                if (user != null) {
                    setUserDetails(user);

                }
                break;
            // Upload succeeded: hide the progress shown in onActivityResult, show the server's
            // description, post flag "54" to the event bus for any subscriber, then close this
            // screen.
            case R.id.updateInfo:
                hideProgress();

                showToast(resultData.getDesc());
                MsgBean msg = new MsgBean();
                msg.setFlag("54");
                getEventBus().post(msg);

                finish();
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult resultData = (InfoResult) message.obj;
        switch (message.what) {
            // Only upload failures are handled here. The progress is hidden and the server's
            // description is shown, and the screen stays open so the user can retry.
            case R.id.updateInfo:
                hideProgress();
                showToast(resultData.getDesc());
                break;
        }
    }

    //set用户详情
    public void setUserDetails(UserInfo bean) {
        //手机号
        tvTwo.setText(bean.getPhone());

        //头像
        String path = bean.getHeader();
        pathHead = path;
        if (!TextUtils.isEmpty(path)) {
            // The picture base from Constants is prefixed directly to the header, so a header
            // "x.jpg" loads from that base followed by "x.jpg".
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        }

    }

    private AlertDialog alertDialog;

    private String imageFilePath;


    private void showSelectPhotoDialog() {
        // The dialog and its two listeners are built once and reused; later calls only reshow it
        // if it is hidden.
        if (alertDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_modify_photo, null);
            LinearLayout linearCameraContainer = (LinearLayout) dialogView.findViewById(R.id.linear_camera_container);
            LinearLayout linearGalleryContainer = (LinearLayout) dialogView.findViewById(R.id.linear_gallery_container);
            alertDialog = new AlertDialog.Builder(this).setView(dialogView).create();
            //设置宽度
            int width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(40);
            alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击相机
            linearCameraContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss first so the dialog is not left open behind the camera screen.
                    alertDialog.dismiss();
                    getImageFromCamera();
                }
            });
            //点击相册中选择
            linearGalleryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Limits selection to one photo with no camera tile or preview. The chosen
                    // path comes back through handlerMeg, not onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .start(PerfectUserActivity.this);
                }
            });
            alertDialog.show();
        } else if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Request codes compared in onActivityResult. The camera and gallery routes both end with
     * REQUEST_FROM_CLIP.
     */
    public int REQUEST_FROM_PHOTO = 1111;
    public int REQUEST_FROM_CAMERA = 2222;
    public int REQUEST_FROM_CLIP = 3333;


    public void getImageFromCamera() {
        takePhoto(this, REQUEST_FROM_CAMERA);

    }

    /**
     * Starts the system camera and asks it to write the photo to a new file under the app root
     * directory, named by the current time in milliseconds plus ".png". The path is kept in
     * imageFilePath for onActivityResult and also returned.
     */
    public String takePhoto(Context context, int takePhoto) {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE", null);
        String filePath = FileUtils.getInstance().getRootDirectory();
        File imageFile = new File(filePath, System.currentTimeMillis() + ".png");
        imageFilePath = imageFile.getPath();
        Uri imageFileUri = Uri.fromFile(imageFile);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        startActivityForResult(getImageByCamera, takePhoto);
        return imageFilePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Continues only if the camera actually wrote the file. The photo is always compressed
        // before clipping, unlike gallery picks, which are compressed only above 350 KB.
        if (requestCode == REQUEST_FROM_CAMERA) {
            File file = new File(imageFilePath);
            if (file.exists()) {
                String compressPath = BitmapUtils.getInstance().getCompressBitmapFilePath(imageFilePath);
                //先跳到剪切页,压缩后的路径
                Intent intent = new Intent(PerfectUserActivity.this, ClipActivity.class);
                intent.putExtra("path", compressPath);
                startActivityForResult(intent, REQUEST_FROM_CLIP);

            }
        } else if (requestCode == REQUEST_FROM_PHOTO) {

        } else if (requestCode == REQUEST_FROM_CLIP && data != null) {
            // ClipActivity returns the clipped image path in the "path" extra, which replaces the
            // camera path held in imageFilePath.
            imageFilePath = data.getStringExtra("path");
            if (!TextUtils.isEmpty(imageFilePath)) {
                File file = new File(imageFilePath);
                if (file.exists()) {
                    // Shows the local file as a preview right away, before the upload finishes.
                    Uri uri = Uri.parse("file://" + imageFilePath);
                    simpleDraweeView.setImageURI(uri);
                    showProgress("正在上传头像,请稍后...");
                    List<File> fileList = new ArrayList<File>();
                    fileList.add(file);
                    // Uploads the single clipped file for the user id from AppDroid along with
                    // pathHead. The reply lands in onSuccess or onFail under R.id.updateInfo.
                    userLogic.updateInfo(R.id.updateInfo, String.valueOf(AppDroid.getInstance().getUserInfo().getId()), "", pathHead, fileList);

                }

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result to PermissionGen, which then calls the @PermissionSuccess or
        // @PermissionFail method for code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
    }

}
