/*
 * Picks gallery photos of one category and returns them to the caller as an event. init reads
 * categoryCode, the already chosen ids (picIdS) and countFromNet from the intent, and loadData
 * fetches the category's photos. onSuccess pre-checks photos whose id is in picIdS, and onOptClick
 * toggles checkboxes while capping the total at Constants.PHOTOS minus countFromNet. Confirm joins
 * the checked ids and paths with commas and posts them under flag "26".
 */
package com.ixsanex.ui.project;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.SelectPicBean;
import com.ixsanex.ui.project.adapter.SelectPicAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 */
public class SelectPicActivity extends BaseActivity implements OptListener {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_pic;
    }


    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;


    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_camera)
    LinearLayout llCamera;

    private GridLayoutManager gridLayoutManager;
    private RequestManager glideRequestManager;
    private ProjectLogic projectLogic;

    private SelectPicAdapter selectPicAdapter;

    private String categoryCode = "";   //品类code

    private List<SelectPicBean> infos = new ArrayList<>();
    private List<SelectPicBean> selectInfos = new ArrayList<>();

    private String picIdS = ""; //已选图片id，逗号分隔

    /**
     * Counts against the cap, which is Constants.PHOTOS minus this value; with a cap of 5 and
     * countFromNet 2, three photos can be checked here.
     */
    private int countFromNet = 0;

    @Override
    public void init() {

        ButterKnife.bind(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择图片");
        /** 右上角的确定 */
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        // May be null when the caller sets no extra; loadData passes it on unchanged.
        categoryCode = super.getIntent().getStringExtra("categoryCode");
        picIdS = super.getIntent().getStringExtra("picIdS");
        // Defaults to 0, which leaves the full Constants.PHOTOS available.
        countFromNet = super.getIntent().getIntExtra("countFromNet", 0);


        projectLogic = new ProjectLogic(this);
        glideRequestManager = Glide.with(this);

        // Photos are laid out three per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);

        // The adapter starts with the empty infos list and is handed the fetched list in
        // onSuccess.
        selectPicAdapter = new SelectPicAdapter(this, infos, R.layout.activity_select_pic_item, glideRequestManager, this);

        recyclerview.setAdapter(selectPicAdapter);


    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back: {
                finish();
            }
            break;
            case R.id.linear_right: {
                if (infos == null || infos.size() == 0) {
                    showToast("没有图库可供选择");
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBufferPath = new StringBuffer();
                    // Checked photos are collected in list order, each followed by a comma, so ids
                    // and paths stay paired by position.
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).isSelect()) {
                            stringBuffer.append(String.valueOf(infos.get(i).getId()));
                            stringBuffer.append(",");

                            stringBufferPath.append(String.valueOf(infos.get(i).getFilePath()));
                            stringBufferPath.append(",");
                        }
                    }

                    String ids = stringBuffer.toString();

                    String paths = stringBufferPath.toString();

                    // ids is non-empty only if at least one photo is checked; the trailing comma
                    // is cut from both strings, for example "3,7," becomes "3,7".
                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids.substring(0, ids.length() - 1);
                        paths = paths.substring(0, paths.length() - 1);

                        MsgBean msgBean = new MsgBean();
                        // Ids travel as the main object and the matching paths as the other object
                        // under tag "26".
                        msgBean.setFlag("26");
                        msgBean.setObject(ids);
                        msgBean.setOtherObject(paths);
                        getEventBus().post(msgBean);
                        finish();


                    } else {
                        showToast("您还没有选择图片");
                    }
                }


            }
            break;

        }

    }


    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.smoothCheckBox: {
                int position = (int) obj;
                // The tap is applied first, then every checked photo is counted, including any
                // pre-checked from picIdS, and the tap is undone if the count is over the cap.
                boolean isSelect = infos.get(position).isSelect();
                if (isSelect) {  //取消勾选
                    infos.get(position).setSelect(false);
                } else {
                    infos.get(position).setSelect(true);
                }
                int count = 0;
                for (int i = 0; i < infos.size(); i++) {
                    if (infos.get(i).isSelect()) {
                        ++count;
                    }
                }
                // With no room left, the box ends unchecked whether the tap checked it or
                // unchecked it.
                if (Constants.PHOTOS - countFromNet == 0) {
                    showToast("最多可以选择5张图片");
                    infos.get(position).setSelect(false);
                } else {

                    // Example with a cap of 5 and countFromNet 2: room is 3, so checking a fourth
                    // photo makes count 4 > 3, which unchecks it and shows a limit of 3.
                    if (count > Constants.PHOTOS - countFromNet) {
                        int sum = Constants.PHOTOS - countFromNet;
                        showToast("最多可以选择" + sum + "张图片");
                        infos.get(position).setSelect(false);
                    }
                }
                // Redraws every cell so the checkbox states match infos after any undo.
                selectPicAdapter.notifyDataSetChanged();
            }
            break;

        }

    }


    @Override
    public void loadData() {
        projectLogic.getProjectPhoto(R.id.getProjectPhoto, categoryCode);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectPhoto: {

                // Empties the old list, which the adapter still references, before the reference
                // is replaced with the new result.
                if (infos != null && infos.size() > 0) {
                    infos.clear();
                }
                infos = (List<SelectPicBean>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {

                    // Ids are compared as strings, so entry "12" matches id 12 but " 12" does not;
                    // the inner loop stops at the first match.
                    if (!TextUtils.isEmpty(picIdS)) {

                        String[] strs = picIdS.split(",");
                        for (int i = 0; i < infos.size(); i++) {
                            for (int j = 0; j < strs.length; j++) {
                                if ((String.valueOf(infos.get(i).getId())).equals(strs[j])) {
                                    infos.get(i).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }


                    // The adapter is given the new list only when the result is non-empty.
                    selectPicAdapter.setDataSource(infos);
                    selectPicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFail(Message msg) {

    }
}
