/*
 * Binds one project-ranking row: a label with the project name and record count, and a circular
 * percentage chart colored by the bean's group number. The group number is cut to two characters
 * and matched against "10", "20", "30" and "40". Each match selects one of four color pairs held
 * in fields, and any other value hides both views. The percent string is turned into a
 * whole-number percentage before the chart is drawn.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.ProjectRankingBean;
import com.ixsanex.ui.buyer.fenxi.view.CircleStatistics;

import java.math.BigDecimal;
import java.util.List;

public class ProjectRankingAdapter2 extends RecyclerviewBasicAdapter<ProjectRankingBean> {
    /**
     * Four color pairs, one per group. The first color of each pair fills the full circle, and the
     * second colors the swept sector and the percentage text.
     */
    private int color11 = Color.rgb(232, 242, 254);
    private int color12 = Color.rgb(22, 86, 186);
    private int color21 = Color.rgb(252, 230, 230);
    private int color22 = Color.rgb(186, 22, 22);
    private int color31 = Color.rgb(252, 241, 230);
    private int color32 = Color.rgb(186, 104, 22);
    private int color41 = Color.rgb(234, 230, 252);
    private int color42 = Color.rgb(50, 22, 186);

    public ProjectRankingAdapter2(Context context, List<ProjectRankingBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ProjectRankingBean bean, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        CircleStatistics circleStatistics = (CircleStatistics) holder.getView(R.id.roundProgressBar2);

        String groupNo = bean.getGroupNo();
        // Only strings longer than two characters are cut, so "20" passes unchanged. "10.5"
        // becomes "10" and then matches the first group.
        if (!TextUtils.isEmpty(groupNo) && groupNo.length() > 2) {
            //去掉后面的圆点数值
            groupNo = groupNo.substring(0, 2);
        }
        // Stays 0 when percent is null or empty, so the chart draws an empty sector labelled "0%".
        int progress = 0;
        String percent = bean.getPercent();
        if (!TextUtils.isEmpty(percent)) {
            // The fraction is scaled by 100 through BigDecimal, and only the text before the
            // decimal point is kept, which truncates rather than rounds. For example, "0.256"
            // gives 25.6, then "25", so progress is 25 and the sweep is 25 / 100 * 360 = 90
            // degrees. Non-numeric text throws NumberFormatException.
            double percentValue = BigDecimal.valueOf(Double.valueOf(percent)).movePointRight(2).doubleValue();
            if (String.valueOf(percentValue).contains(".")) {
                String intNumber = String.valueOf(percentValue).substring(0, String.valueOf(percentValue).indexOf("."));
                progress = Integer.valueOf(intNumber);
            } else {
                progress = Integer.valueOf(String.valueOf(percentValue));
            }
        }
        // Both views are made visible first because a recycled holder may have been hidden by an
        // earlier row that fell into the last branch.
        circleStatistics.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        // The four branches differ only in their color pair. Each one starts the chart animation
        // and labels the row with the project name, the record count and 次.
        if ("10".equals(groupNo)) {
            circleStatistics.setSweepAngle(progress / 100f * 360f);
            circleStatistics.setCircleColor(color11);
            circleStatistics.setSectorColor(color12);
            circleStatistics.setTextColor(color12);
            circleStatistics.setTextString(progress + "%");
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName() + bean.getRecordNum() + "次");
        } else if ("20".equals(groupNo)) {
            circleStatistics.setSweepAngle(progress / 100f * 360f);
            circleStatistics.setCircleColor(color21);
            circleStatistics.setSectorColor(color22);
            circleStatistics.setTextColor(color22);
            circleStatistics.setTextString(progress + "%");
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName() + bean.getRecordNum() + "次");
        } else if ("30".equals(groupNo)) {
            circleStatistics.setSweepAngle(progress / 100f * 360f);
            circleStatistics.setCircleColor(color31);
            circleStatistics.setSectorColor(color32);
            circleStatistics.setTextColor(color32);
            circleStatistics.setTextString(progress + "%");
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName() + bean.getRecordNum() + "次");
        } else if ("40".equals(groupNo)) {
            circleStatistics.setSweepAngle(progress / 100f * 360f);
            circleStatistics.setCircleColor(color41);
            circleStatistics.setSectorColor(color42);
            circleStatistics.setTextColor(color42);
            circleStatistics.setTextString(progress + "%");
            circleStatistics.startAmin();
            textView.setText(bean.getProjectName() + bean.getRecordNum() + "次");
        } else {
            circleStatistics.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }


    }
}
