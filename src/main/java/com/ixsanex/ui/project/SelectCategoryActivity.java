/*
 * Two-column category picker whose result goes back to the caller as an event. loadData asks
 * ProjectLogic for the category tree, and onSuccess fills the left column (adding an
 * all-categories entry unless the intent flags equal 20) and shows the first entry's sub-list on
 * the right. onOptClick records the tapped left name in categoryBeanName and the tapped right item
 * in listEntity. OnClick on confirm reads that shared state and posts a MsgBean tagged "21" or
 * "28", chosen by the "flag" extra, before finishing. init must run before loadData, because it
 * creates the ProjectLogic that loadData uses.
 */
package com.ixsanex.ui.project;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.CategoryBean;
import com.ixsanex.ui.project.adapter.CaregoryLeftAdapter;
import com.ixsanex.ui.project.adapter.CaregoryRightAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品类
 */
public class SelectCategoryActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    @Bind(R.id.recyclerviewLeft)
    RecyclerView recyclerviewLeft;
    @Bind(R.id.recyclerviewRight)
    RecyclerView recyclerviewRight;


    /**
     * Starts empty and is replaced by the server list in onSuccess, so the left adapter must be
     * handed the new reference through setDataSource.
     */
    private List<CategoryBean> categoryBeanListInfos = new ArrayList<>();

    private ProjectLogic projectLogic;

    private CaregoryLeftAdapter caregoryLeftAdapter;
    private CaregoryRightAdapter caregoryRightAdapter;

    private LinearLayoutManager linearLayoutManagerLeft;
    private LinearLayoutManager linearLayoutManagerRight;

    /**
     * Set to the tapped right item's number, and reset to empty when the all-categories entry is
     * tapped on the left.
     */
    private String categoryCode = "";

    /**
     * Last item tapped in the right column; choosing another left category clears it.
     */
    private CategoryBean.ListEntity listEntity;
    /**
     * Sub-list of the highlighted left category; it is swapped rather than edited, so each swap is
     * followed by setDataSource on the right adapter.
     */
    private List<CategoryBean.ListEntity> listEntityInfos = new ArrayList<>();
    /**
     * With any value other than 1 or 2, a confirm tap on a named category that is not the
     * all-categories entry does nothing.
     */
    private int flag = 1; //决定发送的事件标记 1:"21" 2:"28"  默认是1
    /**
     * Starts non-empty, so a confirm before any left tap skips the empty-name toast and depends on
     * whether a right item was picked.
     */
    private String categoryBeanName="面部美容";


    /**
     * Category name passed in by the caller; under flag 1, confirming that same name closes the
     * screen without posting anything.
     */
    String tvCategory=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the six view fields that ButterKnife.bind filled in init.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.select_category_activity;
    }

    @Override
    public void init() {
        // Must come before the view calls below, since the bound fields are null until bind runs.
        ButterKnife.bind(this);


        // Falls back to 1 when the caller sets no "flag" extra, which selects the "21" event tag.
        flag = super.getIntent().getIntExtra("flag", 1);
        tvCategory = super.getIntent().getStringExtra("tvCategory");

        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.select_category));
        tvRight.setText(getString(R.string.confirm));


        projectLogic = new ProjectLogic(this);

        linearLayoutManagerLeft = new LinearLayoutManager(this);
        linearLayoutManagerRight = new LinearLayoutManager(this);

        recyclerviewLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerviewRight.setLayoutManager(linearLayoutManagerRight);


        // Both adapters take this activity as their OptListener argument; onOptClick then casts
        // the object it receives to a row position.
        caregoryLeftAdapter = new CaregoryLeftAdapter(this, categoryBeanListInfos, R.layout.activity_category_item, this);

        caregoryRightAdapter = new CaregoryRightAdapter(this, listEntityInfos, R.layout.activity_category_right_item, this);


        recyclerviewLeft.setAdapter(caregoryLeftAdapter);

        recyclerviewRight.setAdapter(caregoryRightAdapter);


    }

    @Override
    public void loadData() {
        // This id is the value onSuccess and onFail match against msg.what.
        projectLogic.getCategory(R.id.categoryList);
    }


    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back: {
                finish();
            }
            break;
            case R.id.linear_right: {
                // TextUtils.isEmpty also treats a null name as empty, for example a category whose
                // name never came from the server.
                if(TextUtils.isEmpty(categoryBeanName)){
                    showToast(getString(R.string.select_category_content));
                }else{
                    // The all-categories choice needs no right item: a new entry named "全部类别" with
                    // an empty number is posted instead. Flag 1 tags it "21" and flag 2 tags it
                    // "28".
                    if (categoryBeanName.equals("全部类别")) {
                        if (flag == 1) {
                                MsgBean msgBean = new MsgBean();
                                msgBean.setFlag("21");
                                CategoryBean.ListEntity listEntity= new CategoryBean.ListEntity();
                                listEntity.setName("全部类别");
                                listEntity.setNo("");
                                 msgBean.setObject(listEntity);
                               getEventBus().post(msgBean);
                               finish();

                        } else if (flag == 2) {
                            MsgBean msgBean = new MsgBean();
                            msgBean.setFlag("28");
                            CategoryBean.ListEntity listEntity= new CategoryBean.ListEntity();
                            listEntity.setName("全部类别");
                            listEntity.setNo("");
                            msgBean.setObject(listEntity);
                            getEventBus().post(msgBean);
                            finish();
                        }
                    }
                    else {

                        // Flag 1 needs a picked right item with a non-empty name; otherwise the
                        // same prompt toast is shown and the screen stays open.
                        if (flag == 1) {
                           if (listEntity==null) {
                               showToast(getString(R.string.select_category_content));
                           }else {
                               if (TextUtils.isEmpty(listEntity.getName())) {
                                   showToast(getString(R.string.select_category_content));
                               }else{
                                   // Picking the category the caller already shows closes the
                                   // screen without an event, so listeners are not told about an
                                   // unchanged choice.
                                   if((tvCategory!=null )&&(tvCategory.equals(listEntity.getName())) ){
                                       finish();
                                       return;
                                   }
                                   MsgBean msgBean = new MsgBean();
                                   msgBean.setFlag("21");
                                   msgBean.setObject(listEntity);
                                   getEventBus().post(msgBean);
                                   finish();
                               }
                           }
                        } else if (flag == 2) {
                            // Flag 2 also needs a right item of the shown category.
                            if (listEntity == null) {
                                showToast(getString(R.string.select_category_content));
                            } else {
                                // Unlike flag 1, this path does no empty-name or
                                // same-as-tvCategory check before posting.
                                MsgBean msgBean = new MsgBean();
                                msgBean.setFlag("28");
                                msgBean.setObject(listEntity);
                                getEventBus().post(msgBean);
                                finish();
                            }
                        }
                    }
                }


            }
            break;

        }

    }


    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.ll_one: {
                // The adapters report the row position as the object, which indexes
                // categoryBeanListInfos.
                int position = (int) obj;
                CategoryBean categoryBean = categoryBeanListInfos.get(position);
                categoryBeanName = categoryBean.getName();
                // Only the all-categories entry clears categoryCode here; any other left tap keeps
                // the code of the last right item picked.
                if (categoryBeanName.equals("全部类别")) {
                    categoryCode = "";
                }
                // Re-tapping the highlighted category changes nothing. Switching resets the right
                // highlight to -1 (none), drops the right item picked, and shows the new
                // category's sub-list.
                if (position != caregoryLeftAdapter.getIndex()) {
                    caregoryRightAdapter.setIndex(-1);
                    listEntity = null;
                    listEntityInfos = categoryBeanListInfos.get(position).getList();
                    caregoryLeftAdapter.notifyDataSetChanged();
                    caregoryRightAdapter.setDataSource(listEntityInfos);
                    caregoryRightAdapter.notifyDataSetChanged();
                }
            }
            break;
            case R.id.tv_right_name: {//右边的条目
                int position = (int) obj;
                // The right item is kept as listEntity for confirm, and the redraw lets the
                // adapter show which item is highlighted.
                listEntity = listEntityInfos.get(position);
                categoryCode =listEntityInfos.get(position).getNo();  //品类code
                caregoryRightAdapter.notifyDataSetChanged();
            }
            break;

        }

    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList: {
                // The whole list is replaced with the server result through an unchecked cast; if
                // it is null or empty, neither adapter is updated.
                categoryBeanListInfos = (List<CategoryBean>) infoResult.getExtraObj();

                if (categoryBeanListInfos != null && categoryBeanListInfos.size() > 0) {
                    // This compares the Intent's own flags, not the "flag" extra. For example,
                    // with flags 0 a server list of 3 grows to 4, with the all-categories entry
                    // last; with flags 20 it stays at 3.
                    if (super.getIntent().getFlags() != 20) {

                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.setName("全部类别");
                        categoryBean.setNo("");
                        categoryBeanListInfos.add(categoryBean);

                    }

                    // The first entry starts highlighted and its sub-list fills the right column,
                    // but categoryBeanName and listEntity do not change until the user taps.
                    categoryBeanListInfos.get(0).setSelected(true);   //默认第一条数据   选择状态
                    caregoryLeftAdapter.setDataSource(categoryBeanListInfos);
                    caregoryLeftAdapter.notifyDataSetChanged();

                    listEntityInfos = categoryBeanListInfos.get(0).getList();
                    caregoryRightAdapter.setDataSource(listEntityInfos);
                    caregoryRightAdapter.notifyDataSetChanged();

                }
            }
            break;

        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList: {
                // The failure description from the InfoResult is shown as a toast.
                showToast(infoResult.getDesc());
            }
            break;
        }
    }
}
