/*
 * Draws a five-part ring chart with a callout label for each part, sized from the screen width and
 * fixed dp sizes. setDada stores five sweep angles in degrees and schedules a redraw. onDraw
 * paints segment 1 as a full disc, lays segments 2 to 5 clockwise from twelve o'clock over it, and
 * covers the middle with a white circle. It then gives each segment a dot, a two-piece leader line
 * and two text lines, placed by the quadrant the segment reaches; txtLeft and txtRight position
 * the text. setDadaTxT only stores the count strings, so calling it before setDada makes both show
 * in one redraw.
 */
package com.ixsanex.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixsanex.logic.home.model.YeJIBean2;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All geometry is in pixels and is recomputed on every draw; between draws the view keeps only
 * angles, strings and paints.
 */
public class CustomerView extends View {

    private int colorTxt = Color.parseColor("#44000000");
    /**
     * White fill for the centre circle that turns the pie into a ring.
     */
    private int color = Color.parseColor("#FFFFFFFF");
    private int color2 = Color.parseColor("#3876C1");
    private int color3 = Color.parseColor("#29AB91");
    private int color4 = Color.parseColor("#F05A4B");
    private int color5 = Color.parseColor("#00A5E5");
    /**
     * Colour of segment 1, used for its full-disc background and for its dot and leader lines.
     */
    private int color1 = Color.parseColor("#F49902");
    /**
     * Ring radius in pixels, reset to 90dp at the start of every onDraw, so an earlier value never
     * carries into a draw.
     */
    private int banjin = 0;

    private Paint paintTxt;
    private Paint paint;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;
    private Paint paint5;
    /**
     * Radius in pixels of the marker dot at the inner end of each leader line.
     */
    private int dotBanJjin = 10;

    /**
     * Sweep angles in degrees, replaced by setDada. Segments 2 to 5 are laid end to end from
     * twelve o'clock, so their running sums decide where each slice and label goes. Segment 1 is
     * never drawn as a slice of its own, and its angle only steers where its label sits. The
     * defaults give running sums of 30, 60, 120 and 150.
     */
    private int angle1 = 30;
    private int angle2 = 30;
    private int angle3 = 30;
    private int angle4 = 60;
    private int angle5 = 30;

    /**
     * Count text shown above each leader line; the category caption below the line is a fixed
     * string in onDraw.
     */
    private String txt1 = "50人";
    private String txt2 = "50人";
    private String txt3 = "50人";
    private String txt4 = "50人";
    private String txt5 = "50人";

    private List<YeJIBean2> infos = new ArrayList<>();

    /**
     * Instances created in code go through the same chain as inflated ones, ending in the
     * three-argument constructor that builds the paints.
     */
    public CustomerView(Context context) {
        this(context, null);
    }

