package com.ixsanex.frame.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.buy.model.PayModelBean;
import com.ixsanex.ui.buyer.AddXiaoFeiActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Scans a customer's pay code and opens AddXiaoFeiActivity with it (extra "data", a PayModelBean).
 * The code holds the pay code as JSON: {"openId":..,"payOrderType":..,"payCode":..}. The camera is
 * a device the host lacks, so the frame comes from an image file, the one the setting (system
 * property) shop.scan.frame names; ZXing reads the code in it.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {
    /** The setting that names the image file standing in for the camera's frame. */
    public static final String FRAME = "shop.scan.frame";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_capture;
    }

    @Override
    public void init() {
        findViewById(R.id.linear_back).setVisibility(View.VISIBLE);
        findViewById(R.id.linear_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
    }

    @Override
    public void loadData() {
        PayModelBean payCode = read(System.getProperty(FRAME));
        if (payCode == null) {
            showToast("未识别到付款码");
            return;
        }
        Intent intent = new Intent(this, AddXiaoFeiActivity.class);
        intent.putExtra("data", payCode);
        startActivity(intent);
        finish();
    }

    /** The pay code in the frame; null without a frame, without a code in it, or for another code. */
    private PayModelBean read(String framePath) {
        if (TextUtils.isEmpty(framePath)) {
            return null;
        }
        Bitmap frame;
        try (InputStream in = new FileInputStream(framePath)) {
            frame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            PayModelBean payCode = JSON.parseObject(text, PayModelBean.class);
            return payCode == null || TextUtils.isEmpty(payCode.getOpenId()) || TextUtils.isEmpty(payCode.getPayCode())
                    ? null : payCode;
        } catch (NotFoundException | JSONException e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onSuccess(Message msg) {
    }

    @Override
    public void onFail(Message msg) {
    }
}
