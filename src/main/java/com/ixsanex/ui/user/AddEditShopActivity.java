/*
 * Screen for adding, editing or viewing one shop, chosen by the intent extra "flag" (1 add, 2
 * edit, 3 read-only). init sets up the layout for the mode, asks UserLogic for existing details,
 * and starts AreaTask to load the province/city/county tree for the wheel dialog. Text fields are
 * edited in other activities and come back as event-bus messages in handlerMeg. Photos arrive from
 * the camera in onActivityResult or from PhotoPicker in handlerMeg, and four boolean flags route
 * each photo to an image slot. Server results return to onSuccess/onFail keyed by R.id values. The
 * snapshot string ischange lets back and save detect unsaved edits.
 */
package com.ixsanex.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.photopicker.PhotoPicker;
import com.ixsanex.frame.ui.view.wheelview.OnWheelChangedListener;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AreaBean;
import com.ixsanex.logic.user.model.ShopDetailsInfo;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.user.adapter.CityTextAdapter;
import com.ixsanex.ui.user.adapter.CountyTextAdapter;
import com.ixsanex.ui.user.adapter.ProvinceTextAdapter;
import com.ixsanex.ui.user.task.AreaTask;
import com.ixsanex.util.Constants;
import com.ixsanex.util.GsonUtils;
import com.ixsanex.util.bitmap.BitmapUtils;
import com.ixsanex.util.file.FileSizeUtil;
import com.ixsanex.util.file.FileUtils;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Overrides BaseActivity's getLayoutResId, init and loadData hooks, and its onSuccess, onFail and
 * handlerMeg callbacks, which receive UserLogic results and event-bus messages.
 */
public class AddEditShopActivity extends BaseActivity {

    /**
     * 1常规添加 2 编辑 3 只读
     */
    private int flag=1;
    /**
     * Holds the details from the last successful getShopDetails response. It stays null in add
     * mode and until that response arrives.
     */
    private ShopDetailsInfo shopDetailsInfo;
    private UserLogic userLogic;
    private UserInfo userInfo;
    /**
     * Stays empty in add mode. Modes 2 and 3 set it from the "shopId" extra, and it is sent with
     * update and delete requests.
     */
    private String shopId="";
    /**
     * Tapping an image sets exactly one of these four flags before asking for permissions. The
     * next camera or picker result checks them in the order door, business, positive, negative to
     * choose the target ImageView and path, then clears all four.
     */
    private boolean doorPicture=false;
    private boolean businessPicture=false;
    private boolean postivePicture=false;
    private boolean negativePicture=false;

