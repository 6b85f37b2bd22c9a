/*
 * Shows the details of one project. init binds the views, sizes the image banner to a 16:9 strip
 * and reads the project id from the launching intent, and loadData asks ProjectLogic for the
 * details under the R.id.getProjectDetails request id. The result comes back through onSuccess or
 * onFail, keyed by msg.what, which either fill the banner with picture URLs and the text fields
 * through setData or show the error description. The back container closes the screen and the
 * right container opens AddProjectActivity for editing, while a message with flag "25" triggers a
 * fresh load.
 */
package com.ixsanex.ui.project;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.ixsanex.frame.ui.view.convenientbanner.ConvenientBanner;
import com.ixsanex.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.ixsanex.frame.ui.view.convenientbanner.listener.OnItemClickListener;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.PojectDetailsBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.ImageAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsActivity extends BaseActivity implements OptListener{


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
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_price_one)
    TextView tvPriceOne;
    @Bind(R.id.tv_price_two)
    TextView tvPriceTwo;
    @Bind(R.id.tv_pro_time)
    TextView tvProTime;
    @Bind(R.id.tv_price_liaocheng_one)
    TextView tvPriceLiaochengOne;
    @Bind(R.id.tv_price_liaocheng_two)
    TextView tvPriceLiaochengTwo;
    @Bind(R.id.tv_pro_liaocheng)
    TextView tvProLiaocheng;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_service_step)
    TextView tvServiceStep;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_applyPerson)
    TextView tvApplyPerson;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    private UserInfo userInfo;
    private TextView tv_title_GiveUp;

    /**
     * Starts empty, but init overwrites it with the intent extra, which is null when the caller
     * passed no "projectId"; that value feeds both the details request and the edit intent.
     */
    private String projectId="";
    private int position;
    /**
     * Created on the first showGiveUpDialog call and kept, together with its two buttons and title
     * view, for reuse on later calls.
     */
    private Dialog dialogGiveUp;
    private Button btnCancleGiveUp;
    private Button btnOkGiveUp;
    private ProjectLogic projectLogic;

    /**
     * Replaced wholesale by the bean's picture list on each successful load, so it can hold null
     * afterwards; onSuccess checks for that before reading it.
     */
    private List<PojectDetailsBean.PicListBean> picListEntityListInfos = new ArrayList<PojectDetailsBean.PicListBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the generated unbind, which nulls every bound view field, so calling methods on
        // those fields after this point would throw.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_details;
    }

    @Override
    public void init() {
        // Must come first: every bound field used below stays null until this call.
        ButterKnife.bind(this);

        int width = ScreenUtil.getInstance().getScreenWidth();
        // Integer division truncates before the multiply, so for a 1080-pixel width 1080/16 gives
        // 67 and the height is 603 rather than 607.
        int height = width / 16 * 9;

        // The cast assumes the banner's parent is a FrameLayout; any other parent would make it
        // throw ClassCastException.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) convenientBanner.getLayoutParams();
        linearParams.height = height;
        convenientBanner.setLayoutParams(linearParams);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("项目详情");
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");

        // loadData uses this instance, so loadData only works once init has run.
        projectLogic = new ProjectLogic(this);
        projectId = getIntent().getStringExtra("projectId");
        position = getIntent().getIntExtra("position",0);

    }

    @Override
    public void loadData() {
        // onSuccess and onFail match msg.what against this same id to pick the branch that handles
        // the response.
        projectLogic.getProjectDetails(R.id.getProjectDetails,projectId);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Editing reuses AddProjectActivity with flag 2 and the current id; the analytics
                // event is logged right after the launch is requested.
                Intent intent = new Intent(this, AddProjectActivity.class);
                intent.putExtra("flag", 2);
                intent.putExtra("projectId", projectId);
                intent.putExtra("from", "ProjectFragment");
                startActivity(intent);
                MobclickAgent.onEvent(this, "edit_project");
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // The cast happens before the switch, so every message arriving here has to carry an
        // InfoResult, whatever its request id.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getProjectDetails: {
                //项目详情请求
                PojectDetailsBean pojectDetailsBean = (PojectDetailsBean) infoResult.getExtraObj();
                // A null bean leaves the banner and all text fields exactly as they were.
                if (pojectDetailsBean != null) {
                    picListEntityListInfos = pojectDetailsBean.getPicList();
                    if (picListEntityListInfos != null && picListEntityListInfos.size() > 0) {
                        List<String> networkImages = new ArrayList<>();
                        for (int i = 0; i < picListEntityListInfos.size(); i++) {
                            // Each page URL is the picture prefix followed by the stored file
                            // path, so three pictures give three URLs in list order.
                            networkImages.add(Constants.IP_PORT_DEFAULT_PICTURE + picListEntityListInfos.get(i).getFilePath());
                        }
                        // ImageAdapter builds each page, the two drawables are the unselected and
                        // selected indicator dots, and startTurning advances a page every 2000 ms.
                        convenientBanner.setPages(new CBViewHolderCreator<ImageAdapter>() {
                            @Override
                            public ImageAdapter createHolder() {
                                return new ImageAdapter();
                            }
                        }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(2000);
                    } else {
                        // With no pictures the banner still gets exactly one page, the bare
                        // prefix, so it is never empty after a successful load.
                        List<String> networkImages = new ArrayList<>();
                        networkImages.add("" + Constants.IP_PORT_DEFAULT_PICTURE);
                        convenientBanner.setPages(new CBViewHolderCreator<ImageAdapter>() {
                            @Override
                            public ImageAdapter createHolder() {
                                return new ImageAdapter();
                            }
                        }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(2000);
                    }
                    // Reached on both picture branches, once the banner pages are set.
                    setData(pojectDetailsBean);
                }
            }
            break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            // Hides any progress indicator before toasting the description from the response.
            case R.id.deleteProject://删除项目
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getProjectDetails: {
                //项目详情
                showToast(infoResult.getDesc());
                // On failure the banner gets an empty page list, unlike the success path, which
                // always supplies at least one page.
                List<String> networkImages = new ArrayList<>();
                convenientBanner.setPages(new CBViewHolderCreator<ImageAdapter>() {
                    @Override
                    public ImageAdapter createHolder() {
                        return new ImageAdapter();
                    }
                }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(2000);
            }
            break;
        }
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Flag "25" repeats the details request with the same projectId; the base class has
        // already handled the message first.
        if (msgBean.getFlag().equals("25")){
            loadData();
        }
    }

    /**
     * Expects a non-null bean, which onSuccess ensures. With a unit price of 100 the first price
     * reads "¥100元/次", a duration of 60 reads "60(分钟/次)", and the two second-line price views are
     * cleared.
     */
    public void setData(PojectDetailsBean pojectDetailsBean){
        tvProName.setText(pojectDetailsBean.getProjectName());
        tvPriceOne.setText("¥"+pojectDetailsBean.getUnitPrice()+"元/次");
        tvPriceTwo.setText("");
        tvProTime.setText(pojectDetailsBean.getDuration()+"(分钟/次)");
        // Concatenating with an empty string turns the value into text, so setText takes its
        // CharSequence form and never treats a number as a resource id.
        tvPriceLiaochengOne.setText(""+pojectDetailsBean.getCoursePrice());
        tvPriceLiaochengTwo.setText("");
        tvProLiaocheng.setText(pojectDetailsBean.getCourseRemark());
        tvBrand.setText(pojectDetailsBean.getBrand());
        tvServiceStep.setText(pojectDetailsBean.getDescription());
        tvNotice.setText(pojectDetailsBean.getNoticeMatters());
        tvApplyPerson.setText(pojectDetailsBean.getApplyPerson());
    }

    /**
     * Builds a new AlertDialog on every call; confirm dismisses it and shows the deleting
     * progress, while cancel only dismisses.
     */
    public void showDialogDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除,请稍后...");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    public void showGiveUpDialog() {
        // Built only once: later calls reuse the same dialog and show it only when it is not
        // already visible, so repeated calls never stack copies.
        if (dialogGiveUp == null) {
            dialogGiveUp = new Dialog(this, R.style.ActionDialogEnter);
            // Inflated with a null root, so the content gets its layout params when setContentView
            // adds it to the dialog.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            btnCancleGiveUp = (Button) view.findViewById(R.id.btn_cancle);
            tv_title_GiveUp = (TextView) view.findViewById(R.id.tv_title);
            btnOkGiveUp = (Button) view.findViewById(R.id.btn_ok);
            tv_title_GiveUp.setText("确认删除吗");
            btnCancleGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGiveUp.dismiss();
                }
            });
            btnOkGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm closes the dialog before the progress message appears.
                    dialogGiveUp.dismiss();
                    showProgress("正在删除,请稍后...");
                }
            });
            dialogGiveUp.setContentView(view);
            Window dialogWindow = dialogGiveUp.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogGiveUp.show();
        } else {
            if (!dialogGiveUp.isShowing()) {
                dialogGiveUp.show();
            }
        }
    }

}
