/*
 * Collects a name, a phone number and a province/city/county choice, then submits them through
 * UserLogic.applyCode. init starts AreaTask, and its result arrives in onSuccess keyed by
 * msg.what. If that result is null, the area tree is fetched from the network, cached to external
 * storage by writeArea, and the picker is built. CreateDialog wires three wheels whose listeners
 * keep a pending choice in the old* codes and name1..name3. The confirm button copies the pending
 * choice into the codes that submit sends. Tapping the city field shows the dialog, or reloads
 * areas when none are held yet.
 */
package com.ixsanex.ui.user;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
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
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Request ids passed to UserLogic and AreaTask are R.id values that come back as msg.what in
 * onSuccess and onFail, so each new request needs its own case there.
 */
public class GetCodeActivity  extends BaseActivity {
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
    @Bind(R.id.et_name)
    CleanableEditText etName;
    @Bind(R.id.et_phone)
    CleanableEditText etPhone;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.tv_city)
    TextView tvCity;

    /**
     * Committed codes sent by applyCode. They stay empty until the confirm button in the picker
     * copies the pending codes in.
     */
    private String provinceCode="";
    private String cityCode="";
    private String countyCode="";

    /**
     * Pending codes, updated as wheels turn and first set from the first rows when the picker is
     * built. Cancel leaves them as they are, so a later confirm commits them even without further
     * wheel movement.
     */
    private String oldprovinceCode="";
    private String oldcityCode="";
    private String oldcountyCode="";
    private String selectAddress = "";
    private WheelView wheelViewOne;  //省
    private WheelView wheelViewTwo;   //市
    private WheelView wheelViewThree;   //区
    private Dialog dialogAddress;    //选择地址弹出层   ---省市区 文本格式
    private View inflate;        //选择地址布局
    private ProvinceTextAdapter provinceTextAdapter;
    private CityTextAdapter cityTextAdapter;
    private CountyTextAdapter countyTextAdapter;
    private TextView tvCancle;
    private TextView tvSure;
    /**
     * Pending names, joined into the tvCity text on confirm. A level with no entries leaves its
     * name empty.
     */
    private String name1="",name2="",name3="";
    private int indexCity=0;
    /**
     * Province list, each entry holding its cities through getList, and each city its counties. It
     * is replaced wholesale by task results and may become null when the local result is null.
     */
    private List<AreaBean> areabeans=new ArrayList<>();
    /**
     * Lists currently shown in the city and county wheels; the wheel listeners index into these
     * with the wheel position.
     */
    private List<AreaBean> cityInfos=new ArrayList<>();
    private List<AreaBean> countyInfos=new ArrayList<>();
    private AreaTask areaTask;
    private UserLogic userLogic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, clearing the bound view fields through the generated
        // binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_code;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name so the analytics library can pair them.
        MobclickAgent.onPageStart("GetCodeActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GetCodeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void init() {
        // Must run before any bound field is used, or tvTitle and the others are still null.
        ButterKnife.bind(this);
        tvTitle.setText("申请邀请码");
        linearBack.setVisibility(View.VISIBLE);
        userLogic=new UserLogic(this);
        // The area load runs as soon as the screen opens, so the picker is usually ready before
        // the city field is tapped.
        areaTask = new AreaTask(this, R.id.areaTask, this);
        areaTask.run();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.black));
    }

    @Override
    public void loadData() {

    }
    @OnClick({R.id.btn_submit,R.id.tv_city,R.id.linear_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // Checks run in order: name, phone, then city text, and the first empty one shows
                // a toast and stops. The codes sent are whatever was last confirmed in the picker.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    showToast("请输入姓名");
                }else if(TextUtils.isEmpty(etPhone.getText().toString())){
                    showToast(getString(R.string.input_phone));
                }else if(TextUtils.isEmpty(tvCity.getText().toString())){
                    showToast("请选择城市");
                }else{
                    // The progress indicator is hidden again by the applyCode case in either
                    // onSuccess or onFail.
                    showProgress("正在提交,请稍后...");
                    userLogic.applyCode(R.id.applyCode,etPhone.getText().toString(),etName.getText().toString(),
                            provinceCode,cityCode,countyCode);
                }

                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_city:
                // With areas held but CreateDialog not yet run, dialogAddress is null and the tap
                // does nothing. With no areas, the local load is retried instead.
                if (areabeans != null && areabeans.size() != 0) {
                    if (dialogAddress != null && !dialogAddress.isShowing()) {
                        dialogAddress.show();
                    }
                } else {
                    areaTask.run();
                }
                break;
        }
    }
    @Override
    public void onSuccess(Message msg) {
        // The cast runs for every message, so each request handled here must deliver an InfoResult
        // in msg.obj.
        InfoResult infoResult= (InfoResult)msg.obj;
        switch (msg.what){
            case R.id.applyCode:
                hideProgress();
                finish();
                break;
            case R.id.areaTask:
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                // The network request uses a different id, so its answer lands in the
                // areaTaskInternet case, not back here.
                if (areabeans == null) {// 数据为空 从网络更新
                    showProgress("正在获取地址信息....");
                    userLogic.getAreaTask(R.id.areaTaskInternet);
                } else {
                    CreateDialog();
                }
                break;
            case R.id.areaTaskInternet:// 从网络获取地址成功
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                // The fresh list is cached before the picker is built, under the directory and
                // file names AreaTask exposes.
                writeArea(areabeans);
                hideProgress();
                CreateDialog();
                break;
        }
    }
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult= (InfoResult)msg.obj;
        switch (msg.what){
            case R.id.applyCode:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            // Network failure only hides progress. areabeans keeps the null from the local result,
            // so the next city tap reruns areaTask.
            case R.id.areaTaskInternet:
                hideProgress();
                break;
        }
    }
    /**
     * Builds the area picker only once; later calls leave it unchanged, so a newer areabeans list
     * does not refresh the wheels. Expects at least one province whose first city has a county,
     * since the first rows are read with get(0).
     */
    public void CreateDialog() {
        if (dialogAddress == null) {
            dialogAddress = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.changeaddress_pop_layout, null);
            wheelViewOne = (WheelView) inflate.findViewById(R.id.wv_address_province);
            wheelViewTwo = (WheelView) inflate.findViewById(R.id.wv_address_city);
            wheelViewThree= (WheelView) inflate.findViewById(R.id.wv_address_area);

            tvCancle = (TextView) inflate.findViewById(R.id.tv_cancel);
            tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only hides the dialog. The wheels and pending values are kept for the
                    // next time it is shown.
                    dialogAddress.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text is only rebuilt when the current province has cities. Splitting on the
                    // literal and concatenating the pieces removes each occurrence, so names "X",
                    // "市辖区", "Y" give "XY".
                    if (cityInfos != null && cityInfos.size() > 0) {
                        String addre[] = (name1 + name2 + name3).split("市辖区");
                        String areatext = "";
                        for (int i = 0; i < addre.length; i++) {
                            areatext += addre[i];
                        }
                        tvCity.setText(areatext);
                    }
                    // The codes are committed even when the text branch above was skipped, leaving
                    // empty city and county codes.
                    countyCode=oldcountyCode;
                    cityCode=oldcityCode;
                    provinceCode=oldprovinceCode;
                    dialogAddress.dismiss();
                }
            });

            // The province wheel holds the whole list and shows five rows at a time, as do the
            // other two wheels.
            provinceTextAdapter = new ProvinceTextAdapter(this, ((ArrayList<AreaBean>) areabeans), 0,14, 12);
            wheelViewOne.setVisibleItems(5);
            wheelViewOne.setViewAdapter(provinceTextAdapter);

            cityInfos = areabeans.get(0).getList();
            cityTextAdapter = new CityTextAdapter(this, ((ArrayList<AreaBean>) cityInfos), 0, 14, 12);
            wheelViewTwo.setVisibleItems(5);
            wheelViewTwo.setViewAdapter(cityTextAdapter);

            countyInfos = areabeans.get(0).getList().get(0).getList();
            countyTextAdapter = new CountyTextAdapter(this, ((ArrayList<AreaBean>) countyInfos), 0, 14, 12);
            wheelViewThree.setVisibleItems(5);
            wheelViewThree.setViewAdapter(countyTextAdapter);
            // The rows shown first are the pending choice until a wheel turns.
            oldprovinceCode=areabeans.get(0).getCode();
            name1=areabeans.get(0).getName();
            oldcityCode=cityInfos.get(0).getCode();
            name2=cityInfos.get(0).getName();
            oldcountyCode=countyInfos.get(0).getCode();
            name3=countyInfos.get(0).getName();
            wheelViewOne.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A new province resets the city and county wheels to that province's lists at
                    // row 0 and sets the pending values to those first entries. For example,
                    // moving to index 2, whose cities are [c0, c1], makes c0 and c0's first county
                    // pending. With no cities, the pending city and county are cleared and both
                    // lower wheels get empty lists.
                    int index = newValue;
                    if (areabeans.size() != 0) {
                        oldprovinceCode=areabeans.get(index).getCode();
                        name1=areabeans.get(index).getName();
                        cityInfos=areabeans.get(index).getList();
                        if (cityInfos.size() != 0) {
                            oldcityCode=cityInfos.get(0).getCode();
                            name2=cityInfos.get(0).getName();
                            cityTextAdapter = new CityTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) cityInfos), 0, 14, 12);
                            wheelViewTwo.setViewAdapter(cityTextAdapter);
                            // Returns the city wheel to row 0 so its position matches the pending
                            // city chosen above.
                            wheelViewTwo.setCurrentItem(0);

                            countyInfos=cityInfos.get(0).getList();
                            if (countyInfos.size() != 0) {
                                oldcountyCode=countyInfos.get(0).getCode();
                                name3=countyInfos.get(0).getName();
                                selectAddress = countyInfos.get(0).getName();
                                countyTextAdapter = new CountyTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) countyInfos), 0, 14, 12);
                                wheelViewThree.setViewAdapter(countyTextAdapter);
                                wheelViewThree.setCurrentItem(0);
                            } else {
                                oldcountyCode="";
                                name3="";
                                countyTextAdapter = new CountyTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) countyInfos), 0, 14, 12);
                                wheelViewThree.setViewAdapter(countyTextAdapter);
                            }
                        } else {
                            oldcityCode="";
                            name2="";
                            oldcountyCode="";
                            name3="";
                            countyInfos=new ArrayList<>();
                            cityTextAdapter = new CityTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) cityInfos), 0, 14, 12);
                            wheelViewTwo.setViewAdapter(cityTextAdapter);
                            countyTextAdapter = new CountyTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) countyInfos), 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                        }
                    }
                }
            });
            wheelViewTwo.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // The position indexes cityInfos, which always belongs to the province the
                    // first wheel last selected. A city change then resets only the county wheel.
                    indexCity = newValue;
                    if (cityInfos.size() != 0) {
                        oldcityCode=cityInfos.get(indexCity).getCode();
                        name2=cityInfos.get(indexCity).getName();
                        countyInfos=cityInfos.get(newValue).getList();
                        if (countyInfos.size() != 0) {
                            oldcountyCode=countyInfos.get(0).getCode();
                            name3=countyInfos.get(0).getName();
                            selectAddress = countyInfos.get(0).getName();
                            countyTextAdapter = new CountyTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) countyInfos), 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                            wheelViewThree.setCurrentItem(0);
                        } else {
                            oldcountyCode="";
                            name3="";
                            countyTextAdapter = new CountyTextAdapter(GetCodeActivity.this, ((ArrayList<AreaBean>) countyInfos), 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                        }
                    }
                }
            });
            wheelViewThree.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Only the county level changes here; the province and city pending values
                    // stay as they were.
                    if (countyInfos.size() != 0) {
                        oldcountyCode=countyInfos.get(newValue).getCode();
                        selectAddress = countyInfos.get(newValue).getName();
                        name3=countyInfos.get(newValue).getName();
                    }
                }
            });

            dialogAddress.setContentView(inflate);
            Window dialogWindow = dialogAddress.getWindow();
            // The sheet sits at the bottom and is stretched to the full display width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Serializes the list to JSON and writes it only when external storage is mounted; otherwise
     * nothing is cached. Errors are printed and not passed on, so the caller always goes on to
     * build the picker.
     */
    private void writeArea(List<AreaBean> areaBeans) {
            String area=GsonUtils.getInstance().toJson(areaBeans);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String filePath =Environment.getExternalStorageDirectory()+"/" + AreaTask.AREA_DIR;
                File file = new File(filePath, AreaTask.AREA_FILE);
                // Parent directories and the file are created only when the file is missing. An
                // existing file is reused.
                if (!file.exists()) {
                    File dir = new File(file.getParent());
                    dir.mkdirs();
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // getBytes uses the platform default charset, so whatever reads the cache must
                // decode with the same one.
                byte[] bytes = area.getBytes();
                int length = bytes.length;
                FileOutputStream fos = null;
                try {
                    // Opened without append, so each call replaces the previous cached content.
                    fos = new FileOutputStream(file.getPath());
                    fos.write(bytes, 0, length);
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
}
