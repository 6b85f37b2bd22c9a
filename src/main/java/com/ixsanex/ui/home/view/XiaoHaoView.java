/*
 * Draws a line chart of up to five values in a white band 120dp tall spanning the screen width.
 * setYeJiBeanList stores the list and schedules a redraw. onDraw parses each bean's code as a
 * number, writes its X from column positions fixed in the constructor, and writes its Y scaled
 * between 30dp for the largest value and 115dp for the smallest. drawDot then reads those
 * coordinates back to join the points, draw the dots and label each with its code through
 * txtCenter. When the list is null or empty, or no bean has a code, huaNoData draws a centred
 * placeholder text instead.
 */
package com.ixsanex.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixsanex.logic.home.model.YeJiBean;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XiaoHaoView extends View{
    /**
     * Solid fill paint used for both the connecting lines and the dots, so they share one colour
     * and a 5px stroke.
     */
    private Paint paint;
    /**
     * Stroke paint for the dashed segments; its dash effect is assigned again right before each
     * dashed path is drawn, because the effect object is rebuilt on every onDraw.
     */
    private Paint paint2;
    private Paint paint3;

    private int color1 = Color.parseColor("#FFE5CB97");
    private int color2 = Color.parseColor("#FFE5CB97");
    /**
     * Dot radius in pixels, not dp, so dots look smaller on denser screens.
     */
    private int banjin = 10;
    /**
     * Centre X of each of the five columns, in pixels; point i of the list is always drawn at
     * startX(i+1).
     */
    private int startX1 = 0;
    private int startX2 = 0;
    private int startX3 = 0;
    private int startX4 = 0;
    private int startX5 = 0;
    /**
     * Width of the first and last columns (60dp); the three middle columns share what remains of
     * the screen width.
     */
    private int firstWidth = 0;

    private List<YeJiBean> yeJiBeanList;
    /**
     * Only read in the five-point case, where it adds a lead-in line from the left edge to the
     * first point; the constructor turns it on.
     */
    public boolean isFirstDot = false;
    /**
     * 虚线
     */
    private Path path;
    /**
     * Rebuilt on every onDraw together with path, so no dashes accumulate from one frame to the
     * next.
     */
    private PathEffect effects;

    public boolean isFirstDot() {
        return isFirstDot;
    }

    /**
     * Only changes what the next draw produces; nothing here calls invalidate, so call reset
     * afterwards to see the change.
     */
    public void setFirstDot(boolean firstDot) {
        isFirstDot = firstDot;

    }

    public XiaoHaoView(Context context) {
        this(context, null);
    }

    public XiaoHaoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so paints and column positions are set up the same way
     * whether the view is inflated from XML or created in code.
     */
    public XiaoHaoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isFirstDot = true;
        paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(color2);
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(5.0f);
        paint2.setPathEffect(effects);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color1);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5.0f);

        paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(color2);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setStrokeWidth(5.0f);


        // Example with a 1080px-wide screen at density 3: firstWidth is 180, giving startX1 = 90.
        firstWidth =DensityUtils.getInstance().dpToPx(60.0f);
        startX1 = firstWidth/2;
        // Continuing the example: (1080 - 360) / 3 = 240, so startX2 = 300, startX3 = 540 and
        // startX4 = 780. The integer division drops any remainder.
        int width = (ScreenUtil.getInstance().getScreenWidth() - firstWidth * 2) / 3;
        startX2 = firstWidth + (width/2);
        startX3 = startX2 + width;
        startX4=  startX3 + width;
        // Mirrors startX1 from the right edge; in the example this is 1080 - 90 = 990. Positions
        // come from the screen width, not the view width, so they assume the view spans the full
        // screen.
        startX5 = ScreenUtil.getInstance().getScreenWidth()-firstWidth/2;

        // Starts empty rather than null, so a draw before any data is set takes the no-data path
        // without a null list.
        yeJiBeanList = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each draw first clears the canvas, then paints the white 120dp band, then draws either
        // the chart or the placeholder on top of it.
        super.onDraw(canvas);
        //清除颜色
        Paint paint = new Paint();
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(porterDuffXfermode);
        // CLEAR mode wipes every pixel to transparent, so nothing from a previous frame shows
        // through.
        canvas.drawPaint(paint);
        //画白色背景
        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(5f);
        canvas.drawRect(0, 0, ScreenUtil.getInstance().getScreenWidth(), DensityUtils.getInstance().dpToPx(120f), paint1);

        path = new Path();
        // Dash pattern of 5px on and 5px off, with a phase of 1.
        effects = new DashPathEffect(new float[] { 5, 5, 5, 5 },1);

        // A null or empty list falls through to the placeholder.
        if (yeJiBeanList!=null&&yeJiBeanList.size()!=0){
            if (yeJiBeanList.size()>0){
                //里面有真实值
                List<Double> objects = new ArrayList<>();
                // Only non-empty codes take part in the min/max search. A code that is not a valid
                // number makes Double.valueOf throw NumberFormatException, and the draw fails.
                for (int i = 0; i < yeJiBeanList.size(); i++) {
                    String code = yeJiBeanList.get(i).getCode();
                    if (!TextUtils.isEmpty(code)){
                        objects.add(Double.valueOf(code));
                    }
                }
                double minValue = 0;
                double maxValue =0;
                if (objects.size()>0){
                   minValue = Collections.min(objects);
                   maxValue = Collections.max(objects);
                }else{
                   // Every code is empty, so there is nothing to scale against; the placeholder is
                   // drawn and the method returns before any bean gets coordinates.
                   huaNoData(canvas);
                   return;
                }


                // Spread of the values; 85dp of vertical space (from 30dp to 115dp) is shared
                // across this range.
                double maxMinus = maxValue-minValue;
                double px = 0;
                // When all values are equal, maxMinus is 0. Every value then equals minValue and
                // lands on the 115dp branch, so px is never used in that case.
                if (minValue==0&&maxValue==0){

                }else{
                    // Pixels per unit of value. Example at density 1 with values 10, 15 and 20: px
                    // = 85 / 10 = 8.5.
                    px = (DensityUtils.getInstance().dpToPx(85f)) / maxMinus;
                }

                // Only indices 0 to 4 have a case, so beans beyond the fifth never receive
                // coordinates.
                for (int i = 0; i < yeJiBeanList.size(); i++) {
                    switch (i){
                        // Every case follows the same rules: X comes from the column, and Y is
                        // 115dp for the minimum or an empty code, 30dp for the maximum, and linear
                        // in between.
                        case 0:
                            yeJiBeanList.get(0).setX(startX1);
                            String code1 = yeJiBeanList.get(0).getCode();
                            if (!TextUtils.isEmpty(code1)){
                                double value = Double.valueOf(code1);
                                // Exact double comparison works here because minValue and maxValue
                                // were taken from these same parsed values.
                                if (value==minValue){
                                    //是否是最小
                                    yeJiBeanList.get(0).setY(DensityUtils.getInstance().dpToPx(115));
                                }else if (value==maxValue){
                                    //是否是最大
                                    yeJiBeanList.get(0).setY(DensityUtils.getInstance().dpToPx(30));
                                }else{
                                    //不是最值
                                    double cha = value-minValue;
                                    // Example continued: value 15 gives cha = 5 and real = 42.5.
                                    double real = cha * px;
                                    // Y grows downward, so larger values sit higher: 30 + 85 -
                                    // 42.5 = 72.5, truncated to 72 by the int cast.
                                    int y = (int) (DensityUtils.getInstance().dpToPx(30)+DensityUtils.getInstance().dpToPx(85)-real);
                                    yeJiBeanList.get(0).setY(y);
                                }
                            }else{
                                // A bean with no code sits on the baseline, the same as the
                                // minimum.
                                yeJiBeanList.get(0).setY(DensityUtils.getInstance().dpToPx(115));
                            }
                            break;
                        // Same rules as case 0, for the second column.
                        case 1:
                            yeJiBeanList.get(1).setX(startX2);
                            String code2 = yeJiBeanList.get(1).getCode();
                            if (!TextUtils.isEmpty(code2)){
                                double value = Double.valueOf(code2);
                                if (value==minValue){
                                    yeJiBeanList.get(1).setY(DensityUtils.getInstance().dpToPx(115));
                                }else if (value==maxValue){
                                    yeJiBeanList.get(1).setY(DensityUtils.getInstance().dpToPx(30));
                                }else{
                                    double cha = value-minValue;
                                    double real = cha * px;
                                    int y = (int) (DensityUtils.getInstance().dpToPx(30)+DensityUtils.getInstance().dpToPx(85)-real);
                                    yeJiBeanList.get(1).setY(y);
                                }
                            }else{
                                yeJiBeanList.get(1).setY(DensityUtils.getInstance().dpToPx(115));
                            }
                            break;
                        // Same rules as case 0, for the third column.
                        case 2:
                            yeJiBeanList.get(2).setX(startX3);
                            String code3 = yeJiBeanList.get(2).getCode();
                            if (!TextUtils.isEmpty(code3)){
                                double value = Double.valueOf(code3);
                                if (value==minValue){
                                    yeJiBeanList.get(2).setY(DensityUtils.getInstance().dpToPx(115));
                                }else if (value==maxValue){
                                    yeJiBeanList.get(2).setY(DensityUtils.getInstance().dpToPx(30));
                                }else{
                                    double cha = value-minValue;
                                    double real = cha * px;
                                    int y = (int) (DensityUtils.getInstance().dpToPx(30)+DensityUtils.getInstance().dpToPx(85)-real);
                                    yeJiBeanList.get(2).setY(y);
                                }
                            }else{
                                yeJiBeanList.get(2).setY(DensityUtils.getInstance().dpToPx(115));
                            }
                            break;
                        // Same rules as case 0, for the fourth column.
                        case 3:
                            yeJiBeanList.get(3).setX(startX4);
                            String code5 = yeJiBeanList.get(3).getCode();
                            if (!TextUtils.isEmpty(code5)){
                                double value = Double.valueOf(code5);
                                if (value==minValue){
                                    yeJiBeanList.get(3).setY(DensityUtils.getInstance().dpToPx(115));
                                }else if (value==maxValue){
                                    yeJiBeanList.get(3).setY(DensityUtils.getInstance().dpToPx(30));
                                }else{
                                    double cha = value-minValue;
                                    double real = cha * px;
                                    int y = (int) (DensityUtils.getInstance().dpToPx(30)+DensityUtils.getInstance().dpToPx(85)-real);
                                    yeJiBeanList.get(3).setY(y);
                                }
                            }else{
                                yeJiBeanList.get(3).setY(DensityUtils.getInstance().dpToPx(115));
                            }
                            break;
                        // Same rules as case 0, for the fifth column.
                        case 4:
                            yeJiBeanList.get(4).setX(startX5);
                            String code6 = yeJiBeanList.get(4).getCode();
                            if (!TextUtils.isEmpty(code6)){
                                double value = Double.valueOf(code6);
                                if (value==minValue){
                                    yeJiBeanList.get(4).setY(DensityUtils.getInstance().dpToPx(115));
                                }else if (value==maxValue){
                                    yeJiBeanList.get(4).setY(DensityUtils.getInstance().dpToPx(30));
                                }else{
                                    double cha = value-minValue;
                                    double real = cha * px;
                                    int y = (int) (DensityUtils.getInstance().dpToPx(30)+DensityUtils.getInstance().dpToPx(85)-real);
                                    yeJiBeanList.get(4).setY(y);
                                }
                            }else{
                                yeJiBeanList.get(4).setY(DensityUtils.getInstance().dpToPx(115));
                            }
                            break;
                    }
                }
                // Runs only after every bean has its X and Y written, since drawDot reads them
                // back from the beans.
                drawDot(canvas);
            }else{
                huaNoData(canvas);
            }
        }else{
           huaNoData(canvas);
        }
    }

    /**
     * Each list size from one to five has its own branch; a larger list matches none of them and
     * draws no lines, dots or labels.
     */
    private void drawDot(Canvas canvas) {
        if (yeJiBeanList.size()==1){
            canvas.drawCircle(startX1,yeJiBeanList.get(0).getY(),banjin,paint);
        }else if (yeJiBeanList.size()==2){
            canvas.drawCircle(startX1,yeJiBeanList.get(0).getY(),banjin,paint);
            canvas.drawCircle(startX2,yeJiBeanList.get(1).getY(),banjin,paint);

            canvas.drawLine(startX1, yeJiBeanList.get(0).getY(), startX2, yeJiBeanList.get(1).getY(), paint);
        }else if (yeJiBeanList.size()==3){
            // From three points on, the lines are drawn before the dots so the dots are painted
            // over the line ends.
            canvas.drawLine(startX1, yeJiBeanList.get(0).getY(), startX2, yeJiBeanList.get(1).getY(), paint);
            canvas.drawLine(startX2, yeJiBeanList.get(1).getY(), startX3, yeJiBeanList.get(2).getY(), paint);

            canvas.drawCircle(startX1,yeJiBeanList.get(0).getY(),banjin,paint);
            canvas.drawCircle(startX2,yeJiBeanList.get(1).getY(),banjin,paint);
            canvas.drawCircle(startX3,yeJiBeanList.get(2).getY(),banjin,paint);
        }else if (yeJiBeanList.size()==4){
            canvas.drawLine(startX1, yeJiBeanList.get(0).getY(), startX2, yeJiBeanList.get(1).getY(), paint);
            canvas.drawLine(startX2, yeJiBeanList.get(1).getY(), startX3, yeJiBeanList.get(2).getY(), paint);
            canvas.drawLine(startX3, yeJiBeanList.get(2).getY(), startX4, yeJiBeanList.get(3).getY(), paint);

            // A dashed stroke is drawn over the solid last segment, using the same start and end
            // points.
            path.moveTo(startX3, yeJiBeanList.get(2).getY());
            path.lineTo(startX4,yeJiBeanList.get(3).getY());
            paint2.setPathEffect(effects);
            canvas.drawPath(path, paint2);

            canvas.drawCircle(startX1,yeJiBeanList.get(0).getY(),banjin,paint);
            canvas.drawCircle(startX2,yeJiBeanList.get(1).getY(),banjin,paint);
            canvas.drawCircle(startX3,yeJiBeanList.get(2).getY(),banjin,paint);
            canvas.drawCircle(startX4,yeJiBeanList.get(3).getY(),banjin,paint);
        }else if (yeJiBeanList.size()==5){
            // Draws the lead-in line from the left edge at the 115dp baseline up to the first
            // point.
            if (isFirstDot){
                int color = Color.parseColor("#FFE5CB97");
                // This local paint exists only inside the if block; paint2 after the block refers
                // to the field again.
                Paint paint2 = new Paint();
                paint2.setAntiAlias(true);
                paint2.setColor(color);
                paint2.setStrokeWidth(5.0f);
                canvas.drawLine(0,DensityUtils.getInstance().dpToPx(115),startX1, yeJiBeanList.get(0).getY(), paint2);
            }

            canvas.drawLine(startX1, yeJiBeanList.get(0).getY(), startX2, yeJiBeanList.get(1).getY(), paint);
            canvas.drawLine(startX2, yeJiBeanList.get(1).getY(), startX3, yeJiBeanList.get(2).getY(), paint);
            canvas.drawLine(startX3, yeJiBeanList.get(2).getY(), startX4, yeJiBeanList.get(3).getY(), paint);
            canvas.drawLine(startX4, yeJiBeanList.get(3).getY(), startX5, yeJiBeanList.get(4).getY(), paint);


            // Dashed tail from the last point down to the baseline at the right screen edge.
            path.moveTo(startX5, yeJiBeanList.get(4).getY());
            path.lineTo(ScreenUtil.getInstance().getScreenWidth(),DensityUtils.getInstance().dpToPx(115));
            paint2.setPathEffect(effects);
            canvas.drawPath(path, paint2);


            canvas.drawCircle(startX1,yeJiBeanList.get(0).getY(),banjin,paint);
            canvas.drawCircle(startX2,yeJiBeanList.get(1).getY(),banjin,paint);
            canvas.drawCircle(startX3,yeJiBeanList.get(2).getY(),banjin,paint);
            canvas.drawCircle(startX4,yeJiBeanList.get(3).getY(),banjin,paint);
            canvas.drawCircle(startX5,yeJiBeanList.get(4).getY(),banjin,paint);
        }

        // Labels are drawn last so the text sits above both lines and dots.
        if (yeJiBeanList.size()==1){
            // The label box spans 50px either side of the point and runs from 50px above it to 5px
            // below, so the text centres about 22px above the dot.
            txtCenter(canvas,startX1-50,yeJiBeanList.get(0).getY()-50,startX1+50,yeJiBeanList.get(0).getY()+5,yeJiBeanList.get(0).getCode());
        }else if (yeJiBeanList.size()==2){
            txtCenter(canvas,startX1-50,yeJiBeanList.get(0).getY()-50,startX1+50,yeJiBeanList.get(0).getY()+5,yeJiBeanList.get(0).getCode());
            txtCenter(canvas,startX2-50,yeJiBeanList.get(1).getY()-50,startX2+50,yeJiBeanList.get(1).getY()+5,yeJiBeanList.get(1).getCode());
        }else if (yeJiBeanList.size()==3){
            txtCenter(canvas,startX1-50,yeJiBeanList.get(0).getY()-50,startX1+50,yeJiBeanList.get(0).getY()+5,yeJiBeanList.get(0).getCode());
            txtCenter(canvas,startX2-50,yeJiBeanList.get(1).getY()-50,startX2+50,yeJiBeanList.get(1).getY()+5,yeJiBeanList.get(1).getCode());
            txtCenter(canvas,startX3-50,yeJiBeanList.get(2).getY()-50,startX3+50,yeJiBeanList.get(2).getY()+5,yeJiBeanList.get(2).getCode());
        }else if (yeJiBeanList.size()==4){
            txtCenter(canvas,startX1-50,yeJiBeanList.get(0).getY()-50,startX1+50,yeJiBeanList.get(0).getY()+5,yeJiBeanList.get(0).getCode());
            txtCenter(canvas,startX2-50,yeJiBeanList.get(1).getY()-50,startX2+50,yeJiBeanList.get(1).getY()+5,yeJiBeanList.get(1).getCode());
            txtCenter(canvas,startX3-50,yeJiBeanList.get(2).getY()-50,startX3+50,yeJiBeanList.get(2).getY()+5,yeJiBeanList.get(2).getCode());
            txtCenter(canvas,startX4-50,yeJiBeanList.get(3).getY()-50,startX4+50,yeJiBeanList.get(3).getY()+5,yeJiBeanList.get(3).getCode());
        }else if (yeJiBeanList.size()==5){
            txtCenter(canvas,startX1-50,yeJiBeanList.get(0).getY()-50,startX1+50,yeJiBeanList.get(0).getY()+5,yeJiBeanList.get(0).getCode());
            txtCenter(canvas,startX2-50,yeJiBeanList.get(1).getY()-50,startX2+50,yeJiBeanList.get(1).getY()+5,yeJiBeanList.get(1).getCode());
            txtCenter(canvas,startX3-50,yeJiBeanList.get(2).getY()-50,startX3+50,yeJiBeanList.get(2).getY()+5,yeJiBeanList.get(2).getCode());
            txtCenter(canvas,startX4-50,yeJiBeanList.get(3).getY()-50,startX4+50,yeJiBeanList.get(3).getY()+5,yeJiBeanList.get(3).getCode());
            txtCenter(canvas,startX5-50,yeJiBeanList.get(4).getY()-50,startX5+50,yeJiBeanList.get(4).getY()+5,yeJiBeanList.get(4).getCode());
        }

    }
    /**
     * Fills the same white band as onDraw and centres the placeholder text across the full band.
     * Passing a null canvas draws nothing.
     */
    public void huaNoData(Canvas canvas){
        if (canvas!=null){
            //没有真实值
            Paint paint1 = new Paint();
            paint1.setColor(Color.WHITE);
            canvas.drawRect(0, 0, ScreenUtil.getInstance().getScreenWidth(), DensityUtils.getInstance().dpToPx(120f), paint1);

            txtCenter(canvas,0,0,ScreenUtil.getInstance().getScreenWidth(),DensityUtils.getInstance().dpToPx(120f),"无数据");
        }
    }
    /**
     * postInvalidate schedules a redraw and can be called from a thread other than the UI thread.
     */
    public void reset(){
        postInvalidate();
    }

    /**
     * Returns the live list; after a draw its beans hold the X and Y positions written by onDraw.
     */
    public List<YeJiBean> getYeJiBeanList() {
        return yeJiBeanList;
    }

    /**
     * when you enter data in this method, it will redraw
     * @param yeJiBeanList
     */
    public void setYeJiBeanList(List<YeJiBean> yeJiBeanList) {
        // The caller's list is stored by reference, so later changes to it show up on the next
        // draw. Passing null produces the placeholder.
        this.yeJiBeanList = yeJiBeanList;
        postInvalidate();
    }

    /**
     * Draws the text centered inside the given rectangle.
     */
    public void txtCenter(Canvas canvas,int left,int top,int right,int bottom,String text){
        //rect是我们获取文字坐标的关键
        Rect rect = new Rect(left,top,right,bottom);

        // This paint is never used for drawing; text is drawn only with textPaint.
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.BLUE);
        rectPaint.setStyle(Paint.Style.FILL);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        // The text size is 30 in raw pixels, not scaled by screen density.
        textPaint.setTextSize(30);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(5f);
        textPaint.setStyle(Paint.Style.FILL);
        //文字水平居中处理
        textPaint.setTextAlign(Paint.Align.CENTER);


        //文字垂直居中处理的依据是文字四条线的位置
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top1 = fontMetrics.top;//为基线到字体上边框的距离
        float bottom1 = fontMetrics.bottom;//为基线到字体下边框的距离
        // top is negative and bottom is positive relative to the baseline. Subtracting their mean
        // from the box centre puts the glyphs' middle on the centre. Example: top = -30 and bottom
        // = 8 give baseline = centerY + 11.
        int baseLineY = (int) (rect.centerY() - top1 / 2 - bottom1 / 2);//基线中间点的y轴计算公式
        // A null label is drawn as empty text instead of being passed to drawText.
        canvas.drawText(text == null ? "" : text, rect.centerX(), baseLineY, textPaint);

    }
}