    /**
     * Built once by CreateDialog after the area list has loaded. While it is null, tapping tv4
     * shows nothing.
     */
    private Dialog dialogAddress;
    private TextView tvCancle, tvSure;
    private TextView tv_title_new, tv_title_GiveUp;
    private Button btnCancleDel, btnOkDel;
    private Button btnCancleGiveUp, btnOkGiveUp;
    private View inflate;
    private WheelView wheelViewOne;
    private WheelView wheelViewTwo;
    private WheelView wheelViewThree;
    private ProvinceTextAdapter provinceTextAdapter;
    private CityTextAdapter cityTextAdapter;
    private CountyTextAdapter countyTextAdapter;
    /**
     * The delete and give-up dialogs are created the first time they are needed and reused after
     * that.
     */
    private Dialog dialogDel;
    private Dialog dialogGiveUp;

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.ll_add_pro)
    LinearLayout llAddPro;

    /**
     * tv1 holds the shop's full name, tv2 its short name, tv3 its phone, tv4 the chosen region
     * text and tv5 the street address, as the submit validation messages show.
     */
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    /**
     * Tapping it opens SetShopInfoActivity. The edited text comes back as an event-bus message
     * tagged "53".
     */
    @Bind(R.id.edittext_content)
    TextView edittextContent;//简介
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * init resizes this to a 16:9 box across the screen width. It shows the optional header photo.
     */
    @Bind(R.id.iv_add_pro)
    ImageView ivAddPro;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;//营业执照
    @Bind(R.id.iv_province_card_positive)
    ImageView ivProvinceCardPositive;//身份证正面
    @Bind(R.id.iv_province_card_negative)
    ImageView ivProvinceCardNegative;//身份证反面

    /**
     * Which of these two labels is shown depends on the "auth" extra read in init.
     */
    @Bind(R.id.tv_audit_text)
    TextView tvAuditText;
    @Bind(R.id.tv_audit_fail_text)
    TextView tvAuditFailText;
    /**
     * init sets its height to one third of the screen width.
     */
    @Bind(R.id.ll_picture)
    LinearLayout llPicture;

    /**
     * The photo-source chooser. It is built on first use and shown again after that.
     */
    private AlertDialog alertDialog;
    private RequestManager glideRequestManager;
    /**
     * The intent int "auth" stored as a string. When the extra is missing it defaults to "100",
     * which matches none of "0", "1" or "2", so the audit labels keep their layout visibility.
     */
    private String auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base class. View setup happens in init.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound view fields so they no longer reference
        // the destroyed layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen sends the outcome to the @PermissionSuccess or @PermissionFail method
        // whose requestCode matches: 100 for the photo taps, 200 for calling.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showSelectPhotoDialog();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething (){
        showToast("请同意相关权限");
    }

    @PermissionSuccess(requestCode = 200)
    public void doSomethingCall() {
        startCalling();
    }

    @PermissionFail(requestCode = 200)
    public void doFailSomethingCall (){
        showToast("请同意相关权限");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_edit_shop;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        // Integer division runs before the multiplication. For example, a 1080 px wide screen
        // gives 1080 / 16 = 67, then 67 * 9 = 603 px, not 607.5.
        int screenWidth = ScreenUtil.getInstance().getScreenWidth();
        int photoHeight = screenWidth / 16 * 9;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAddPro.getLayoutParams();
        layoutParams.height = photoHeight;
        ivAddPro.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llPicture.getLayoutParams();
        // For example, a 1080 px wide screen gives a 360 px tall picture row.
        layoutParams1.height = screenWidth/3;
        llPicture.setLayoutParams(layoutParams1);




        // The id passed as the first argument to each UserLogic call comes back as msg.what in
        // onSuccess or onFail. That is how the switch statements there match each response to its
        // request.
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        glideRequestManager = Glide.with(this);
        // When "flag" is absent the default 1 puts the screen in add mode.
        flag = super.getIntent().getIntExtra("flag",1);
        auth=super.getIntent().getIntExtra("auth",100)+"";
        // Add mode: nothing is loaded, and only the bottom submit button is offered.
        if(flag==1){
            tvTitle.setText("添加门店");
            btnSave.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            linearRight.setVisibility(View.GONE);
        }else if(flag==2){
            linearRight.setVisibility(View.VISIBLE);
            tvRight.setText("保存");
            tvTitle.setText("编辑门店");
            btnSave.setText("删除该门店");
            shopId = getIntent().getStringExtra("shopId");
            btnSave.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            userLogic.getMenDianDetails(R.id.getShopDetails,shopId);
        }else if(flag==3){
            tvTitle.setText("门店详情");
            btnSave.setVisibility(View.INVISIBLE);
            shopId = getIntent().getStringExtra("shopId");
            userLogic.getMenDianDetails(R.id.getShopDetails,shopId);

            tv1.setClickable(false);
            tv2.setClickable(false);
            tv3.setClickable(false);
            tv4.setClickable(false);
            tv4.setClickable(false);
            tv5.setClickable(false);
            edittextContent.setClickable(false);
            llAddPro.setClickable(false);
            ivBusinessLicense.setClickable(false);
            ivProvinceCardPositive.setClickable(false);
            ivProvinceCardNegative.setClickable(false);
            btnSave.setText("删除该门店");
            btnSave.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            linearRight.setVisibility(View.GONE);
        }
        // This block runs after the mode block, so it can override it. auth "1" shows the save
        // link even in add or read-only mode. "0" shows the pending label. "2" shows the failure
        // label, whose text is set later from the audit conclusion.
        if("0".equals(auth)){
            tvAuditText.setVisibility(View.VISIBLE);
        }else    if("2".equals(auth)){
            tvAuditFailText.setVisibility(View.VISIBLE);

        }else if("1".equals(auth)){
            tvRight.setText("保存");
            linearRight.setVisibility(View.VISIBLE);
            tvAuditFailText.setVisibility(View.GONE);
            tvAuditText.setVisibility(View.GONE);
        }

        // The task runs on a new thread, off the UI thread. Its result arrives in onSuccess under
        // R.id.areaTask, where a null list means no stored area data was found.
        areaTask = new AreaTask(this, R.id.areaTask, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                areaTask.run();
            }
        }).start();

    }
    @Override
    public void loadData() {

    }

    /**
     * imageFilePath is scratch space for the current capture or pick. Paths 1 to 4 hold the chosen
     * header, licence, ID front and ID back files. An empty path means no new local photo for that
     * slot, which matters to the save and update calls.
     */
    private String imageFilePath = "";
    private String imageFilePath1 = "";
    private String imageFilePath2 = "";
    private String imageFilePath3 = "";
    private String imageFilePath4 = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(flag == 1 || flag == 2||flag==4){
                // The concatenation is empty only when every field and path is empty. For example,
                // an untouched add form leaves at once.
                if (TextUtils.isEmpty(imageFilePath1 + tv1.getText() + tv2.getText() + tv3.getText() + tv4.getText() + tv5.getText() + edittextContent.getText() + imageFilePath2 + imageFilePath3 + imageFilePath4)) {
                    finish();
                } else {
                    // In add mode ischange is never set, so any entered content asks for
                    // confirmation. In edit mode the current concatenation is compared with the
                    // snapshot taken after the details loaded. Changing only the phone, for
                    // example, makes the strings differ and shows the dialog.
                    if (ischange==null||ischange=="") {
                        dialogGiveUp();
                    } else if (!ischange.equals(imageFilePath1 + tv1.getText() + tv2.getText() + tv3.getText() + tv4.getText() + tv5.getText() + edittextContent.getText() + imageFilePath2 + imageFilePath3 + imageFilePath4)) {
                        dialogGiveUp();
                    } else {
                        finish();
                    }
                }
            }else if(flag==3){
                finish();
            }
        } else{
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @OnClick({R.id.ll_add_pro,  R.id.tv1,  R.id.tv2,
            R.id.tv3,  R.id.tv4,  R.id.tv5,  R.id.btn_submit, R.id.edittext_content, R.id.iv_business_license,
            R.id.iv_province_card_positive, R.id.iv_province_card_negative, R.id.btn_save, R.id.linear_back, R.id.linear_right})
    public void OnClick(View view){
        switch (view.getId()){

            case R.id.ll_add_pro:// 门店头像
                // The slot flag must be set before the permission request, because the photo
                // result reads it after the dialog, camera or picker returns.
                doorPicture = true;
                PermissionGen.needPermission(this, 100 ,
                        new String [] { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA} );

                break;


            case R.id.tv1:
                // The edited value does not come back through this intent. handlerMeg sets tv1
                // when a message tagged "51" arrives.
                Intent iv1 = new Intent(AddEditShopActivity.this, SetShopNameActivity.class);
                iv1.putExtra("flag",1);
                iv1.putExtra("name",tv1.getText().toString());
                startActivity(iv1);
                break;

            case R.id.tv2:
                // SetShopNameActivity is given flag 2 for the short name. handlerMeg fills tv2
                // from tag "58".
                Intent iv2 = new Intent(AddEditShopActivity.this, SetShopNameActivity.class);
                iv2.putExtra("flag",2);
                iv2.putExtra("name",tv2.getText().toString());
                startActivity(iv2);
                break;

            case R.id.tv3:
                // Flag 3 is used for the phone. handlerMeg fills tv3 from tag "59".
                Intent iv3 = new Intent(AddEditShopActivity.this, SetShopNameActivity.class);
                iv3.putExtra("flag",3);
                iv3.putExtra("name",tv3.getText().toString());
                startActivity(iv3);
                break;

            case R.id.tv4:
                // If the area list is not ready yet, the task is run again, this time on the
                // calling thread. The dialog only becomes available once that result reaches
                // onSuccess.
                if (areabeans == null || areabeans.size() == 0) {
                    areaTask.run();
                } else if (dialogAddress != null && !dialogAddress.isShowing()) {
                    // name1 is empty only when no wheel has moved since the dialog was built. In
                    // that case the pending codes and names are preset to the first province, city
                    // and county, which matches the wheels' starting index 0, so pressing confirm
                    // without scrolling still picks a full region.
                    if ("".equals(name1)) {
                        this.oldprovinceCode = areabeans.get(0).getCode();
                        name1 = areabeans.get(0).getName();
                        this.oldcityCode = cityInfos.get(0).getCode();
                        name2 = cityInfos.get(0).getName();
                        this.oldcountyCode = countyInfos.get(0).getCode();
                        name3 = countyInfos.get(0).getName();
                        selectAddress = countyInfos.get(0).getName();
                    }

                    dialogAddress.show();
                }

                break;

            case R.id.tv5:
                Intent iv5 = new Intent(AddEditShopActivity.this, SetShopNameActivity.class);
                // Flag 4 is used for the street address. handlerMeg fills tv5 from tag "62".
                iv5.putExtra("flag",4);
                iv5.putExtra("name",tv5.getText().toString());
                startActivity(iv5);
                break;

            case R.id.edittext_content:
                // The edited description comes back to handlerMeg as tag "53".
                Intent iv = new Intent(AddEditShopActivity.this, SetShopInfoActivity.class);
                iv.putExtra("info",edittextContent.getText().toString());
                startActivity(iv);
                break;

            case R.id.iv_business_license:
                // The licence, ID-front and ID-back taps follow the same pattern as the header
                // tap: set one slot flag, then request permission code 100.
                businessPicture=true;
                PermissionGen.needPermission(this, 100 ,
                        new String [] { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA} );
                break;

            case R.id.iv_province_card_positive:
                postivePicture=true;
                PermissionGen.needPermission(this, 100 ,
                        new String [] { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA} );
                break;

            case R.id.iv_province_card_negative:
                negativePicture=true;
                PermissionGen.needPermission(this, 100 ,
                        new String [] { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA} );
                break;

            case R.id.btn_save://删除门店
                // Asks for confirmation first. The delete result is handled in onSuccess under
                // R.id.deleteShop.
                dialog();
                break;

            case R.id.btn_submit:
                // The checks run in form order and stop at the first gap with a toast. All six
                // text fields and the licence and both ID images are required. The header image is
                // optional.
                if(TextUtils.isEmpty(tv1.getText().toString())){
                    showToast("请输入门店全称");
                    return;
                }
                if(TextUtils.isEmpty(tv2.getText().toString())){
                    showToast("请输入门店简称");
                    return;
                }
                if(TextUtils.isEmpty(tv3.getText().toString())){
                    showToast("请输入门店电话");
                    return;
                }
                if(TextUtils.isEmpty(tv4.getText().toString())){
                    showToast("请选择门店地址");
                    return;
                }
                if(TextUtils.isEmpty(tv5.getText().toString())){
                    showToast("请选择门店具体地址");
                    return;
                }
                if(TextUtils.isEmpty(edittextContent.getText().toString())){
                    showToast("请输入门店介绍");
                    return;
                }
                if(TextUtils.isEmpty(imageFilePath2)){
                    showToast("请上传营业执照");
                    return;
                }
                if(TextUtils.isEmpty(imageFilePath3)){
                    showToast("请上传身份证正面");
                    return;
                }
                if(TextUtils.isEmpty(imageFilePath4)){
                    showToast("请上传身份证背面");
                    return;
                }
                // The progress dialog is hidden in onSuccess or onFail under R.id.saveShop.
                showProgress("正在添加,请稍后...");
                // The header is sent as a one-element list only when its path is set and the file
                // exists. Otherwise null is passed and the three required documents are sent
                // alone.
                if(TextUtils.isEmpty(imageFilePath1)){
                    File file1 = new File(imageFilePath2);
                    File file2 = new File(imageFilePath3);
                    File file3 = new File(imageFilePath4);
                    // The argument order is user id, phone (tv3), full name (tv1), short name
                    // (tv2), description, province, city and county codes, street address (tv5),
                    // header list, then licence, ID front and ID back.
                    userLogic.saveShop(R.id.saveShop, String.valueOf(userInfo.getId()), tv3.getText().toString(),tv1.getText().toString(),tv2.getText().toString(),edittextContent.getText().toString(),provinceCode,cityCode,countyCode ,tv5.getText().toString(),null,file1,file2,file3);
                }else{
                    File file5 = new File(imageFilePath1);
                    if(file5.exists()){
                        List<File> files = new ArrayList<>();
                        files.add(file5);
                        File file1 = new File(imageFilePath2);
                        File file2 = new File(imageFilePath3);
                        File file3 = new File(imageFilePath4);
                        userLogic.saveShop(R.id.saveShop, String.valueOf(userInfo.getId()), tv3.getText().toString(),tv1.getText().toString(),tv2.getText().toString(),edittextContent.getText().toString(),provinceCode,cityCode,countyCode ,tv5.getText().toString(),files,file1,file2,file3);
                    }else{
                        File file1 = new File(imageFilePath2);
                        File file2 = new File(imageFilePath3);
                        File file3 = new File(imageFilePath4);
                        userLogic.saveShop(R.id.saveShop, String.valueOf(userInfo.getId()), tv3.getText().toString(),tv1.getText().toString(),tv2.getText().toString(),edittextContent.getText().toString(),provinceCode,cityCode,countyCode ,tv5.getText().toString(),null,file1,file2,file3);
                    }

                }
                // The analytics event is logged as soon as the request is sent, before the result
                // is known. Only these two "from" values log anything.
                if ("ShopListActivity".equals(super.getIntent().getStringExtra("from"))) {
                    MobclickAgent.onEvent(this," submit_store2");
                } else if ("HomeFragment".equals(super.getIntent().getStringExtra("from"))) {
                    MobclickAgent.onEvent(this," submit_store1");
                }

                break;

            case R.id.linear_back:
                // Matches the back-key handling in onKeyDown.
                if(flag == 1 || flag == 2||flag==4){
                    if (TextUtils.isEmpty(imageFilePath1 + tv1.getText() + tv2.getText() + tv3.getText() + tv4.getText() + tv5.getText() + edittextContent.getText() + imageFilePath2 + imageFilePath3 + imageFilePath4)) {
                        finish();
                    } else {
                        if (ischange==null||ischange=="") {
                            dialogGiveUp();
                        } else if (!ischange.equals(imageFilePath1 + tv1.getText() + tv2.getText() + tv3.getText() + tv4.getText() + tv5.getText() + edittextContent.getText() + imageFilePath2 + imageFilePath3 + imageFilePath4)) {
                            dialogGiveUp();
                        } else {
                            finish();
                        }
                    }
                }else if(flag==3){
                    finish();
                }

                break;

            case R.id.linear_right:
                // Same text checks as submit, but no image is required here, because the existing
                // ones stay on the server.
                if(TextUtils.isEmpty(tv1.getText().toString())){
                    showToast("请输入门店全称");
                    return;
                }
                if(TextUtils.isEmpty(tv2.getText().toString())){
                    showToast("请输入门店简称");
                    return;
                }
                if(TextUtils.isEmpty(tv3.getText().toString())){
                    showToast("请输入门店电话");
                    return;
                }
                if(TextUtils.isEmpty(tv4.getText().toString())){
                    showToast("请选择门店地址");
                    return;
                }
                if(TextUtils.isEmpty(tv5.getText().toString())){
                    showToast("请选择门店具体地址");
                    return;
                }
                if(TextUtils.isEmpty(edittextContent.getText().toString())){
                    showToast("请输入门店介绍");
                    return;
                }
                // If nothing differs from the snapshot, the screen closes without a request. The
                // break also skips the analytics event below.
                if(ischange != null && ischange.equals(imageFilePath1 + tv1.getText() + tv2.getText() + tv3.getText() + tv4.getText() + tv5.getText() + edittextContent.getText() + imageFilePath2 + imageFilePath3 + imageFilePath4)){
                    finish();
                    break;
                }else{
                    showProgress("正在更新,请稍后...");
                    // Each document path that is still empty is sent as null, so only newly chosen
                    // images are uploaded. The header follows the same exists-or-null rule as
                    // submit.
                    if(TextUtils.isEmpty(imageFilePath1)){
                        File file1 = null;
                        File file2 = null;
                        File file3 = null;
                        if(!TextUtils.isEmpty(imageFilePath2)){
                            file1 = new File(imageFilePath2);
                        }
                        if(!TextUtils.isEmpty(imageFilePath3)){
                            file2 = new File(imageFilePath3);
                        }
                        if(!TextUtils.isEmpty(imageFilePath4)){
                            file3 = new File(imageFilePath4);
                        }
                        // This has the same argument order as saveShop, plus shopId after the user
                        // id and an empty string after the street address.
                        userLogic.updateShop(R.id.updateShop, String.valueOf(userInfo.getId()),shopId, tv3.getText().toString(),tv1.getText().toString(),tv2.getText().toString(),edittextContent.getText().toString(),provinceCode,cityCode,countyCode ,tv5.getText().toString(),"",null,file1,file2,file3);
                    }else{
                        File file4 = new File(imageFilePath1);
                        if(file4.exists()){
                            List<File> files = new ArrayList<>();
                            files.add(file4);
                            File file1 = null;
                            File file2 = null;
                            File file3 = null;
                            if(!TextUtils.isEmpty(imageFilePath2)){
                                file1 = new File(imageFilePath2);
                            }
                            if(!TextUtils.isEmpty(imageFilePath3)){
                                file2 = new File(imageFilePath3);
                            }
                            if(!TextUtils.isEmpty(imageFilePath4)){
                                file3 = new File(imageFilePath4);
                            }

                            userLogic.updateShop(R.id.updateShop, String.valueOf(userInfo.getId()),shopId, tv3.getText().toString(),tv1.getText().toString(),tv2.getText().toString(),edittextContent.getText().toString(),provinceCode,cityCode,countyCode ,tv5.getText().toString(),"",files,file1,file2,file3);
                        }else{
                            File file1 = null;
                            File file2 = null;
                            File file3 = null;
                            if(!TextUtils.isEmpty(imageFilePath2)){
                                file1 = new File(imageFilePath2);
                            }
                            if(!TextUtils.isEmpty(imageFilePath3)){
                                file2 = new File(imageFilePath3);
                            }
                            if(!TextUtils.isEmpty(imageFilePath4)){
                                file3 = new File(imageFilePath4);
                            }
                            userLogic.updateShop(R.id.updateShop, String.valueOf(userInfo.getId()),shopId, tv3.getText().toString(),tv1.getText().toString(),tv2.getText().toString(),edittextContent.getText().toString(),provinceCode,cityCode,countyCode ,tv5.getText().toString(),"",null,file1,file2,file3);
                        }

                    }
                }
                // Reached only when an update request was actually sent.
                MobclickAgent.onEvent(this,"save_store");        //保存.
                break;

        }
    }

    /**
     * Only REQUEST_FROM_CAMERA is checked in onActivityResult. COME_BACK_ALBUM is passed to
     * PhotoPicker, whose selection arrives through handlerMeg.
     */
    public int REQUEST_FROM_PHOTO = 1111;
    public int REQUEST_FROM_CAMERA = 2222;
    public int REQUEST_FROM_CLIP = 3333;
    private int COME_BACK_ALBUM = 2323;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read. Whether a file exists at the path takePhoto stored is what
        // decides if a photo was taken.
        if (requestCode == REQUEST_FROM_CAMERA) {
            File file = new File(imageFilePath);
            if (file.exists()) {
                //读取拍照后的图片压缩大小
                if(FileSizeUtil.getInstance().getFileOrFilesSize(imageFilePath, FileSizeUtil.SIZETYPE_KB)>350.00){
                    //压缩图片
                    imageFilePath = BitmapUtils.getInstance().getCompressBitmapFilePath(imageFilePath);
                    // Files over 350 KB are replaced by a compressed copy before use. For example,
                    // a 500 KB capture is compressed, while a 200 KB one is used as it is. The
                    // first flag found true decides which ImageView shows the photo and which path
                    // keeps it.
                    if(doorPicture){
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivAddPro);
                        imageFilePath1=imageFilePath;
                        doorPicture=false;
                    }else if(businessPicture){
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivBusinessLicense);
                        imageFilePath2=imageFilePath;
                        businessPicture=false;
                    }else if(postivePicture){
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivProvinceCardPositive);
                        imageFilePath3=imageFilePath;
                        postivePicture=false;
                    }else if(negativePicture){
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivProvinceCardNegative);
                        imageFilePath4=imageFilePath;
                        negativePicture=false;
                    }

                }else{//本身小于350k
                    // The file is under the size limit, so the captured path is stored unchanged.
                    if (doorPicture) {
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivAddPro);
                        imageFilePath1=imageFilePath;
                        doorPicture = false;
                    } else if (businessPicture) {
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivBusinessLicense);
                        imageFilePath2=imageFilePath;
                        businessPicture = false;
                    } else if (postivePicture) {
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivProvinceCardPositive);
                        imageFilePath3=imageFilePath;
                        postivePicture = false;
                    } else if (negativePicture) {
                        glideRequestManager
                                .load(new File(imageFilePath))
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.add_project)
                                .error(R.drawable.add_project)
                                .into(ivProvinceCardNegative);
                        imageFilePath4=imageFilePath;
                        negativePicture = false;
                    }

                }


            }
        }
        // All four flags are cleared after every result, including other request codes and
        // cancelled captures. The next photo therefore always needs a fresh tap.
        doorPicture=false;
        businessPicture=false;
        postivePicture=false;
        negativePicture=false;
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        // super handles the message first, and then the tag decides which field or image changes.
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlag();
        if (tag.equals(PhotoPicker.FLAG_PICKED)) {
            // The picker is started with a count of 1, so only the first path is used.
            List<String> photos = (ArrayList<String>) msgBean.getObject();
            if(photos!=null&&photos.size()>0){
                //读取选择的图片压缩大小
                File file=new File(photos.get(0));
                if (file.exists()) {
                    // Uses the same 350 KB rule as the camera path. Unlike the camera branch, the
                    // flags are not cleared inside each slot here; they are all reset after the
                    // block.
                    if(FileSizeUtil.getInstance().getFileOrFilesSize(photos.get(0), FileSizeUtil.SIZETYPE_KB)>350.00){
                        //压缩图片
                        imageFilePath = BitmapUtils.getInstance().getCompressBitmapFilePath(photos.get(0));
                        if (doorPicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)
                                    .into(ivAddPro);
                            imageFilePath1=imageFilePath;
                        } else if (businessPicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)
                                    .into(ivBusinessLicense);
                            imageFilePath2=imageFilePath;
                        } else if (postivePicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)

                                    .into(ivProvinceCardPositive);
                            imageFilePath3=imageFilePath;
                        } else if (negativePicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)
                                    .into(ivProvinceCardNegative);
                            imageFilePath4=imageFilePath;
                        }
                    }else{//本身小于350k
                        // A small picked file is used from its own location, with no copy made.
                        imageFilePath = photos.get(0);
                        if (doorPicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)
                                    .into(ivAddPro);
                            imageFilePath1=imageFilePath;
                        } else if (businessPicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)
                                    .into(ivBusinessLicense);
                            imageFilePath2=imageFilePath;
                        } else if (postivePicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)

                                    .into(ivProvinceCardPositive);
                            imageFilePath3=imageFilePath;
                        } else if (negativePicture) {
                            glideRequestManager
                                    .load(new File(imageFilePath))
                                    .centerCrop()
                                    .dontAnimate()
                                    .thumbnail(0.5f)
                                    .placeholder(R.drawable.add_project)
                                    .error(R.drawable.add_project)
                                    .into(ivProvinceCardNegative);
                            imageFilePath4=imageFilePath;
                        }

                    }

                }
            }
            // All flags are cleared once a picker message has been handled, even when no photo
            // came back or the file is missing.
            doorPicture=false;
            businessPicture=false;
            postivePicture=false;
            negativePicture=false;
        } else if (tag.equals("51")) {
            String name = (String) msgBean.getObject();
            tv1.setText(name);
        }  else if (tag.equals("58")){
            String name = (String) msgBean.getObject();
            tv2.setText(name);
        }  else if (tag.equals("59")) {
            String name = (String) msgBean.getObject();
            tv3.setText(name);
        } else if (tag.equals("53")) {
            String name = (String) msgBean.getObject();
            edittextContent.setText(name);
        } else if (tag.equals("62")) {
            String name = (String) msgBean.getObject();
            tv5.setText(name);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            // Posts a message tagged "60" on the event bus and then closes this screen.
            case R.id.saveShop://保存门店
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("60");
                getEventBus().post(msgBean);
                finish();
                break;
            // Posts a message tagged "65" on the event bus and then closes this screen.
            case R.id.updateShop://更新数据
                hideProgress();
                MsgBean msgBean2 = new MsgBean();
                msgBean2.setFlag("65");
                getEventBus().post(msgBean2);
                finish();
                break;
            case R.id.getShopDetails://获取店铺详情
                // Fills the form from the server copy. The imageFilePath fields stay empty, so a
                // later update uploads only the images the user replaces.
                shopDetailsInfo = (ShopDetailsInfo) infoResult.getExtraObj();
                if(shopDetailsInfo!=null){
                    tv1.setText(shopDetailsInfo.getShopName());
                    tv2.setText(shopDetailsInfo.getShortName());
                    tv3.setText(shopDetailsInfo.getPhone());


                    // Without a province name, the region text is city plus area. For example, a
                    // city "A" and area "B" give "AB".
                    if(shopDetailsInfo.getProvinceName()!=null){
                        tv4.setText(shopDetailsInfo.getProvinceName()+shopDetailsInfo.getCityName()+shopDetailsInfo.getAreaName());
                    }else {
                        tv4.setText(shopDetailsInfo.getCityName()+shopDetailsInfo.getAreaName());
                    }


                    tv5.setText(shopDetailsInfo.getAddress());
                    edittextContent.setText(shopDetailsInfo.getDescription());
                    String header = shopDetailsInfo.getHeader();
                    String shopLicense = shopDetailsInfo.getShopLicense();
                    String identityFront = shopDetailsInfo.getIdentityFront();
                    String identityBack = shopDetailsInfo.getIdentityBack();
                    // Copying the stored codes means a save that never opens the wheel dialog
                    // still sends the shop's existing region.
                    provinceCode=shopDetailsInfo.getProvinceId();
                    cityCode=shopDetailsInfo.getCityId();
                    countyCode=shopDetailsInfo.getAreaId();
                    // Each stored image is loaded from the server by prefixing its relative path
                    // with Constants.IP_PORT_DEFAULT_PICTURE. Empty paths leave the layout's image
                    // in place.
                    if(!TextUtils.isEmpty(header)){
                        glideRequestManager
                                .load(Constants.IP_PORT_DEFAULT_PICTURE+header)
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.default_pic2)
                                .error(R.drawable.default_pic2)
                                .into(ivAddPro);
                    }
                    if(!TextUtils.isEmpty(shopLicense)){
                        glideRequestManager
                                .load(Constants.IP_PORT_DEFAULT_PICTURE+shopLicense)
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.default_pic2)
                                .error(R.drawable.default_pic2)
                                .into(ivBusinessLicense);
                    }

                    if(!TextUtils.isEmpty(identityFront)){
                        glideRequestManager
                                .load(Constants.IP_PORT_DEFAULT_PICTURE+identityFront)
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.default_pic2)
                                .error(R.drawable.default_pic2)
                                .into(ivProvinceCardPositive);
                    }
                    if(!TextUtils.isEmpty(identityBack)){
                        glideRequestManager
                                .load(Constants.IP_PORT_DEFAULT_PICTURE+identityBack)
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.default_pic2)
                                .error(R.drawable.default_pic2)
                                .into(ivProvinceCardNegative);
                    }
                    if("2".equals(auth)){
                        tvAuditFailText.setText(shopDetailsInfo.getAuditConclusion());
                    }


                }
                // The snapshot uses exactly the same concatenation order as the back and save
                // checks, so untouched fields compare equal. It is taken even when the details
                // came back null.
                ischange = imageFilePath1 + tv1.getText() + tv2.getText() + tv3.getText() + tv4.getText() + tv5.getText() + edittextContent.getText() + imageFilePath2 + imageFilePath3 + imageFilePath4;
                break;

            case R.id.deleteShop://删除门店
                // Lowers the app-wide shop count by one. If the deleted shop was the current one,
                // its id and name are cleared. Then tag "63" is posted.
                int count = (AppDroid.getInstance().getShopCount())-1;
                AppDroid.getInstance().setShopCount(count);
                MsgBean msgBean3 = new MsgBean();
                msgBean3.setFlag("63");
                if(shopId.equals(AppDroid.getInstance().getShopID())){
                    AppDroid.getInstance().setShopID("");
                    AppDroid.getInstance().setShopName("");
                }
                getEventBus().post(msgBean3);
                finish();
                break;
            case R.id.areaTask:
                // A null list means nothing was stored locally, so the tree is fetched from the
                // server. Otherwise the dialog is built right away. CreateDialog reads the first
                // province and its first city, so it needs a non-empty list.
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                if (areabeans == null){
                    //本地没有地址数据，请求接口获取
                    showProgress("正在获取地址信息....");
                    userLogic.getAreaTask(R.id.areaTaskInternet);
                } else {//读取成功,创建地址选择dialog.
                    CreateDialog();
                }
                break;
            // The server's list is saved by writeArea to the same directory and file names that
            // AreaTask declares, and then the dialog is built.
            case R.id.areaTaskInternet:
                //读取成功.
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                //写文件,存起来.
                writeArea(areabeans);
                //写入成功，关闭进度框
                hideProgress();
                CreateDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.saveShop:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.updateShop:
                hideProgress();
                showToast( infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    private void showSelectPhotoDialog() {
        // The chooser is inflated once and reused. Each option dismisses it before starting the
        // camera or the picker.
        if(alertDialog == null){
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_modify_photo, null);
            LinearLayout linearCameraContainer = (LinearLayout) dialogView.findViewById(R.id.linear_camera_container);
            LinearLayout linearGalleryContainer = (LinearLayout) dialogView.findViewById(R.id.linear_gallery_container);


            this.alertDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .create();
            // The screen width minus 40 dp. For example, a 1080 px screen at density 3 gives 1080
            // - 120 = 960 px.
            int dialogWidth = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(40.0f);
            this.alertDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearCameraContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    getImageFromCamera();
                }
            });
            linearGalleryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Asks for a single photo with no camera tile and no preview. The chosen path
                    // returns as a PhotoPicker.FLAG_PICKED message in handlerMeg.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .start(AddEditShopActivity.this, COME_BACK_ALBUM);

                }
            });
            alertDialog.show();
        }else{
            if (!this.alertDialog.isShowing()){
                alertDialog.show();
            }
        }
    }

    public void getImageFromCamera() {
            // 打开相机.
            takePhoto(AddEditShopActivity.this, REQUEST_FROM_CAMERA);
    }

    public String takePhoto(Context context, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        String SDCard =  FileUtils.getInstance().getRootDirectory();
        File outfile = new File(SDCard, System.currentTimeMillis() + ".png");
        imageFilePath = outfile.getPath();
        Uri finalOutput = Uri.fromFile(outfile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, finalOutput);
        startActivityForResult(intent, requestCode);
        return imageFilePath;
    }

    /**
     * areabeans is the province list. cityInfos and countyInfos are the child lists for the
     * wheels' current province and city, replaced each time a wheel moves.
     */
    private List<AreaBean> areabeans = new ArrayList<>();
    private List<AreaBean> cityInfos = new ArrayList<>();
    private List<AreaBean> countyInfos = new ArrayList<>();
    //选中的省份、城市、县区
    private String provinceCode = "";
    /**
     * These codes change only when the dialog is confirmed. They are what save and update send.
     */
    private String cityCode = "";
    private String countyCode = "";

    //地址轮子当前选中的code，确认后生效
    private String oldprovinceCode = "";
    /**
     * Pending codes follow the wheels as they scroll and are copied into the committed codes only
     * when the user confirms.
     */
    private String oldcityCode = "";
    private String oldcountyCode = "";

    //省市区选择
    private String selectAddress = "";
    /**
     * The pending names are joined into tv4 on confirm. An empty name1 tells the tv4 click that
     * the wheels have not been initialised.
     */
    private String name1 = "";
    private String name2 = "";
    private String name3 = "";
    /**
     * The index of the city wheel's most recent position.
     */
    private int indexCity = 0;

    public void CreateDialog() {
        // Builds the dialog only once, so later area results do not rebuild it.
        if (dialogAddress == null) {
            dialogAddress = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.changeaddress_pop_layout, null);
            wheelViewOne = (WheelView) inflate.findViewById(R.id.wv_address_province);
            wheelViewTwo = (WheelView) inflate.findViewById(R.id.wv_address_city);
            wheelViewThree = (WheelView) inflate.findViewById(R.id.wv_address_area);
            tvCancle = (TextView) inflate.findViewById(R.id.tv_cancel);
            tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogAddress.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes every "市辖区" segment from the joined names. For example, "X" + "市辖区"
                    // + "Y" splits into ["X", "Y"] and shows "XY". The codes are committed even
                    // when the province has no cities, in which case tv4 keeps its old text.
                    if (cityInfos!= null &&cityInfos.size()>0) {
                        String[] addre = (name1+name2+name3).split("市辖区");
                        String areatext = "";
                        for (int i = 0; i < addre.length; i++) {
                            areatext = areatext + addre[i];
                        }
                        tv4.setText(areatext);

                    }
                    countyCode = oldcountyCode;
                    cityCode = oldcityCode;
                    provinceCode = oldprovinceCode;
                    dialogAddress.dismiss();
                }

            });
            provinceTextAdapter = new ProvinceTextAdapter(this, (ArrayList<AreaBean>) areabeans, 0, 14, 12);
            wheelViewOne.setVisibleItems(5);
            wheelViewOne.setViewAdapter(provinceTextAdapter);
            // The city and county wheels start on the first province's cities and that province's
            // first city's counties. This matches the presets made in the tv4 click.
            cityInfos = areabeans.get(0).getList();
            cityTextAdapter = new CityTextAdapter(this, (ArrayList<AreaBean>) cityInfos, 0, 14, 12);
            wheelViewTwo.setVisibleItems(5);
            wheelViewTwo.setViewAdapter(cityTextAdapter);
            countyInfos = areabeans.get(0).getList().get(0).getList();
            countyTextAdapter = new CountyTextAdapter(this, (ArrayList<AreaBean>)countyInfos, 0, 14, 12);
            wheelViewThree.setVisibleItems(5);
            wheelViewThree.setViewAdapter(countyTextAdapter);
            // A province change resets the city and county wheels to index 0 and presets their
            // codes, so a city from the old province never pairs with the new one. An empty level
            // empties the wheels below it, clears their codes and returns early.
            wheelViewOne.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    int index = newValue;
                    if (areabeans.size()==0) {
                        return;
                    }
                    oldprovinceCode = areabeans.get(index).getCode();
                    name1 = areabeans.get(index).getName();
                    cityInfos = areabeans.get(index).getList();
                    if (cityInfos.size()==0) {
                        oldcityCode = "";
                        name2 = "";
                        oldcountyCode = "";
                        name3 = "";
                        countyInfos = new ArrayList<>();
                        cityTextAdapter = new CityTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) cityInfos, 0, 14, 12);
                        wheelViewTwo.setViewAdapter(cityTextAdapter);
                        countyTextAdapter = new CountyTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                        wheelViewThree.setViewAdapter(countyTextAdapter);
                        return;
                    }
                    oldcityCode = cityInfos.get(0).getCode();
                    name2 = cityInfos.get(0).getName();
                    cityTextAdapter = new CityTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) cityInfos, 0, 14, 12);
                    wheelViewTwo.setViewAdapter(cityTextAdapter);
                    wheelViewTwo.setCurrentItem(0);
                    countyInfos = cityInfos.get(0).getList();
                    if (countyInfos.size()==0) {
                        oldcountyCode = "";
                        name3 = "";
                        countyTextAdapter = new CountyTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                        wheelViewThree.setViewAdapter(countyTextAdapter);
                        return;
                    }
                    oldcountyCode = countyInfos.get(0).getCode();
                    name3 = countyInfos.get(0).getName();
                    selectAddress = countyInfos.get(0).getName();
                    if ("市辖区".equals(name3) ) {//选中的是“市辖区”时改用下一项
                        oldcountyCode = countyInfos.get(1).getCode();
                        selectAddress = countyInfos.get(1).getName();
                        name3=countyInfos.get(1).getName();
                    }
                    countyTextAdapter = new CountyTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                    wheelViewThree.setViewAdapter(countyTextAdapter);
                    wheelViewThree.setCurrentItem(0);
                }
            });
            // Moving the city wheel refreshes only the counties, and the county wheel goes back to
            // index 0.
            wheelViewTwo.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    indexCity = newValue;
                    if (cityInfos.size()==0) {
                        return;
                    }
                    oldcityCode = cityInfos.get(indexCity).getCode();
                    name2 = cityInfos.get(indexCity).getName();
                    countyInfos = cityInfos.get(newValue).getList();
                    if (countyInfos.size()==0) {
                        oldcountyCode = "";
                        name3 = "";
                        countyTextAdapter = new CountyTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                        wheelViewThree.setViewAdapter(countyTextAdapter);
                        return;
                    }
                    oldcountyCode = countyInfos.get(0).getCode();
                    name3 = countyInfos.get(0).getName();
                    selectAddress = countyInfos.get(0).getName();
                    // The county wheel is set to index 0, but when that entry is "市辖区" the pending
                    // county is the one at index 1.
                    if ("市辖区".equals(name3) ) {
                        oldcountyCode = countyInfos.get(1).getCode();
                        selectAddress = countyInfos.get(1).getName();
                        name3=countyInfos.get(1).getName();
                    }
                    countyTextAdapter = new CountyTextAdapter(AddEditShopActivity.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                    wheelViewThree.setViewAdapter(countyTextAdapter);
                    wheelViewThree.setCurrentItem(0);
                }
            });
            // When the chosen county is "市辖区", the entry just after it becomes the pending county.
            wheelViewThree.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (countyInfos.size()==0) {
                        return;
                    }
                    oldcountyCode = countyInfos.get(newValue).getCode();
                    selectAddress = countyInfos.get(newValue).getName();
                    name3 = countyInfos.get(newValue).getName();
                    if ("市辖区".equals(name3) ) {
                        oldcountyCode = countyInfos.get(newValue+1).getCode();
                        selectAddress = countyInfos.get(newValue+1).getName();
                        name3=countyInfos.get(newValue+1).getName();
                    }

                }
            });
            dialogAddress.setContentView(inflate);
            Window dialogWindow = dialogAddress.getWindow();
            // Shows the picker as a bottom sheet as wide as the display.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
    }

    public void showExitDialog(){
        // The confirmation dialog is built on first call and reused. Confirming sends the same
        // delete request as dialog(), but logs no analytics event.
        if (dialogDel == null) {
            dialogDel = new Dialog(this, R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            btnCancleDel = (Button) inflate.findViewById(R.id.btn_cancle);
            tv_title_new = (TextView) inflate.findViewById(R.id.tv_title);
            btnOkDel = (Button) inflate.findViewById(R.id.btn_ok);
            tv_title_new.setText("确认删除吗?");
            btnCancleDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDel.dismiss();
                }
            });

            btnOkDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDel.dismiss();
                    showProgress("正在删除,请稍后...");
                    userLogic.deleteShop(R.id.deleteShop,String.valueOf(userInfo.getId()),shopId);
                }
            });

            dialogDel.setContentView(inflate);
            Window dialogWindow = dialogDel.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogDel.show();
        } else {
            if (!dialogDel.isShowing()) {
                dialogDel.show();
            }
        }
    }



    /**
     * 删除门店确认dialog
     */
    protected void dialog() {
        // A new dialog is built on each call. Confirming sends the delete request and logs the
        // analytics event straight away, before the result is known.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除,请稍后...");
                userLogic.deleteShop(R.id.deleteShop,String.valueOf(userInfo.getId()),shopId);
                MobclickAgent.onEvent(AddEditShopActivity.this,"delete_store");        //删除


            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Created in init. The tv4 click may run it again if the area list is still empty.
     */
    private AreaTask areaTask;

    public void showGiveUpDialog() {
        // The custom give-up dialog is built on first call and reused. Confirming closes the
        // screen and discards unsaved edits.
        if (dialogGiveUp == null) {
            dialogGiveUp = new Dialog(this, R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            btnCancleGiveUp = (Button) inflate.findViewById(R.id.btn_cancle);
            tv_title_GiveUp = (TextView) inflate.findViewById(R.id.tv_title);
            btnOkGiveUp = (Button) inflate.findViewById(R.id.btn_ok);
            tv_title_GiveUp.setText("确认放弃操作吗");
            btnCancleGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGiveUp.dismiss();
                }
            });

            btnOkGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGiveUp.dismiss();
                    finish();
                }
            });

            dialogGiveUp.setContentView(inflate);
            Window dialogWindow = dialogGiveUp.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogGiveUp.show();
        } else {
            if (!dialogGiveUp.isShowing()) {
                dialogGiveUp.show();
            }
        }
    }

    /**
     * A snapshot of every field and path, set only after getShopDetails returns. It stays null in
     * add mode.
     */
    private String ischange;
    /**
     * 退出编辑确认dialog
     */
    private void dialogGiveUp() {
        // Built again on every call. The back key and the title-bar back button use this one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要退出编辑吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    //将在SD卡中写入省市区
    private void writeArea(List<AreaBean> areaBeans) {
        // The list is stored as JSON only when external storage is mounted. Missing directories
        // and the file are created, and any earlier content is overwritten. Write errors are only
        // printed, and the dialog is still built from the in-memory list.
        String area = GsonUtils.getInstance().toJson(areaBeans);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory() +"/" + AreaTask.AREA_DIR;
            File file = new File(path, AreaTask.AREA_FILE);
            if (!file.exists()) {
                File  dir = new File(file.getParent());
                dir.mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            byte [] bytes = area.getBytes();
            int length = bytes.length;
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(file.getPath());
                outputStream.write(bytes,0, length);
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //获取联系客服权限
    private void getPermssion(){
        // Request code 200 is routed to doSomethingCall or doFailSomethingCall.
        PermissionGen.needPermission( this, 200 ,
                new String [] { Manifest.permission.CALL_PHONE } );
    }

    private void startCalling() {
        // The permission is checked again before placing the call. The analytics event is logged
        // only when the call starts.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-0000-0000"));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
            MobclickAgent.onEvent(this,"contact");        //联系客服
        }
    }
    /**
     * 联系客服
     */
    private void dialogCallCustomerService() {
        // Confirming leads to the permission request, which leads to the call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("修改已审核通过的店铺信息需要联系客服，是否继续？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getPermssion();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
