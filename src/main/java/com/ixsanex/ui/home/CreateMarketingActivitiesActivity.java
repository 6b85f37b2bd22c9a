/*
 * Screen for creating a marketing activity: the user enters a name, two price fields and notes,
 * opens a project picker and a date-range picker, then submits. Chosen projects and dates arrive
 * as MsgBean messages in handlerMeg, which fills selectPros, sp_inday and sp_outday and resizes
 * the project grid. The submit branch of OnClick checks the inputs in order and rejects a price
 * that is not below each project's unit price. It then joins the selected project ids into
 * projectId and opens a confirmation dialog whose confirm button sends createNewPro through
 * HomeLogic. onSuccess and onFail receive that request's result by its id.
 */
package com.ixsanex.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.ui.home.adapter.ProAdapter;
import com.ixsanex.ui.project.SelectProActivity;
import com.ixsanex.util.screen.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建营销活动
 */
public class CreateMarketingActivitiesActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.ll_select_pro)
    LinearLayout llSelectPro;
    @Bind(R.id.tv_time_start)
    TextView tvTimeStart;
    @Bind(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @Bind(R.id.tv_price)
    EditText tvPrice;
    @Bind(R.id.tv_price_liaocheng)
    EditText tvPriceLiaocheng;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.ll_recycle)
    LinearLayout llRecycle;
    @Bind(R.id.tv_event_notes)
    EditText tvEventNotes;
    private HomeLogic homeLogic;
    /**
     * Both stay empty until an "80" message arrives, and an empty sp_inday blocks submission.
     */
    private String sp_inday = "",sp_outday="";
    private GridLayoutManager gridLayoutManager;
    private ProAdapter proAdapter;
    /**
     * init hands this same list object to ProAdapter. handlerMeg later replaces the reference, so
     * each new list must be passed back to the adapter with setDataSource.
     */
    private List<ProjectBean> selectPros = new ArrayList<>();//已选项目
    /**
     * Set only in the submit branch just before dialog() runs, and read by the dialog's confirm
     * button.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_marketing_activities;
    }

    @Override
    public void init() {
        // Binding must come first, because every following line uses fields that stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // The keyboard allows digits and a decimal point, but the submit branch still parses the
        // price with Double.valueOf.
        tvPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvPriceLiaocheng.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        homeLogic=new HomeLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("创建活动");

        // Two columns; the height arithmetic in handlerMeg assumes this column count.
        gridLayoutManager = new GridLayoutManager(CreateMarketingActivitiesActivity.this, 2);
        recycler.setLayoutManager(gridLayoutManager);
        proAdapter = new ProAdapter(CreateMarketingActivitiesActivity.this, selectPros, R.layout.activity_create_activity_pro_item, CreateMarketingActivitiesActivity.this);
        recycler.setAdapter(proAdapter);

        // emojiFilter rejects any insertion that contains a matching character, and LengthFilter
        // caps the name at 20 chars and the notes at 300. emojiFilter is already set here because
        // field initializers run at construction, before init.
        etName.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(20)});
        tvEventNotes.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(300)});
    }

    @Override
    public void loadData() {

    }

    @OnClick({ R.id.ll_select_pro, R.id.btn,R.id.ll_time_start,R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_select_pro:
                switchTo(CreateMarketingActivitiesActivity.this, SelectProActivity.class);
                break;
            case R.id.ll_time_start:
              // Passes the current range along, which is empty strings until handlerMeg has
              // received one.
              Intent intent=new Intent(CreateMarketingActivitiesActivity.this,SelectTimeActivity.class);
                intent.putExtra("sp_inday",sp_inday);
                intent.putExtra("sp_outday",sp_outday);
                startActivity(intent);
                break;
            case R.id.btn:
                // The checks run in order, and the first failure shows its toast and stops. Only
                // sp_inday is tested, since handlerMeg sets sp_outday together with it.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    showToast("请输入活动名称");
                }
                else if(selectPros==null||selectPros.size()==0){
                    showToast("请选择项目");
                }
                else if(TextUtils.isEmpty(sp_inday)){
                    showToast("请选择活动时间");
                }
                else if(TextUtils.isEmpty(tvPrice.getText().toString())){
                    showToast("请选择活动单价");
                }
                else if(TextUtils.isEmpty(tvEventNotes.getText().toString())){
                    showToast("请输入活动介绍规则,注意事项");
                }
                else{
                    //价格不能高于原价
                    double price;
                    // Text that does not parse, such as ".", gets the same prompt as an empty
                    // price.
                    try{
                        price=Double.valueOf(tvPrice.getText().toString().trim());
                    }catch(NumberFormatException e){
                        showToast("请选择活动单价");
                        return;
                    }
                    double unitPrice=0;
                    for(int i=0;i<selectPros.size();i++){
                        if(TextUtils.isEmpty(selectPros.get(i).getUnitPrice())){
                            continue;
                        }
                        unitPrice=Double.valueOf(selectPros.get(i).getUnitPrice());
                        // The activity price must be strictly below each project's unit price, and
                        // projects with no unit price are skipped. For example, price 80 against
                        // unit prices 100 and 80 fails on the second, since 80 >= 80.
                        if(price>=unitPrice){
                            showToast("活动项目单价不得高于原价");
                            return;
                        }
                    }
                    //拼接项目id
                    StringBuffer stringBuffer = new StringBuffer();
                    // Only projects whose isSelect is true contribute. Ids 3 and 7 build "3,7,",
                    // and the substring below drops the trailing comma to give "3,7".
                    for (int i = 0; i < selectPros.size(); i++) {
                        if (selectPros.get(i).isSelect()) {
                            stringBuffer.append(selectPros.get(i).getId());
                            stringBuffer.append(",");
                        }
                    }
                    String ids = stringBuffer.toString();
                    projectId = ids.substring(0, ids.length() - 1);

                    //点击确定后，请求接口。
                    dialog();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.iv_del:
                // object is the adapter position of the item whose delete icon was tapped.
                int position=(int)object;
                selectPros.remove(position);
                proAdapter.setDataSource(selectPros);
                proAdapter.notifyDataSetChanged();
                // With no projects left, the wrapper is set to a fixed 30 (LayoutParams sizes are
                // in pixels, not dp); otherwise it wraps its content.
                if(selectPros.size()==0){
                    LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30);
                    llRecycle.setLayoutParams(linearParams);
                }else {
                    LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llRecycle.setLayoutParams(linearParams);
                }
                break;
        }
    }
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String msgid=msgBean.getFlag();
        // Flag "80" carries the start day in object and the end day in otherObject, shown as
        // "start - end".
        if(msgid.equals("80")){
            sp_inday=(String)msgBean.getObject();
            sp_outday=(String)msgBean.getOtherObject();
            tvTimeStart.setText(sp_inday+" - "+sp_outday);
        }
        else if(msgid.equals("29")){
            // This is an unchecked cast. If the list is null or empty, the field is replaced but
            // the adapter and layout are left alone; the null check in the submit branch covers
            // this field becoming null here.
            selectPros= (List<ProjectBean>) msgBean.getObject();
            if (selectPros != null && selectPros.size() > 0) {
                LinearLayout.LayoutParams linearParams2 =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llRecycle.setLayoutParams(linearParams2);
                //设置recycleView 的高度
                if(selectPros.size()==1){
                    int height= DensityUtils.getInstance().dpToPx(50);///一排
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) recycler.getLayoutParams();
                    linearParams.height=height;
                    recycler.setLayoutParams(linearParams);
                }else {
                    //判断 总个数除以 列数 有无余数
                    int rows=selectPros.size()/2;
                    int remainder=selectPros.size()%2;
                    if(remainder==0){
                        int height= DensityUtils.getInstance().dpToPx(rows*50);
                        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) recycler.getLayoutParams();
                        linearParams.height=height;
                        recycler.setLayoutParams(linearParams);
                    }else {
                        int height= DensityUtils.getInstance().dpToPx((rows+1)*50);
                        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) recycler.getLayoutParams();
                        linearParams.height=height;
                        recycler.setLayoutParams(linearParams);
                    }
                }

                // The adapter still holds the previous list until it is given this one.
                proAdapter.setDataSource(selectPros);
                proAdapter.notifyDataSetChanged();
            }

        }


    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast before the id is checked, so an obj of another type would throw here.
        InfoResult infoResult=(InfoResult)msg.obj;
        switch (msg.what){
            case R.id.createNewPro:
                hideProgress();
                showToast(infoResult.getDesc());
                MsgBean msgBean=new MsgBean();
                // Flag "81" is posted on the event bus before the screen closes, so its
                // subscribers receive it.
                msgBean.setFlag("81");
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult=(InfoResult)msg.obj;
        switch (msg.what){
            case R.id.createNewPro:
                // On failure the screen stays open with its inputs, so the user can submit again.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }
    //活动一旦创建不可改变。
    protected void dialog() {
        // Nothing is sent unless the user confirms; cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("活动一旦创建不可更改,是否创建？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在创建,请稍后...");

                // R.id.createNewPro is the request id that onSuccess and onFail match against
                // msg.what. Each day string gets a midnight time suffix. The second price is sent
                // untrimmed and may be empty, since the submit branch never checks it.
                homeLogic.createNewPro(R.id.createNewPro,String.valueOf(AppDroid.getInstance().getUserInfo().getId()),
                                        AppDroid.getInstance().getShopID(),
                                        etName.getText().toString().trim(),
                                        sp_inday+" 00:00:00",
                                        sp_outday+" 00:00:00",
                                        tvPrice.getText().toString().trim(),
                                        tvPriceLiaocheng.getText().toString(),
                                        projectId,
                                        tvEventNotes.getText().toString().trim());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
//过滤emoji

private InputFilter emojiFilter = new InputFilter() {
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Only the inserted source is tested, not start..end or dest. Returning "" discards the
        // whole insertion when any match is found, so a paste with one matching character is
        // dropped entirely, while null accepts the text unchanged.
        Matcher emojiMatcher = emoji.matcher(source);
        if (emojiMatcher.find()) {
            return "";
        }
        return null;
    }
};
}
