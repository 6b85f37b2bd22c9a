package com.ixsanex.ui.user.task;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsanex.frame.logic.LogicListener;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.logic.user.model.AreaBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the province / city / county list that the screens cache (as JSON, written with
 * GsonUtils) in area/area.txt on external storage, and hands it to the subscriber's onSuccess as a
 * Message: what = the tag, obj = an InfoResult whose extraObj is the list, or null when there is
 * no usable cache (no storage, no file, an empty file or unreadable JSON), so the screen fetches
 * the list from the backend instead.
 * <p>
 * run() reads the file on the calling thread (AddEditShopActivity calls it from a worker thread)
 * and always delivers the result on the main thread.
 */
public class AreaTask {

    /** The folder under external storage and the file name the screens write the list to. */
    public static final String AREA_DIR = "area";
    public static final String AREA_FILE = "area.txt";

    private final Context context;
    private final int tag;
    private final Object subscriber;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AreaTask(Context context, int tag, Object subscriber) {
        this.context = context;
        this.tag = tag;
        this.subscriber = subscriber;
    }

    public void run() {
        final List<AreaBean> areas = readAreas();
        handler.post(new Runnable() {
            @Override
            public void run() {
                InfoResult infoResult = new InfoResult();
                infoResult.setSuccess(true);
                infoResult.setExtraObj(areas);
                Message msg = Message.obtain();
                msg.what = tag;
                msg.obj = infoResult;
                if (subscriber instanceof LogicListener) {
                    ((LogicListener) subscriber).onSuccess(msg);
                }
            }
        });
    }

    /** The cached list, or null when there is none or it cannot be read. */
    private List<AreaBean> readAreas() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory() + "/" + AREA_DIR, AREA_FILE);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        try {
            String json = readText(file);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Type type = new TypeToken<List<AreaBean>>() {
            }.getType();
            List<AreaBean> areas = new Gson().fromJson(json, type);
            // The screens open the picker on the first province's first city, so an empty list
            // counts as no cache.
            return areas == null || areas.isEmpty() ? null : areas;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The screens write with String.getBytes(), the platform charset (UTF-8 on Android).
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
