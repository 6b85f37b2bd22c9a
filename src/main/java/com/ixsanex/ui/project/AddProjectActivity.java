/*
 * Screen for creating a project or, when started with flag 2, editing an existing one and deleting
 * it. init picks the mode, sets up a three-column picture grid over the images list and attaches
 * emoji and length filters; in edit mode loadData then requests the saved project, and onSuccess
 * fills the form from it. Picture changes arrive as grid callbacks in onOptClick and as event-bus
 * messages in handlerMeg. Both rewrite images, picIdS and countFromNet and resize the grid.
 * Submitting or saving validates the form and sends it through ProjectLogic, and the R.id tag of
 * each request routes its reply to onSuccess or onFail.
 */
package com.ixsanex.ui.project;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.CategoryBean;
import com.ixsanex.logic.project.model.PojectDetailsBean;
import com.ixsanex.logic.project.model.ProjectImagesUploadBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.HomeActivity;
import com.ixsanex.ui.project.adapter.ProjectUploadImageAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each rebuild of images ends it with a placeholder entry (tag 3, flag true, empty path) that
 * serves as the add-picture cell. That is why the counts below compare against 1 and 6 rather than
 * 0 and 5.
 */
public class AddProjectActivity extends BaseActivity implements OptListener {
    /**
     * 提交
     */
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * 疗程说明
     */
    @Bind(R.id.et_liaocheng_shuoming)
    EditText etLiaochengShuoming;
    /**
     * 注意事项
     */
    @Bind(R.id.et_matters)
    EditText etMatters;
    /**
     * 删除
     */
    @Bind(R.id.btn_delete)
    Button btnDelete;
    /**
     * 品牌
     */
    @Bind(R.id.et_project_brand)
    EditText etProjectBrand;
    /**
     * 项目名称
     */
    @Bind(R.id.et_project_name)
    EditText etProjectName;
    /**
     * 项目类别
     */
    @Bind(R.id.tv_category)
    TextView tvCategory;
    /**
     * 项目单次价格
     */
    @Bind(R.id.et_price_time)
    EditText etPriceTime;

    /**
     * 单次操作时长
     */
    @Bind(R.id.et_time)
    EditText etTime;

