/*
 * Runs a registration screen where the user enters a phone number, an SMS code, a password twice
 * and an invite code, then submits them through UserLogic. init binds the views and creates
 * UserLogic. OnClick validates the input and starts requests tagged with resource ids, and
 * onSuccess and onFail handle the replies by those same ids. A 60-second CountDownTimer and the
 * showTime flag gate repeated code requests, and both are reset when a request fails or
 * registration succeeds. The class also holds a three-level province, city and county wheel dialog
 * built from area results, which it can save to external storage, and a registration-done dialog.
 */
package com.ixsanex.ui.user;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.edittext.CleanableEditText;
import com.ixsanex.frame.ui.view.wheelview.OnWheelChangedListener;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AreaBean;
import com.ixsanex.ui.user.adapter.CityTextAdapter;
import com.ixsanex.ui.user.adapter.CountyTextAdapter;
import com.ixsanex.ui.user.adapter.ProvinceTextAdapter;
import com.ixsanex.ui.user.task.AreaTask;
import com.ixsanex.util.GsonUtils;
import com.ixsanex.util.MD5Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EnterActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.et_phone)
    CleanableEditText etPhone;
    @Bind(R.id.et_code)
    CleanableEditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_name)
    CleanableEditText etName;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.et_password_again)
    CleanableEditText etPasswordAgain;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.et_yao_code)
    CleanableEditText etYaoCode;
    @Bind(R.id.tv_need_code)
    TextView tvNeedCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Whether each password field currently shows plain text. Both start false, matching the
     * hidden input type set in init.
     */
    private boolean eyeOpen1 = false;
    private boolean eyeOpen2 = false;
    /**
     * Counts down 60000 ms in 1000 ms steps.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division shows whole seconds left; for example, l = 42500 gives 42 and the
            // label reads "42秒".
            tvCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // On finish it restores the label and clears showTime, so a new code can be requested.
            tvCode.setText("获取验证码");
            showTime = false;
        }
    };
    /**
     * True while a code countdown runs; the tv_code branch of OnClick sends nothing while it is
     * set.
     */
    private boolean showTime = false;
    private Dialog dialogAddress;
    private View inflate;
    private WheelView wheelViewOne;
    private WheelView wheelViewTwo;
    private WheelView wheelViewThree;
    private TextView tvCancle;
    private TextView tvSure;
    /**
     * Committed region codes. They take the old* values only when the dialog's confirm view is
     * tapped.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    /**
     * Pending region codes that follow the wheels as they turn. Cancelling the dialog leaves them
     * out of the committed codes.
     */
    private String oldprovinceCode = "";
    private String oldcityCode = "";
    private String oldcountyCode = "";
    private String selectAddress = "";
    /**
     * Names at the current province, city and county wheel positions, kept in step with the
     * pending codes.
     */
    private String name1 = "";
    private String name2 = "";
    private String name3 = "";
    /**
     * Last position reported by the city wheel.
     */
    private int indexCity = 0;
    /**
     * Province list; each entry holds its cities through getList, and each city holds its counties
     * the same way.
     */
    private List<AreaBean> areabeans = new ArrayList<>();
    private List<AreaBean> cityInfos = new ArrayList<>();
    private List<AreaBean> countyInfos = new ArrayList<>();
    private ProvinceTextAdapter provinceTextAdapter;
    private CityTextAdapter cityTextAdapter;
    private CountyTextAdapter countyTextAdapter;
    private Button btnOk;
    private Dialog dialogEnter;
    /**
     * Created in init and used for every request; replies come back to onSuccess and onFail.
     */
    private UserLogic userLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound views. Cancelling the timer stops ticks that would otherwise call
        // setText on the now-null tvCode.
        ButterKnife.unbind(this);//解除绑定
        timer.cancel();//销毁
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_enter;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.white));
    }

    @Override
    public void init() {
        // Must run before any bound field is used below; it fills the fields through
        // EnterActivity$$ViewBinder.
        ButterKnife.bind(this);
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.enter));
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        // etName is the first password field. Both fields start hidden, which matches eyeOpen1 and
        // eyeOpen2 being false.
        etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_code, R.id.iv_one, R.id.linear_back, R.id.iv_two,R.id.tv_need_code,R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run in screen order and stop at the first failure, so each tap shows
                // at most one toast.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast(getString(R.string.input_phone));
                    return;
                }
                // The trimmed length must be exactly 11, so surrounding spaces are ignored. Only
                // the length is tested, not whether the characters are digits.
                if (etPhone.getText().toString().trim().length() != 11) {
                    showToast(getString(R.string.input_right_phone));
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast(getString(R.string.input_code));
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast(getString(R.string.input_password));
                    return;
                }
                // The length limits use trimmed text: 5 characters is refused, 6 through 16 pass,
                // and 17 is refused.
                if (etName.getText().toString().trim().length() < 6) {
                    showToast("密码长度不能低于6位");
                    return;
                }
                if (etName.getText().toString().trim().length() > 16) {
                    showToast("密码长度不能高于16位");
                    return;
                }
                if (TextUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    showToast("请重复输入密码");
                    return;
                }

                // The repeated field gets the same 6 to 16 limits on its own. A mismatch is
                // reported only after both fields pass.
                if (etPasswordAgain.getText().toString().trim().length() < 6) {
                    showToast("密码长度不能低于6位");
                    return;
                }
                if (etPasswordAgain.getText().toString().trim().length() > 16) {
                    showToast("密码长度不能高于16位");
                    return;
                }

                // Equality compares untrimmed text. A trailing space in only one field fails here,
                // even though both fields passed the trimmed length checks.
                if (!etPasswordAgain.getText().toString().equals(etName.getText().toString())) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                // The invite code is required; any non-empty text passes.
                if(TextUtils.isEmpty(etYaoCode.getText().toString())){
                    showToast("请输入邀请码");
                    return;
                }

                //注册
                showProgress("正在注册,请稍后...");
               // Phone, code and invite code are sent trimmed, and the password is trimmed and
               // then passed through getMD5. The reply arrives in onSuccess or onFail under
               // R.id.userRegister, and both paths hide the progress shown above.
               userLogic.userRegister(R.id.userRegister,etPhone.getText().toString().trim(),getMD5(etName.getText().toString().trim()),etCode.getText().toString().trim(),
                       etYaoCode.getText().toString().trim());

                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_code:
                // The same phone checks as submit run here, so no code request goes out for an
                // empty or wrong-length number.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(getString(R.string.input_phone));
                    return;
                }
                if (etPhone.getText().toString().trim().length() != 11) {
                    showToast(getString(R.string.input_right_phone));
                    return;
                }
                // showTime blocks a second request while the countdown runs. The timer starts
                // before the request so the label changes at once, and onFail undoes both if
                // sending fails.
                if (showTime == false) {
                    //发送验证码
                    timer.start();
                    showTime = true;
                    // The reply is handled under R.id.sendCode, where both outcomes show the
                    // server's description.
                    userLogic.sendCode(R.id.sendCode, "1", "1", etPhone.getText().toString().trim());
                }
                break;
            case R.id.iv_one:
                // Each tap swaps the input variation between hidden and visible password and
                // switches the icon to match. The flag records which state is showing.
                if (eyeOpen1 == true) {
                    etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeOpen1 = false;
                    ivOne.setBackgroundResource(R.drawable.eye_close);
                } else {
                    etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeOpen1 = true;
                    ivOne.setBackgroundResource(R.drawable.eye_open);
                }
                break;
            case R.id.iv_two:
                if (eyeOpen2 == true) {
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeOpen2 = false;
                    ivTwo.setBackgroundResource(R.drawable.eye_close);
                } else {
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeOpen2 = true;
                    ivTwo.setBackgroundResource(R.drawable.eye_open);
                }
                break;
            case R.id.tv_need_code:
                // Opens GetCodeActivity without finishing this screen, so the entered text stays.
                switchTo(this, GetCodeActivity.class);
                break;

        }

    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to InfoResult for every case. msg.what is the id passed when the request
        // was started.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.areaTask:
                // A null list from the areaTask request falls back to a second request under
                // areaTaskInternet, with a progress message. Otherwise the dialog is built right
                // away.
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                if(areabeans == null){
                    showProgress("正在获取地址信息....");
                    userLogic.getAreaTask(R.id.areaTaskInternet);
                }else {
                    CreateDialog();
                }
                break;
            case R.id.areaTaskInternet:
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                // Saves the fetched list before building the dialog. The file location comes from
                // AreaTask's constants.
                writeArea(areabeans);
                hideProgress();
                CreateDialog();
                break;
            case R.id.sendCode:
                showToast(infoResult.getDesc());
                break;
            case R.id.userRegister:
                // Clears the shop id and stored user info, stops the countdown and closes the
                // screen.
                AppDroid.getInstance().setShopID("");
                AppDroid.getInstance().setUserInfo(null);
                hideProgress();
                tvCode.setText("获取验证码");
                showTime = false;
                timer.cancel();
                showToast("注册成功");
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            // Resets the label, the flag and the timer, so the user can ask for a new code at
            // once.
            case R.id.sendCode:
                showToast(infoResult.getDesc());
                tvCode.setText("获取验证码");
                showTime = false;
                timer.cancel();
                break;
            case R.id.userRegister:
                // A failed registration also resets the countdown, which allows a fresh code
                // request before retrying.
                hideProgress();
                showToast(infoResult.getDesc());
                tvCode.setText("获取验证码");
                showTime = false;
                timer.cancel();
                break;
        }

    }

    @SuppressWarnings("deprecation")
    public void CreateDialog() {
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
                public void onClick(View v) {
                    dialogAddress.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String areatext = "";
                    if (cityInfos != null && cityInfos.size() > 0) {
                        // Joins the three names and drops each occurrence of "市辖区"; for example,
                        // "A" + "市辖区" + "B" splits into "A" and "B" and rejoins as "AB".
                        String[] addre = (name1 + name2 + name3).split("市辖区");
                        areatext = "";
                        for (int i = 0; i < addre.length; i++) {
                            areatext += addre[i];
                        }
                    }
                    // Copies the pending codes into the committed ones. The cancel view dismisses
                    // without doing this.
                    countyCode = oldcountyCode;
                    cityCode = oldcityCode;
                    provinceCode = oldprovinceCode;
                    dialogAddress.dismiss();
                }
            });
            // The wheels start on the first province, its cities and its first city's counties.
            // This needs areabeans, its first entry's city list and that first city's county list
            // to be non-empty here.
            provinceTextAdapter = new ProvinceTextAdapter(this, (ArrayList) areabeans, 0, 14, 12);
            wheelViewOne.setVisibleItems(5);
            wheelViewOne.setViewAdapter(provinceTextAdapter);
            cityInfos = areabeans.get(0).getList();
            cityTextAdapter = new CityTextAdapter(this, (ArrayList) cityInfos, 0, 14, 12);
            wheelViewTwo.setVisibleItems(5);
            wheelViewTwo.setViewAdapter(cityTextAdapter);
            countyInfos = areabeans.get(0).getList().get(0).getList();
            countyTextAdapter = new CountyTextAdapter(this, (ArrayList) countyInfos, 0, 14, 12);
            wheelViewThree.setVisibleItems(5);
            wheelViewThree.setViewAdapter(countyTextAdapter);
            wheelViewOne.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A province change reloads the city wheel at position 0 and the county wheel
                    // with that first city's counties. It resets the pending codes and names to
                    // those first entries, or to empty strings when a level has no entries.
                    int index = newValue;
                    if (areabeans.size() != 0) {
                        oldprovinceCode = areabeans.get(index).getCode();
                        name1 = areabeans.get(index).getName();
                        cityInfos = areabeans.get(index).getList();

                        if (cityInfos.size() != 0) {
                            oldcityCode = cityInfos.get(0).getCode();
                            name2 = cityInfos.get(0).getName();
                            cityTextAdapter = new CityTextAdapter(EnterActivity.this, (ArrayList) cityInfos, 0, 14, 12);
                            wheelViewTwo.setViewAdapter(cityTextAdapter);
                            wheelViewTwo.setCurrentItem(0);
                            countyInfos = cityInfos.get(0).getList();
                            if (countyInfos.size() != 0) {
                                oldcountyCode = countyInfos.get(0).getCode();
                                name3 = countyInfos.get(0).getName();
                                selectAddress = countyInfos.get(0).getName();
                                countyTextAdapter = new CountyTextAdapter(EnterActivity.this, (ArrayList) countyInfos, 0, 14, 12);
                                wheelViewThree.setViewAdapter(countyTextAdapter);
                                wheelViewThree.setCurrentItem(0);
                            } else {
                                oldcountyCode = "";
                                name3 = "";
                                countyTextAdapter = new CountyTextAdapter(EnterActivity.this, (ArrayList) countyInfos, 0, 14, 12);
                                wheelViewThree.setViewAdapter(countyTextAdapter);
                            }
                        } else {
                            oldcityCode = "";
                            name2 = "";
                            oldcountyCode = "";
                            name3 = "";
                            countyInfos = new ArrayList<>();
                            cityTextAdapter = new CityTextAdapter(EnterActivity.this, (ArrayList) cityInfos, 0, 14, 12);
                            wheelViewTwo.setViewAdapter(cityTextAdapter);
                            countyTextAdapter = new CountyTextAdapter(EnterActivity.this, (ArrayList) countyInfos, 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                        }
                    }
                }
            });
            wheelViewTwo.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A city change reloads only the county wheel at position 0 and points the
                    // pending county at its first entry, or at empty strings when the city has
                    // none.
                    indexCity = newValue;
                    if (cityInfos.size() != 0) {
                        oldcityCode = cityInfos.get(indexCity).getCode();
                        name2 = cityInfos.get(indexCity).getName();
                        countyInfos = cityInfos.get(newValue).getList();
                        if (countyInfos.size() != 0) {
                            oldcountyCode = countyInfos.get(0).getCode();
                            name3 = countyInfos.get(0).getName();
                            selectAddress = countyInfos.get(0).getName();
                            countyTextAdapter = new CountyTextAdapter(EnterActivity.this, (ArrayList) countyInfos, 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                            wheelViewThree.setCurrentItem(0);
                        } else {
                            oldcountyCode = "";
                            name3 = "";
                            countyTextAdapter = new CountyTextAdapter(EnterActivity.this, (ArrayList) countyInfos, 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                        }
                    }
                }
            });
            wheelViewThree.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A county change only updates the pending county code and the names; the
                    // other wheels stay as they are.
                    if (countyInfos.size() != 0) {
                        oldcountyCode = countyInfos.get(newValue).getCode();
                        selectAddress = countyInfos.get(newValue).getName();
                        name3 = countyInfos.get(newValue).getName();
                    }
                }
            });
            dialogAddress.setContentView(inflate);
            Window dialogWindow = dialogAddress.getWindow();
            // Anchors the sheet to the bottom of the screen and widens it to the full display
            // width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }

    }

    private void writeArea(List<AreaBean> areaBeans) {
        // Serializes the list with Gson and writes it to AreaTask.AREA_FILE under
        // AreaTask.AREA_DIR on external storage. Nothing is written when storage is not mounted.
        String area = GsonUtils.getInstance().toJson(areaBeans);
        // 判断当前设备是否有SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //目录路径
            String path = Environment.getExternalStorageDirectory() + "/" + AreaTask.AREA_DIR;
            //文件路径
            File file = new File(path, AreaTask.AREA_FILE);
            //创建目录
            if (!file.exists()) {
                // Creates any missing parent directories before the file. A failure is printed,
                // and the write below is still tried.
                File dir = new File(file.getParent());
                dir.mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            byte[] bytes = area.getBytes();
            int len = area != null ? bytes.length : 0;
            FileOutputStream outStream = null;
            try {
                // FileOutputStream without append truncates, so each call replaces the whole file.
                // Exceptions are printed and swallowed, so the caller goes on to build the dialog
                // either way.
                outStream = new FileOutputStream(file.getPath());
                outStream.write(bytes, 0, len);
                outStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the completion dialog and shows it on the first call; later calls show it again only
     * if it is hidden. Tapping outside does not close it, and its OK button finishes the activity.
     * It reassigns the inflate field that CreateDialog also uses.
     */
    public void showEnerDialog() {
        if (dialogEnter == null) {
            dialogEnter = new Dialog(this, R.style.ActionDialogEnter);
            inflate = LayoutInflater.from(this).inflate(R.layout.dialog_register_ok, null);
            btnOk = (Button) inflate.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            dialogEnter.setContentView(inflate);
            dialogEnter.getWindow().setGravity(Gravity.CENTER);
            dialogEnter.setCanceledOnTouchOutside(false);
            dialogEnter.show();
        } else {
            if (!dialogEnter.isShowing()) {
                dialogEnter.show();
            }
        }
    }

    @Override
    public String getMD5(String val) {
        // Hashes the value with MD5Utils.toMD5, then reorders the result through the private
        // getString.
        return getString(MD5Utils.toMD5(val));
    }

    /**
     * Overloads the inherited getString(int), so calls that pass a resource id still reach the
     * platform method. It moves the first two characters to the end: "abcdef" gives "cdefab". Null
     * or empty input returns "", and non-empty input must have at least two characters.
     */
    private String getString(String val) {
        String outHex = "";
        int n = 0;
        if (!TextUtils.isEmpty(val)) {
            //把数据进行分割
             outHex = val.substring(0,2);
             n = val.length();
            String hex = val.substring(2,n);
            outHex = hex + outHex;
        }
        return outHex;
    }

}