    public CustomerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds one anti-aliased paint per colour, all in the default fill style, so arcs and dots
     * come out solid.
     */
    public CustomerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintTxt = new Paint();//画笔对象
        paintTxt.setAntiAlias(true);//去掉锯齿
        paintTxt.setColor(colorTxt);//画笔颜色
        paintTxt.setStrokeWidth(5);
        paintTxt.setTextSize(30);
        paint = new Paint();//画笔对象
        paint.setAntiAlias(true);//去掉锯齿
        paint.setColor(color);//画笔颜色
        paint.setStrokeWidth(5);
        paint1 = new Paint();//画笔对象
        paint1.setAntiAlias(true);//去掉锯齿
        paint1.setColor(color1);//画笔颜色
        paint1.setStrokeWidth(5);
        paint1.setTextSize(30);
        paint2 = new Paint();//画笔对象
        paint2.setAntiAlias(true);//去掉锯齿
        paint2.setColor(color2);//画笔颜色
        paint2.setStrokeWidth(5);
        paint3 = new Paint();//画笔对象
        paint3.setAntiAlias(true);//去掉锯齿
        paint3.setColor(color3);//画笔颜色
        paint3.setStrokeWidth(5);
        paint4 = new Paint();//画笔对象
        paint4.setAntiAlias(true);//去掉锯齿
        paint4.setColor(color4);//画笔颜色
        paint4.setStrokeWidth(5);
        paint5 = new Paint();//画笔对象
        paint5.setAntiAlias(true);//去掉锯齿
        paint5.setColor(color5);//画笔颜色
        paint5.setStrokeWidth(5);
    }


    /**
     * Draws the slices first, then the centre circle, then the labels, so the labels and leader
     * lines sit on top of the ring.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int angleTemp1 = 0;
        int angleTemp2 = 0;

        // The horizontal centre comes from the full screen width, not getWidth(), so the chart is
        // centred on the screen and the leaders run to the screen edges whatever the view's own
        // width.
        int perW = ScreenUtil.getInstance().getScreenWidth();
        int cirX = perW / 2;
        // The ring centre is 130dp down: the box top at 40dp plus the 90dp radius. The white
        // circle and the slices therefore share a centre, up to the rounding of each dpToPx call.
        int cirY = DensityUtils.getInstance().dpToPx(130f);

        banjin = DensityUtils.getInstance().dpToPx(90f);
        int reLeft = perW / 2 - banjin;
        int reTop = DensityUtils.getInstance().dpToPx(40f);
        int reRight = reLeft + 2 * banjin;
        // Square bounding box of the ring. Segment 1 is painted into it first as a full disc
        // whenever angle1 is non-zero, and segments 2 to 5 are drawn over it. Any part of the
        // circle they leave uncovered keeps segment 1's colour.
        int reBottom = reTop + 2 * banjin;


        //扇形
        RectF rectf1 = new RectF(reLeft, reTop, reRight, reBottom);//大扇形
        //月进店6次以上
        if (angle1 != 0)
            canvas.drawArc(rectf1, 270, 360, true, paint1);
        //月进店3-5次
        canvas.drawArc(rectf1, 270, angle2, true, paint2);

        //月进店1-2次
        if (angle2 == 0)
            canvas.drawArc(rectf1, 270, angle3, true, paint3);
        else if (angle2 > 0 && angle2 < 90)
            canvas.drawArc(rectf1, 270 + angle2, angle3, true, paint3);
        else if (angle2 == 90)
            canvas.drawArc(rectf1, 0, angle3, true, paint3);
        else if (angle2 > 90 && angle2 < 180)
            canvas.drawArc(rectf1, angle2 - 90, angle3, true, paint3);
        else if (angle2 == 180)
            canvas.drawArc(rectf1, 90, angle3, true, paint3);
        else if (angle2 > 180 && angle2 < 270)
            canvas.drawArc(rectf1, angle2 + 90 - 180, angle3, true, paint3);
        else if (angle2 == 270)
            canvas.drawArc(rectf1, 180, angle3, true, paint3);
        else if (angle2 > 270 && angle2 < 360)
            canvas.drawArc(rectf1, angle2 + 180 - 270, angle3, true, paint3);
        else if (angle2 == 360) ;

        //新客体验
        int temp = angle2 + angle3;
        // Each later slice starts at the running sum of the earlier sweeps, moved onto Android's
        // scale where 0 is three o'clock and 270 is twelve. Every branch equals (270 + temp) mod
        // 360; for temp 120 the slice starts at 30, just past three o'clock. A running sum of 360
        // or more, or a negative one, matches no branch and the slice is not drawn.
        if (temp == 0)
            canvas.drawArc(rectf1, 270, angle4, true, paint4);
        else if (temp > 0 && temp < 90)
            canvas.drawArc(rectf1, 270 + temp, angle4, true, paint4);
        else if (temp == 90)
            canvas.drawArc(rectf1, 0, angle4, true, paint4);
        else if (temp > 90 && temp < 180)
            canvas.drawArc(rectf1, temp - 90, angle4, true, paint4);
        else if (temp == 180)
            canvas.drawArc(rectf1, 90, angle4, true, paint4);
        else if (temp > 180 && temp < 270)
            canvas.drawArc(rectf1, temp + 90 - 180, angle4, true, paint4);
        else if (temp == 270)
            canvas.drawArc(rectf1, 180, angle4, true, paint4);
        else if (temp > 270 && temp < 360)
            canvas.drawArc(rectf1, temp + 180 - 270, angle4, true, paint4);

        //新客成交
        int temp5 = angle2 + angle3 + angle4;
        // Same mapping for segment 5, starting after segments 2 to 4. With the default angles
        // temp5 is 120, so it starts at 30, where segment 4's sweep from 330 ends.
        if (temp5 == 0)
            canvas.drawArc(rectf1, 270, angle5, true, paint5);
        else if (temp5 > 0 && temp5 < 90)
            canvas.drawArc(rectf1, 270 + temp5, angle5, true, paint5);
        else if (temp5 == 90)
            canvas.drawArc(rectf1, 0, angle5, true, paint5);
        else if (temp5 > 90 && temp5 < 180)
            canvas.drawArc(rectf1, temp5 - 90, angle5, true, paint5);
        else if (temp5 == 180)
            canvas.drawArc(rectf1, 90, angle5, true, paint5);
        else if (temp5 > 180 && temp5 < 270)
            canvas.drawArc(rectf1, temp5 + 90 - 180, angle5, true, paint5);
        else if (temp5 == 270)
            canvas.drawArc(rectf1, 180, angle5, true, paint5);
        else if (temp5 > 270 && temp5 < 360)
            canvas.drawArc(rectf1, temp5 + 180 - 270, angle5, true, paint5);


        //中心圆形
        canvas.drawCircle(cirX, cirY, DensityUtils.getInstance().dpToPx(40f), paint);//圆心

        // Label spacing in pixels. txtHeight sizes the text boxes, and jianju is both the outward
        // offset of the dots and the length of the diagonal leader. dianjiange is the margin where
        // segment 1's and a wide segment 2's horizontal leaders stop.
        int txtHeight = 45;
        int jianju = 25;
        int dianjiange = 10;
        // Segment 1's label is drawn for any angle1, including 0. Above 90 degrees the dot goes
        // 20px left of the ring at nine o'clock. The leader then runs up-left and across to the
        // left margin, with the count above it and the caption below.
        if (angle1 > 90) {
            canvas.drawCircle(reLeft - 20, cirY, dotBanJjin, paint1);
            canvas.drawLine(reLeft - 20, cirY, reLeft - 20 - jianju, cirY - jianju, paint1);
            canvas.drawLine(dianjiange, cirY - jianju, reLeft - 20 - jianju, cirY - jianju, paint1);
            int xx2 = reLeft - 20 - jianju;
            int yy2 = cirY - jianju;
            txtLeft(canvas, xx2, yy2 - jianju - 5, 20, yy2 - 10, txt1);
            txtLeft(canvas, xx2, yy2 + jianju + 5, 20, yy2 + 10, "月进店6次以上");
        } else if (angle1 <= 90) {
            // Otherwise the dot sits at the middle of the last angle1 degrees before twelve
            // o'clock: angle1/2 degrees anticlockwise from the top (integer division), then lifted
            // by jianju. For angle1 60, 90 - 30 = 60, giving dotx = centre - 0.5 radius and doty =
            // cirY - 0.866 radius - 25.
            int dotx = perW / 2 - (int) Math.abs((banjin * Math.cos((90 - angle1 / 2) * Math.PI / 180)));
            int doty = cirY - (int) Math.abs((banjin * Math.sin((90 - angle1 / 2) * Math.PI / 180))) - jianju;
            canvas.drawCircle(dotx, doty, dotBanJjin, paint1);
            canvas.drawLine(dotx, doty, dotx - jianju, doty - jianju, paint1);
            canvas.drawLine(dianjiange, doty - jianju, dotx - jianju, doty - jianju, paint1);
            int xx2 = dotx - jianju;
            int yy2 = doty - jianju;
            txtLeft(canvas, xx2, yy2 - jianju - 5, 20, yy2 - 10, txt1);
            txtLeft(canvas, xx2, yy2 + jianju + 5, 20, yy2 + 10, "月进店6次以上");
        }



        // When segment 2 is wider than 90 degrees, its dot is fixed 20px right of the ring at
        // three o'clock. The leader goes up-right to within dianjiange of the screen edge, and the
        // count and caption are right-aligned against that edge, above and below the line.
        if (angle2 > 90) {//月进店3-5次
            canvas.drawCircle(reRight + 20, cirY, dotBanJjin, paint2);
            canvas.drawLine(reRight + 20, cirY, reRight + 20 + jianju, cirY - jianju, paint2);
            canvas.drawLine(perW - dianjiange, cirY - jianju, reRight + 20 + jianju, cirY - jianju, paint2);
            txtRight(canvas, reRight + 20 + jianju, cirY - jianju - txtHeight, perW - dianjiange, cirY - jianju - 5, txt2);
            txtRight(canvas, reRight + 20 + jianju, cirY - jianju + 7, perW - dianjiange, cirY - jianju + 5 + txtHeight, "月进店3-5次");
        }
        // A segment 2 of 90 degrees or less is labelled from the arc itself; an angle2 of 0 or
        // below gets no label.
        if (angle2 > 0 && angle2 <= 90) {//月进店3-5次
            // The dot sits a fifth of the way into the slice, angle2/5 degrees (integer division)
            // clockwise from twelve o'clock. For angle2 30, 90 - 6 = 84, giving x = cirX + 0.105
            // radius and y = cirY - 0.995 radius - 25.
            int xx2 = cirX + (int) Math.abs((banjin * Math.cos((90 - angle2 / 5) * Math.PI / 180)));
            int yy2 = cirY - (int) Math.abs((banjin * Math.sin((90 - angle2 / 5) * Math.PI / 180))) - jianju;

            canvas.drawCircle(xx2, yy2, dotBanJjin, paint2);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 - jianju, paint2);
            canvas.drawLine(xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju, paint2);
            // This count box is passed with its top below its bottom. Only Rect.centerY(), the
            // average of the two, is used, so the text still centres 25px above the horizontal
            // leader.
            txtRight(canvas, xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju - txtHeight - 5, txt2);
            txtRight(canvas, xx2 + jianju, yy2 - jianju + 5, perW - 20, yy2 - jianju + 5 + txtHeight, "月进店3-5次");
        }



        // Segment 3's label follows where angle2 + angle3 ends, with one branch per quadrant; a
        // sum of 0 or less, or above 360, draws no label. In the first quadrant the dot is four
        // fifths into the slice: angle3 30 gives 30/5*4 = 24 degrees past segment 2.
        if (angle2 + angle3 > 0 && angle2 + angle3 <= 90) {//月进店1-2次
            int xx2 = cirX + (int) Math.abs((banjin * Math.cos((90 - (angle2 + angle3 / 5 * 4)) * Math.PI / 180)));
            int yy2 = cirY - (int) Math.abs((banjin * Math.sin((90 - (angle2 + angle3 / 5 * 4)) * Math.PI / 180))) - jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint3);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 - jianju, paint3);
            canvas.drawLine(xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju, paint3);
            txtRight(canvas, xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju - txtHeight - 5, txt3);
            txtRight(canvas, xx2 + jianju, yy2 - jianju + 5, perW - 20, yy2 - jianju + 5 + txtHeight, "月进店1-2次");
        } else if (angle2 + angle3 > 90 && angle2 + angle3 <= 200) {
            // Lower-right placement, used up to a sum of 200 rather than 180. The dot sits (sum -
            // 90)/2 degrees below three o'clock, pushed jianju further right and down, and the
            // leader runs down-right. For a sum of 150, t is 30, so x = cirX + 0.866 radius + 25
            // and y = cirY + 0.5 radius + 25.
            angleTemp1 = (angle2 + angle3 - 90) / 2;
            int xx2 = (int) Math.abs(banjin * Math.cos((angleTemp1) * Math.PI / 180)) + cirX + jianju;
            int yy2 = (int) Math.abs(banjin * Math.sin((angleTemp1) * Math.PI / 180)) + cirY + jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint3);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 + jianju, paint3);
            canvas.drawLine(xx2 + jianju, yy2 + jianju, perW - 20, yy2 + jianju, paint3);
            txtRight(canvas, xx2 + jianju, yy2 + jianju - txtHeight, perW - 20, yy2 + jianju - 5, txt3);
            txtRight(canvas, xx2 + jianju + 5, yy2 + jianju + 5, perW - 20, yy2 + jianju + txtHeight, "月进店1-2次");

        } else if (angle2 + angle3 > 200 && angle2 + angle3 <= 270) {
            // Lower-left placement: t = (sum - 180)/2 is measured from six o'clock towards nine.
            // Sine gives the leftward offset and cosine the downward one, and the leader runs
            // down-left to x 20, where txtLeft starts the text. For a sum of 240, t is 30: x =
            // cirX - 0.5 radius - 25, y = cirY + 0.866 radius + 25.
            angleTemp2 = (angle2 + angle3 - 180) / 2;
            int xx2 = (cirX) - (int) Math.abs(banjin * Math.sin((angleTemp2) * Math.PI / 180)) - jianju;
            int yy2 = (int) Math.abs(banjin * Math.cos((angleTemp2) * Math.PI / 180)) + cirY + jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint3);
            canvas.drawLine(xx2, yy2, xx2 - jianju, yy2 + jianju, paint3);
            canvas.drawLine(xx2 - jianju, yy2 + jianju, 20, yy2 + jianju, paint3);
            txtLeft(canvas, xx2 + jianju, yy2 + jianju - txtHeight, 20, yy2 + jianju - 5, txt3);
            txtLeft(canvas, xx2 + jianju + 5, yy2 + jianju + 5, 20, yy2 + jianju + txtHeight, "月进店1-2次");

        } else if (angle2 + angle3 > 270 && angle2 + angle3 <= 360) {
            // Upper-left placement: t = (sum - 270)/2 is measured up from nine o'clock, and the
            // dot and leader move up and left.
            angleTemp2 = (angle2 + angle3 - 270) / 2;
            int xx2 = (cirX) - (int) Math.abs(banjin * Math.cos((angleTemp2) * Math.PI / 180)) - jianju;
            int yy2 = (cirY) - (int) Math.abs(banjin * Math.sin((angleTemp2) * Math.PI / 180)) - jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint3);
            canvas.drawLine(xx2, yy2, xx2 - jianju, yy2 - jianju, paint3);
            canvas.drawLine(xx2 - jianju, yy2 - jianju, 20, yy2 - jianju, paint3);
            txtLeft(canvas, xx2 - jianju, yy2 - jianju - txtHeight, 20, yy2 - jianju - 5, txt3);
            txtLeft(canvas, xx2 + jianju + 5, yy2 - jianju + 5, 20, yy2 - jianju + txtHeight, "月进店1-2次");

        }



        // Segment 4's label uses the same per-quadrant scheme on angle2 + angle3 + angle4, with
        // quadrant edges at 90, 180 and 270. With the defaults the sum is 120, so the lower-right
        // branch runs with t = 15.
        if (angle2 + angle3 + angle4 > 0 && angle2 + angle3 + angle4 <= 90) {//新客体验
            int xx2 = cirX + (int) Math.abs((banjin * Math.cos((90 - (angle2 + angle3 + angle4 / 5 * 4)) * Math.PI / 180)));
            int yy2 = cirY - (int) Math.abs((banjin * Math.sin((90 - (angle2 + angle3 + angle4 / 5 * 4)) * Math.PI / 180))) - jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint4);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 - jianju, paint4);
            canvas.drawLine(xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju, paint4);
            txtRight(canvas, xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju - txtHeight - 5, txt4);
            txtRight(canvas, xx2 + jianju, yy2 - jianju + 5, perW - 20, yy2 - jianju + 5 + txtHeight, "新客体验");
        } else if (angle2 + angle3 + angle4 > 90 && angle2 + angle3 + angle4 <= 180) {
            angleTemp1 = (angle2 + angle3 + angle4 - 90) / 2;
            int xx2 = (int) Math.abs(banjin * Math.cos((angleTemp1) * Math.PI / 180)) + cirX + jianju;
            int yy2 = (int) Math.abs(banjin * Math.sin((angleTemp1) * Math.PI / 180)) + cirY + jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint4);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 + jianju, paint4);
            canvas.drawLine(xx2 + jianju, yy2 + jianju, perW - 20, yy2 + jianju, paint4);
            txtRight(canvas, xx2 + jianju, yy2 + jianju - txtHeight, perW - 20, yy2 + jianju - 5, txt4);
            txtRight(canvas, xx2 + jianju + 5, yy2 + jianju + 5, perW - 20, yy2 + jianju + txtHeight, "新客体验");
        } else if (angle2 + angle3 + angle4 > 180 && angle2 + angle3 + angle4 <= 270) {
            angleTemp2 = (angle2 + angle3 + angle4 - 180) / 2;
            int xx2 = (cirX) - (int) Math.abs(banjin * Math.sin((angleTemp2) * Math.PI / 180)) - jianju;
            int yy2 = (int) Math.abs(banjin * Math.cos((angleTemp2) * Math.PI / 180)) + cirY + jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint4);
            canvas.drawLine(xx2, yy2, xx2 - jianju, yy2 + jianju, paint4);
            canvas.drawLine(xx2 - jianju, yy2 + jianju, 20, yy2 + jianju, paint4);
            txtLeft(canvas, xx2 + jianju, yy2 + jianju - txtHeight, 20, yy2 + jianju - 5, txt4);
            txtLeft(canvas, xx2 + jianju + 5, yy2 + jianju + 5, 20, yy2 + jianju + txtHeight, "新客体验");
        } else if (angle2 + angle3 + angle4 > 270 && angle2 + angle3 + angle4 <= 360) {
            // In the upper-left quadrant this segment divides by 3 instead of 2, so a sum of 330
            // puts the dot 20 degrees above nine o'clock.
            angleTemp2 = (angle2 + angle3 + angle4 - 270) / 3;
            int xx2 = (cirX) - (int) Math.abs(banjin * Math.cos((angleTemp2) * Math.PI / 180)) - jianju;
            int yy2 = (cirY) - (int) Math.abs(banjin * Math.sin((angleTemp2) * Math.PI / 180)) - jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint4);
            canvas.drawLine(xx2, yy2, xx2 - jianju, yy2 - jianju, paint4);
            canvas.drawLine(xx2 - jianju, yy2 - jianju, 20, yy2 - jianju, paint4);
            txtLeft(canvas, xx2 - jianju, yy2 - jianju - txtHeight, 20, yy2 - jianju - 5, txt4);
            txtLeft(canvas, xx2 + jianju + 5, yy2 - jianju + 5, 20, yy2 - jianju + txtHeight, "新客体验");

        }




        // Segment 5's label uses the running sum of segments 2 to 5. Outside the first quadrant,
        // the lower two branches place it at the slice's midpoint, sum minus angle5/2.
        if (angle2 + angle3 + angle4 + angle5 > 0 && angle2 + angle3 + angle4 + angle5 <= 90) {//新客成交
            int xx2 = cirX + (int) Math.abs((banjin * Math.cos((90 - (angle2 + angle3 + angle4 + angle5 / 5 * 4)) * Math.PI / 180)));
            int yy2 = cirY - (int) Math.abs((banjin * Math.sin((90 - (angle2 + angle3 + angle4 + angle5 / 5 * 4)) * Math.PI / 180))) - jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint5);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 - jianju, paint5);
            canvas.drawLine(xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju, paint5);
            txtRight(canvas, xx2 + jianju, yy2 - jianju, perW - 20, yy2 - jianju - txtHeight - 5, txt5);
            txtRight(canvas, xx2 + jianju, yy2 - jianju + 5, perW - 20, yy2 - jianju + 5 + txtHeight, "新客成交");
        } else if (angle2 + angle3 + angle4 + angle5 > 90 && angle2 + angle3 + angle4 + angle5 <= 180) {
            // Here t = 180 - (sum - angle5/2) is the midpoint's distance back from six o'clock, so
            // sine gives the rightward offset and cosine the downward one. With the defaults (sum
            // 150, angle5 30), t is 45. The dot then lands at cirX + 0.707 radius + 25, cirY +
            // 0.707 radius + 25, the middle of the slice from 120 to 150.
            angleTemp1 = 180 - (angle2 + angle3 + angle4 + angle5) + angle5 / 2;
            int xx2 = (int) Math.abs(banjin * Math.sin((angleTemp1) * Math.PI / 180)) + cirX + jianju;
            int yy2 = (int) Math.abs(banjin * Math.cos((angleTemp1) * Math.PI / 180)) + cirY + jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint5);
            canvas.drawLine(xx2, yy2, xx2 + jianju, yy2 + jianju, paint5);
            canvas.drawLine(xx2 + jianju, yy2 + jianju, perW - 20, yy2 + jianju, paint5);
            txtRight(canvas, xx2 + jianju, yy2 + jianju - txtHeight, perW - 20, yy2 + jianju - 5, txt5);
            txtRight(canvas, xx2 + jianju + 5, yy2 + jianju + 5, perW - 20, yy2 + jianju + txtHeight, "新客成交");
        } else if (angle2 + angle3 + angle4 + angle5 > 180 && angle2 + angle3 + angle4 + angle5 <= 270) {
            // Here t = 270 - (sum - angle5/2) is the midpoint's distance from nine o'clock, so a t
            // of 0 puts the dot straight left of the centre.
            angleTemp2 = 270 - (angle2 + angle3 + angle4 + angle5) + angle5 / 2;
            int xx2 = (cirX) - (int) Math.abs(banjin * Math.cos((angleTemp2) * Math.PI / 180)) - jianju;
            int yy2 = (int) Math.abs(banjin * Math.sin((angleTemp2) * Math.PI / 180)) + cirY + jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint5);
            canvas.drawLine(xx2, yy2, xx2 - jianju, yy2 + jianju, paint5);
            canvas.drawLine(xx2 - jianju, yy2 + jianju, 20, yy2 + jianju, paint5);
            txtLeft(canvas, xx2 + jianju, yy2 + jianju - txtHeight, 20, yy2 + jianju - 5, txt5);
            txtLeft(canvas, xx2 + jianju + 5, yy2 + jianju + 5, 20, yy2 + jianju + txtHeight, "新客成交");
        } else if (angle2 + angle3 + angle4 + angle5 > 270 && angle2 + angle3 + angle4 + angle5 <= 360) {
            // Upper-left placement: t = (sum - 270)/2 above nine o'clock, as for segment 3.
            angleTemp2 = (angle2 + angle3 + angle4 + angle5 - 270) / 2;
            int xx2 = (cirX) - (int) Math.abs(banjin * Math.cos((angleTemp2) * Math.PI / 180)) - jianju;
            int yy2 = (cirY) - (int) Math.abs(banjin * Math.sin((angleTemp2) * Math.PI / 180)) - jianju;
            canvas.drawCircle(xx2, yy2, dotBanJjin, paint5);
            canvas.drawLine(xx2, yy2, xx2 - jianju, yy2 - jianju, paint5);
            canvas.drawLine(xx2 - jianju, yy2 - jianju, 20, yy2 - jianju, paint5);
            txtLeft(canvas, xx2 - jianju, yy2 - jianju - txtHeight, 20, yy2 - jianju - 5, txt5);
            txtLeft(canvas, xx2 + jianju + 5, yy2 - jianju + 5, 20, yy2 - jianju + txtHeight, "新客成交");
        }

    }

    /**
     * Draws txt right-aligned so it ends at endX, centred vertically on the box's centre y. startX
     * only goes into the box, and its x extent never affects where the text lands.
     */
    public void txtRight(Canvas canvas, int startX, int startY, int endX, int endY, String txt) {
        Rect rect = new Rect(startX, startY, endX, endY);

        int txtHeight = 30;

        //矩形画笔
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.BLUE);
        rectPaint.setStyle(Paint.Style.FILL);
        //文字画笔
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(txtHeight);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(5);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        //文字垂直居中
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The font's top is negative and its bottom positive around the baseline, so subtracting
        // their average centres the glyph box on the box centre. For instance, top -30, bottom 8
        // and centre 100 give a baseline of 100 + 15 - 4 = 111.
        int baseline = (int) (rect.centerY() - fontMetrics.top / 2.0F - fontMetrics.bottom / 2.0F);
        //右对齐绘制文字
        canvas.drawText(txt, endX, baseline, textPaint);
    }

    /**
     * Same vertical centring as txtRight, but the text is left-aligned and always starts at x 20,
     * whatever startX and endX are. Every left-side label therefore lines up on the left margin.
     */
    public void txtLeft(Canvas canvas, int startX, int startY, int endX, int endY, String txt) {
        int txtHeight = 30;
        Rect rect = new Rect(startX, startY, endX, endY);
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.BLUE);
        rectPaint.setStyle(Paint.Style.FILL);
        //文字画笔
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(txtHeight);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(5);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        //文字垂直居中
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int baseline = (int) (rect.centerY() - fontMetrics.top / 2.0F - fontMetrics.bottom / 2.0F);

        canvas.drawText(txt, 20, baseline, textPaint);
    }

    /**
     * Stores the five sweep angles in degrees and schedules a redraw with postInvalidate, which
     * may be called off the UI thread. The values are not checked: a running sum past 360 leaves
     * the affected slices and labels undrawn.
     */
    public void setDada(int angle1, int angle2, int angle3, int angle4, int angle5) {
        this.angle1 = angle1;
        this.angle2 = angle2;
        this.angle3 = angle3;
        this.angle4 = angle4;
        this.angle5 = angle5;
        postInvalidate();
    }

    /**
     * Only replaces the count strings and triggers no redraw. They appear on the next invalidate,
     * such as the one setDada posts.
     */
    public void setDadaTxT(String txt1, String txt2, String txt3, String txt4, String txt5) {
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
    }

}