    /**
     * 疗程价格
     */
    @Bind(R.id.et_price_liaocheng)
    EditText etPriceLiaocheng;
    /**
     * 服务步骤
     */
    @Bind(R.id.et_service_steps)
    EditText etServiceSteps;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.ll_category)
    LinearLayout llCategory;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_camera)
    LinearLayout llCamera;
    /**
     * Code of the chosen category. Empty means none is chosen, which blocks submitting, saving and
     * picking pictures, and the value is part of the unsaved-changes check on back.
     */
    private String categoryCode = "";

    private UserInfo userInfo;

    private ProjectLogic projectLogic;


    /**
     * The list is handed to the adapter once and afterwards only cleared and refilled in place,
     * each time followed by notifyDataSetChanged, never reassigned. Tag 1 marks pictures picked
     * through SelectPicActivity, tag 2 pictures loaded with the saved project, and tag 3 the add
     * placeholder.
     */
    private List<ProjectImagesUploadBean> images = new ArrayList<ProjectImagesUploadBean>(); // 图片


    private ProjectUploadImageAdapter projectUploadImageAdapter;

    private GridLayoutManager gridLayoutManager;

    private RequestManager glideRequestManager;

    /**
     * Created on the first showGiveUpDialog call and reused on later calls.
     */
    private Dialog dialogGiveUp;
    private Button btnCancleGiveUp, btnOkGiveUp;
    private TextView tv_title_GiveUp;

    /**
     * 1 for adding, which is also the default when the extra is absent, and 2 for editing; init
     * and loadData handle only these two values.
     */
    private int flag = 1;

    private PojectDetailsBean pojectDetailsBean;

    /**
     * Id of the project being edited, read from the intent and used for the details, edit and
     * delete requests.
     */
    private String projectId = "";

    /**
     * Number of pictures the saved project had when its details loaded, as a string. It is set
     * only there and is sent with the edit request.
     */
    private String picCount = "";

    /**
     * Comma-separated ids of the tag-1 pictures with no trailing comma, for example "7,9". It is
     * sent with both add and edit and passed to SelectPicActivity.
     */
    private String picIdS = "";
    /**
     * Comma-separated picture paths from the last flag-26 message, split in step with picIdS.
     */
    private String paths = "";

    /**
     * Count of tag-2 entries in images. It is recomputed after picker opens and deletions, passed
     * to SelectPicActivity, and reset to 0 by a category change.
     */
    private int countFromNet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_project;
    }

    @Override
    public void init() {
        // Views must be bound first, because setlinearHeight just below reads recyclerview's
        // layout params.
        ButterKnife.bind(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(this);
        setlinearHeight();
        glideRequestManager = Glide.with(this);

        linearBack.setVisibility(View.VISIBLE);

        // The mode decides the title, whether the submit button or the top-right save area is
        // shown, and whether the delete button appears.
        flag = getIntent().getIntExtra("flag", 1);

        projectId = getIntent().getStringExtra("projectId");

        if (flag == 1) {
            tvTitle.setText(getString(R.string.add_project));

            btnDelete.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);

        } else if (flag == 2) {
            linearRight.setVisibility(View.VISIBLE);
            tvRight.setText("保存");

            btnDelete.setVisibility(View.VISIBLE);

            tvTitle.setText("编辑项目");

            btnSubmit.setVisibility(View.GONE);

        }

        gridLayoutManager = new GridLayoutManager(AddProjectActivity.this, 3);

        recyclerview.setLayoutManager(gridLayoutManager);

        // Add mode starts with only the placeholder cell. Edit mode starts with an empty list that
        // the details reply fills, placeholder included.
        if (flag == 1) {
            //  左上默认图片
            ProjectImagesUploadBean projectImagesUploadBean = new ProjectImagesUploadBean();
            projectImagesUploadBean.setPath("");
            projectImagesUploadBean.setFlag(true);
            projectImagesUploadBean.setTag(3);

            images.add(projectImagesUploadBean);
            projectUploadImageAdapter = new ProjectUploadImageAdapter(glideRequestManager, images, this);

        } else if (flag == 2) {
            projectUploadImageAdapter = new ProjectUploadImageAdapter(glideRequestManager, images, this);
        }

        recyclerview.setAdapter(projectUploadImageAdapter);

        // Each field gets the emoji filter plus a maximum length: 20 characters for the course
        // note, 15 for name and brand, and 300 for service steps and notice text. The price and
        // duration fields get no filter here.
        etLiaochengShuoming.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(20)});
        etServiceSteps.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(300)});
        etProjectName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(15)});
        etProjectBrand.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(15)});
        etMatters.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(300)});

    }

    @Override
    public void loadData() {
        // Only edit mode fetches anything, and the reply comes back through onSuccess under the
        // getProDetails tag.
        if (flag == 2) {
            projectLogic.getProjectDetails(R.id.getProDetails, projectId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so the destroyed activity no longer refers to them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Message msg) {
        // Each ProjectLogic call in this class passes an R.id value as its first argument, and the
        // switch below selects the branch by msg.what against those same ids; msg.obj carries the
        // InfoResult.
        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.getProDetails:

                pojectDetailsBean = (PojectDetailsBean) infoResult.getExtraObj();
                // With a null details object the form stays empty and no placeholder is added, so
                // the grid stays empty.
                if (pojectDetailsBean != null) {

                    // The code must be restored along with the label, because validation and
                    // picture selection check categoryCode, not the text.
                    categoryCode = pojectDetailsBean.getGroupNo();
                    tvCategory.setText(pojectDetailsBean.getGroupName());
                    etProjectName.setText(pojectDetailsBean.getProjectName());
                    etPriceTime.setText(String.valueOf(pojectDetailsBean.getUnitPrice()));
                    etPriceLiaocheng.setText(String.valueOf(pojectDetailsBean.getCoursePrice()));
                    etTime.setText(String.valueOf(pojectDetailsBean.getDuration()));
                    etServiceSteps.setText(pojectDetailsBean.getDescription());
                    etProjectBrand.setText(pojectDetailsBean.getBrand());
                    etMatters.setText(pojectDetailsBean.getNoticeMatters());
                    etLiaochengShuoming.setText(pojectDetailsBean.getCourseRemark());

                    // 图片处理

                    List<PojectDetailsBean.PicListBean> picListEntities = pojectDetailsBean.getPicList();
                    // picCount and the grid height change only when the project has at least one
                    // picture.
                    if (picListEntities != null && picListEntities.size() >= 1) {
                        picCount = String.valueOf(picListEntities.size());
                        /** 调整recyclerview */

                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                        // Three or more saved pictures plus the placeholder need two grid rows. At
                        // a screen width of 1080 px, with 10 dp equal to 30 px, one row is 1080 /
                        // 3 - 30 = 330 px. The list is then 660 px high and 1080 - 60 = 1020 px
                        // wide.
                        if (picListEntities.size() >= 3) {
                            int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
                            linearParams.height = heightSize * 2;
                            linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
                            recyclerview.setLayoutParams(linearParams);
                        } else {
                            int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
                            linearParams.height = heightSize;
                            linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
                            recyclerview.setLayoutParams(linearParams);

                        }

                        // Existing entries, including any placeholder, are dropped before
                        // refilling so a repeated reply does not duplicate pictures.
                        if (images != null && images.size() > 0) {
                            images.clear();
                        }

                        countFromNet = 0;
                        countFromNet = picListEntities.size();

                        for (int i = 0; i < picListEntities.size(); i++) {
                            ProjectImagesUploadBean projectImagesUploadBean = new ProjectImagesUploadBean();
                            // Server paths get the picture host prefix. Ids are kept as strings
                            // and parsed back to int when saving, to find which saved pictures
                            // were removed.
                            projectImagesUploadBean.setPath(Constants.IP_PORT_DEFAULT_PICTURE + picListEntities.get(i).getFilePath());
                            projectImagesUploadBean.setFlag(false);
                            projectImagesUploadBean.setId(String.valueOf(picListEntities.get(i).getId()));
                            projectImagesUploadBean.setTag(2);

                            images.add(projectImagesUploadBean);
                        }
                    }

                    // The placeholder goes last so the add cell follows the pictures.
                    ProjectImagesUploadBean projectImagesUploadBean = new ProjectImagesUploadBean();
                    projectImagesUploadBean.setPath("");
                    projectImagesUploadBean.setFlag(true);
                    projectImagesUploadBean.setId("");
                    projectImagesUploadBean.setTag(3);

                    images.add(projectImagesUploadBean);

                    projectUploadImageAdapter.notifyDataSetChanged();
                }
                break;
            // After adding, a flag-21 message is posted on the event bus before the screen closes.
            // Flag 21 is the same flag handlerMeg reads as a category choice, and this message
            // carries a category entity with an empty code.
            case R.id.addProject:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("21");

                CategoryBean.ListEntity listEntity = new CategoryBean.ListEntity();
                listEntity.setName("全部类别");
                listEntity.setNo("");

                msgBean.setObject(listEntity);
                getEventBus().post(msgBean);

                finish();
                break;
            // A successful edit shows the server message, posts flag 25 and closes the screen.
            case R.id.editProject:
                hideProgress();
                showToast(infoResult.getDesc());

                MsgBean msgEdit = new MsgBean();
                msgEdit.setFlag("25");
                getEventBus().post(msgEdit);

                finish();

                break;
            // After deleting, flag 27 is posted and switchTo is called with HomeActivity instead
            // of simply finishing.
            case R.id.deleteProject:
                hideProgress();
                MsgBean msgBeanDel = new MsgBean();
                msgBeanDel.setFlag("27");
                getEventBus().post(msgBeanDel);
                switchTo(this, HomeActivity.class);
                break;

        }
    }

    /**
     * Only the add, edit and delete requests are handled, so a failed details request leaves the
     * form as it was. An edit failure still closes the screen after the toast, while add and
     * delete failures keep it open.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addProject:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.editProject:
                hideProgress();
                showToast(infoResult.getDesc());
                finish();
                break;
            case R.id.deleteProject:
                hideProgress();
                showToast(infoResult.getDesc());
                break;

        }
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_category, R.id.btn_submit, R.id.btn_delete})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // The fields are concatenated into one string, which is empty only when the
                // category code and all eight text fields are empty. In that case the screen
                // closes at once; otherwise a confirmation dialog asks first. In edit mode the
                // loaded values make the string non-empty, so the dialog always appears.
                if (TextUtils.isEmpty(categoryCode +
                        etProjectName.getText() +
                        etProjectBrand.getText() +
                        etPriceTime.getText() +
                        etTime.getText() +
                        etPriceLiaocheng.getText() +
                        etLiaochengShuoming.getText() +
                        etServiceSteps.getText() +
                        etMatters.getText())) {
                    finish();
                } else {
                    dialogGiveUp();
                }
                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
            case R.id.ll_category:
                // The current label is sent along under the key tvCategory. handlerMeg reads a
                // category choice from a flag-21 message.
                Intent intent = new Intent(this, SelectCategoryActivity.class);
                intent.putExtra("tvCategory", tvCategory.getText());
                intent.setFlags(20);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // The checks run in this order and only the first missing item is reported.
                // images.size() <= 1 means only the placeholder is present.
                if (TextUtils.isEmpty(categoryCode)) {
                    showToast("请选择项目类别");
                } else if (TextUtils.isEmpty(etProjectName.getText().toString())) {
                    showToast("请输入项目名称");
                } else if (images.size() <= 1) {
                    showToast("请添加项目图片");
                } else if (TextUtils.isEmpty(etPriceTime.getText().toString())) {
                    showToast("请输入项目单次价格");
                } else if (TextUtils.isEmpty(etTime.getText().toString())) {
                    showToast("请输入单次操作时长");
                } else {
                    showProgress("正在提交,请稍后...");
                    // Text is trimmed before sending. The picture ids come from picIdS, so it must
                    // already match the grid; onOptClick and handlerMeg keep it updated.
                    projectLogic.addProject(R.id.addProject, String.valueOf(userInfo.getId()),
                            AppDroid.getInstance().getShopID(),
                            etProjectName.getText().toString().trim(),
                            categoryCode,
                            etPriceTime.getText().toString().trim(),
                            etPriceLiaocheng.getText().toString().trim(),
                            etLiaochengShuoming.getText().toString().trim(),
                            etTime.getText().toString().trim(),
                            etServiceSteps.getText().toString().trim(),
                            "",
                            etProjectBrand.getText().toString().trim(),
                            etMatters.getText().toString().trim(),
                            picIdS,
                            null);


                    // The analytics event name depends on the from extra, and any other value logs
                    // nothing. The event is logged as soon as the request is sent, before its
                    // result is known.
                    if ("HomeFragment".equals(super.getIntent().getStringExtra("from"))) {
                        MobclickAgent.onEvent(this, "submit_project1");
                    } else if ("ProjectFragment".equals(super.getIntent().getStringExtra("from"))) {
                        MobclickAgent.onEvent(this, "submit_project2");
                    }
                }
                break;
            case R.id.linear_right:
                // Same checks, in the same order, as submit.
                if (TextUtils.isEmpty(categoryCode)) {
                    showToast("请选择项目类别");
                } else if (TextUtils.isEmpty(etProjectName.getText().toString())) {
                    showToast("请输入项目名称");
                } else if (images.size() <= 1) {
                    showToast("请添加项目图片");
                } else if (TextUtils.isEmpty(etPriceTime.getText().toString())) {
                    showToast("请输入项目单次价格");
                } else if (TextUtils.isEmpty(etTime.getText().toString())) {
                    showToast("请输入单次操作时长");
                } else {
                    // ids of previously saved pictures that the user removed
                    String needDelete = "";
                    // needDelete lists the ids of saved pictures that no longer have a tag-2 entry
                    // in images. For saved ids 4, 5 and 6 after the user removed 5, it ends as
                    // "5"; with nothing removed it stays empty. pojectDetailsBean must be non-null
                    // here, which holds once the details reply has arrived.
                    if (pojectDetailsBean.getPicList() != null && pojectDetailsBean.getPicList().size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < pojectDetailsBean.getPicList().size(); i++) {
                            boolean isExit = false;
                            for (int j = 0; j < images.size(); j++) {
                                if (images.get(j).getTag() == 2) {

                                    // Only tag-2 entries carry numeric ids copied from the server
                                    // list, so parsing is limited to them.
                                    if (Integer.valueOf(images.get(j).getId()).intValue() == pojectDetailsBean.getPicList().get(i).getId()) {
                                        isExit = true;
                                        break;
                                    }
                                }

                            }
                            if (!isExit) {
                                stringBuffer.append(String.valueOf(pojectDetailsBean.getPicList().get(i).getId()));
                                stringBuffer.append(",");
                            }
                        }

                        needDelete = stringBuffer.toString();
                        if (!TextUtils.isEmpty(needDelete)) {
                            // Drops the final comma, so removed ids 4 and 6 give "4,6".
                            needDelete = needDelete.substring(0, needDelete.length() - 1);
                        }

                    }

                    showProgress("正在提交,请稍后...");


                    // The file uuid from the loaded details and the stored picCount go with the
                    // edit. The saved pictures that remain are not listed; only the ids to delete
                    // and the newly picked picIdS are sent.
                    projectLogic.editProject(R.id.editProject, projectId,
                            etProjectName.getText().toString().trim(),
                            categoryCode,
                            etPriceTime.getText().toString().trim(),
                            etPriceLiaocheng.getText().toString().trim(),
                            etLiaochengShuoming.getText().toString().trim(),
                            etTime.getText().toString().trim(),
                            etServiceSteps.getText().toString().trim(),
                            "",
                            etProjectBrand.getText().toString().trim(),
                            etMatters.getText().toString().trim(),
                            pojectDetailsBean.getFileUuid(),
                            needDelete,
                            picCount,
                            picIdS,
                            null);

                    MobclickAgent.onEvent(this, "save_project");

                }
                break;
        }
    }

    /**
     * Back is always consumed by returning true and goes through the same unsaved-changes check as
     * the title-bar back button. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (TextUtils.isEmpty(categoryCode +
                        etProjectName.getText() +
                        etProjectBrand.getText() +
                        etPriceTime.getText() +
                        etTime.getText() +
                        etPriceLiaocheng.getText() +
                        etLiaochengShuoming.getText() +
                        etServiceSteps.getText() +
                        etMatters.getText())) {
                    finish();
                } else {
                    dialogGiveUp();
                }
                result = true;
                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Grid adapter callback. The view id tells a photo tap, where object is the entry, from a
     * delete tap, where object is its position.
     */
    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.iv_photo:
                ProjectImagesUploadBean projectImagesUploadBean = (ProjectImagesUploadBean) object;
                // Only the placeholder (flag true) reacts; tapping a real picture does nothing
                // here.
                if (projectImagesUploadBean.isFlag()) {
                    if (TextUtils.isEmpty(categoryCode)) {
                        showToast("请先选择项目类别");
                    } else if (images.size() == 6) {
                        showToast("最多添加五张图片");
                    } else {
                        // Before the picker opens, picIdS is rebuilt from the tag-1 entries and
                        // countFromNet from the tag-2 entries. For entries [saved picture, picked
                        // 7, picked 9, placeholder] this gives picIdS "7,9" and countFromNet 1.
                        if (images != null && images.size() > 1) {
                            countFromNet = 0;
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < images.size(); i++) {
                                if (images.get(i).getTag() == 1) {
                                    if (!images.get(i).isFlag()) {
                                        stringBuffer.append(images.get(i).getId());
                                        stringBuffer.append(",");
                                    }
                                }
                                if (images.get(i).getTag() == 2) {
                                    countFromNet++;
                                }
                            }

                            picIdS = stringBuffer.toString();
                            if (!TextUtils.isEmpty(picIdS)) {
                                picIdS = picIdS.substring(0, picIdS.length() - 1);
                            }
                        } else {
                            // With only the placeholder present, no ids are sent, and countFromNet
                            // keeps whatever value it had.
                            picIdS = "";
                        }


                        // SelectPicActivity receives the category, the ids already picked and the
                        // count of saved pictures; handlerMeg takes a new picked set from a
                        // flag-26 message.
                        Intent intent = new Intent(this, SelectPicActivity.class);
                        intent.putExtra("categoryCode", categoryCode);
                        intent.putExtra("picIdS", picIdS);
                        intent.putExtra("countFromNet", countFromNet);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_delete:
                // object is the position in images of the entry to remove.
                int pos = (Integer) object;

                // After the removal, picIdS and countFromNet are rebuilt from what is left, the
                // same way as before the picker opens. A removed saved picture then shows up in
                // needDelete on save. When only one entry is left, nothing is removed and picIdS
                // is cleared.
                if (images != null && images.size() > 1) {
                    images.remove(pos);
                    countFromNet = 0;
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).getTag() == 1) {

                            if (!images.get(i).isFlag()) {
                                stringBuffer.append(images.get(i).getId());
                                stringBuffer.append(",");
                            }
                        }
                        if (images.get(i).getTag() == 2) {
                            countFromNet++;
                        }
                    }


                    picIdS = stringBuffer.toString();
                    if (!TextUtils.isEmpty(picIdS)) {
                        picIdS = picIdS.substring(0, picIdS.length() - 1);
                    }
                } else {
                    picIdS = "";
                }

                projectUploadImageAdapter.notifyDataSetChanged();
                /** 调整recyclerview */

                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                // The placeholder is counted here, so more than three entries means two rows:
                // three pictures plus the placeholder make four entries.
                if (images.size() > 3) {
                    int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
                    linearParams.height = heightSize * 2;
                    linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
                    recyclerview.setLayoutParams(linearParams);
                } else {
                    int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
                    linearParams.height = heightSize;
                    linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
                    recyclerview.setLayoutParams(linearParams);
                }
                break;
        }
    }

    /**
     * Receives event-bus messages after the base class has seen them; only flags 21 and 26 change
     * this screen.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local flag holds the message's string flag and shadows the mode field of the same
        // name.
        String flag = msgBean.getFlag();
        // Flag 21 carries a chosen category. It replaces categoryCode and the label, shrinks the
        // grid to one row and discards all pictures, leaving only a new placeholder. When images
        // is already empty, no placeholder is added.
        if (flag.equals("21")) {

            CategoryBean.ListEntity listEntity = (CategoryBean.ListEntity) msgBean.getObject();
            categoryCode = listEntity.getNo();

            tvCategory.setText(listEntity.getName());
            setlinearHeight();
            countFromNet = 0;
            if (images != null && images.size() > 0) {
                images.clear();

                ProjectImagesUploadBean projectImagesUploadBean = new ProjectImagesUploadBean();
                projectImagesUploadBean.setPath("");
                projectImagesUploadBean.setFlag(true);
                projectImagesUploadBean.setId("");
                projectImagesUploadBean.setTag(3);
                images.add(projectImagesUploadBean);
                projectUploadImageAdapter.notifyDataSetChanged();
            }
        } else if (flag.equals("26")) {
            // Flag 26 carries the picked ids in object and the matching paths in otherObject, each
            // comma-separated. The i-th path pairs with the i-th id, so both strings must hold the
            // same number of items.
            picIdS = (String) msgBean.getObject();
            paths = (String) msgBean.getOtherObject();

            String[] strs = paths.split(",");
            String[] strIDs = picIdS.split(",");

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
            // New pictures plus saved ones decide the number of rows, with the placeholder not
            // counted: 2 picked and 1 saved give 3, so two rows.
            if ((strs.length + countFromNet) >= 3) {
                int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
                linearParams.height = heightSize * 2;
                linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
                recyclerview.setLayoutParams(linearParams);
            } else {
                int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
                linearParams.height = heightSize;
                linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
                recyclerview.setLayoutParams(linearParams);
            }

            // Saved (tag 2) entries are kept, while earlier tag-1 entries and the placeholder are
            // dropped. The message therefore replaces the whole picked set rather than adding to
            // it.
            List<ProjectImagesUploadBean> netImages = new ArrayList<ProjectImagesUploadBean>();

            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).getTag() == 2) {
                        netImages.add(images.get(i));
                    }
                }
            }

            images.clear();
            images.addAll(netImages);

            for (int i = 0; i < strs.length; i++) {

                ProjectImagesUploadBean projectImagesUploadBean = new ProjectImagesUploadBean();
                projectImagesUploadBean.setPath(Constants.IP_PORT_DEFAULT_PICTURE + strs[i]);
                projectImagesUploadBean.setFlag(false);
                projectImagesUploadBean.setId(strIDs[i]);
                projectImagesUploadBean.setTag(1);
                images.add(projectImagesUploadBean);
            }

            ProjectImagesUploadBean projectImagesUploadBean = new ProjectImagesUploadBean();
            projectImagesUploadBean.setPath("");
            projectImagesUploadBean.setFlag(true);
            projectImagesUploadBean.setId("");
            projectImagesUploadBean.setTag(3);
            images.add(projectImagesUploadBean);

            projectUploadImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * filter checks only the inserted source text. If any character matches the pattern's
     * surrogate-pair or symbol ranges, the whole insertion is replaced by an empty string;
     * returning null keeps the input unchanged. A paste with one emoji among plain text is
     * therefore dropped entirely.
     */
    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {

                return "";
            }
            return null;
        }

    };

    /**
     * Sets the grid to one row: height is a third of the screen width minus 10 dp, and width is
     * the screen width minus 20 dp, matching the one-row branches elsewhere. It needs bound views,
     * so init calls it after binding.
     */
    public void setlinearHeight() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
        int heightSize = (ScreenUtil.getInstance().getScreenWidth() / 3) - DensityUtils.getInstance().dpToPx(10);
        linearParams.height = heightSize;
        linearParams.width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(20);
        recyclerview.setLayoutParams(linearParams);
    }

    /**
     * Asks for confirmation before deleting. Only the positive button sends the delete request and
     * logs the delete_project event, and the reply is handled under deleteProject in onSuccess or
     * onFail.
     */
    private void showDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除该项目吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除,请稍后...");
                projectLogic.deleteProject(R.id.deleteProject, projectId);
                MobclickAgent.onEvent(AddProjectActivity.this, "delete_project");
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

    /**
     * Builds the custom confirmation dialog from dialog_exit only on the first call and reuses it
     * afterwards, showing it again only when it is not already visible. Confirming dismisses it
     * and finishes the activity.
     */
    public void showGiveUpDialog() {
        if (dialogGiveUp == null) {
            dialogGiveUp = new Dialog(AddProjectActivity.this, R.style.ActionDialogEnter);
            View actionView = LayoutInflater.from(AddProjectActivity.this).inflate(R.layout.dialog_exit, null);
            btnCancleGiveUp = (Button) actionView.findViewById(R.id.btn_cancle);
            tv_title_GiveUp = (TextView) actionView.findViewById(R.id.tv_title);
            btnOkGiveUp = (Button) actionView.findViewById(R.id.btn_ok);

            tv_title_GiveUp.setText("确认放弃操作吗");

            btnCancleGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogGiveUp.dismiss();
                }
            });

            btnOkGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogGiveUp.dismiss();
                    finish();

                }
            });
            dialogGiveUp.setContentView(actionView);
            dialogGiveUp.getWindow().setGravity(Gravity.CENTER);
            dialogGiveUp.show();
        } else {
            if (!dialogGiveUp.isShowing()) {
                dialogGiveUp.show();
            }
        }
    }

    /**
     * Builds a new alert on every call. Confirming dismisses it and finishes the activity, and
     * cancelling only dismisses it; both back paths use this method.
     */
    private void dialogGiveUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认放弃操作吗？");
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
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
