package com.ixsanex.frame.logic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.util.Constants;
import com.ixsanex.util.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The base of every Logic class: builds the request bodies, posts them to the backend and hands
 * each reply to the listener it was built with.
 */
public class BaseOkHttpLogic {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static final String SIGN_KEY = "&key=YOUR_SIGN_KEY";
    private static OkHttpClient client;

    private final Object subscriber;

    public BaseOkHttpLogic(Object subscriber) {
        this.subscriber = subscriber;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The form as the JSON body that the backend reads; the common values, when given, go in too.
     */
    protected String toBody(Map<String, String> params, Map<String, String> common) {
        Map<String, String> body = new HashMap<>(params);
        if (common != null) {
            body.putAll(common);
        }
        return JSON.toJSONString(body);
    }

    /** The sign: the non-empty values in key order, joined with the key, as MD5. */
    protected String getSignContent(Map<String, String> sortedParams) {
        StringBuilder content = new StringBuilder();
        List<String> keys = new ArrayList<>(sortedParams.keySet());
        Collections.sort(keys);
        for (String key : keys) {
            String value = sortedParams.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            content.append(content.length() == 0 ? "" : "&").append(key).append("=").append(value);
        }
        return MD5Utils.toMD5(content + SIGN_KEY);
    }

    /**
     * Posts the body. With mainThread the reply reaches the listener on the main thread, as the
     * screens need.
     */
    protected void sendRequestForPost(OkHttpAsyncRequest request, String url, String body, boolean mainThread) {
        send(request, url, RequestBody.create(JSON_TYPE, body), mainThread);
    }

    /**
     * Posts a multipart form: the fields, each named file under its name, and the list of files
     * under "files".
     */
    protected void sendRequestForPostWithFile(OkHttpAsyncRequest request, String url, Map<String, String> params,
                                              Map<String, File> namedFiles, List<File> files, boolean mainThread) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (namedFiles != null) {
            for (Map.Entry<String, File> entry : namedFiles.entrySet()) {
                if (entry.getValue() != null) {
                    addFile(builder, entry.getKey(), entry.getValue());
                }
            }
        }
        if (files != null) {
            for (File file : files) {
                addFile(builder, "files", file);
            }
        }
        send(request, url, builder.build(), mainThread);
    }

    private static void addFile(MultipartBody.Builder builder, String name, File file) {
        builder.addFormDataPart(name, file.getName(), RequestBody.create(FILE_TYPE, file));
    }

    private void send(OkHttpAsyncRequest request, String url, RequestBody body, boolean mainThread) {
        request.setMainThread(mainThread);
        Request httpRequest = new Request.Builder()
                .url(url)
                .header(Constants.USER_AGENT_KEY, Constants.USER_AGENT_VALUE)
                .post(body)
                .build();
        getClient().newCall(httpRequest).enqueue(request);
    }

    /** Called by the request with its result: success or failure reaches the listener. */
    public void onResult(OkHttpAsyncRequest request, final InfoResult result) {
        if (!(subscriber instanceof LogicListener)) {
            return;
        }
        final Message msg = Message.obtain();
        msg.what = request.getTag();
        msg.obj = result;
        final LogicListener listener = (LogicListener) subscriber;
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                // A screen that has been closed no longer has views to show the reply in.
                if (subscriber instanceof Activity && ((Activity) subscriber).isDestroyed()) {
                    return;
                }
                if (result.isSuccess()) {
                    listener.onSuccess(msg);
                } else {
                    listener.onFail(msg);
                }
            }
        };
        if (request.isMainThread()) {
            new Handler(Looper.getMainLooper()).post(deliver);
        } else {
            deliver.run();
        }
    }
}
