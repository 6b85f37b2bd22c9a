/*
 * Serves as the OkHttp callback for one call. It turns a transport failure, an HTTP error status
 * or a parsed body into an InfoResult. It then hands that result, together with itself, to the
 * sending Logic's onResult, which reads the tag and the mainThread flag from it. The Logic sets
 * that flag just before it enqueues the call.
 */
package com.ixsanex.frame.net;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One request in flight: its tag, its URL and the parser for its reply, which it hands with the
 * result to the Logic that sent it.
 */
public class OkHttpAsyncRequest implements Callback {
    private final int tag;
    private final String url;
    private final JsonParser parser;
    private final BaseOkHttpLogic logic;
    private boolean mainThread = true;

    public OkHttpAsyncRequest(int tag, String url, JsonParser parser, BaseOkHttpLogic logic) {
        this.tag = tag;
        this.url = url;
        this.parser = parser;
        this.logic = logic;
    }

    public int getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMainThread() {
        return mainThread;
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        logic.onResult(this, failure(JsonParser.STATE_NO_NETWORK, "网络连接失败，请检查网络"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String text = response.body() == null ? "" : response.body().string();
        if (!response.isSuccessful()) {
            // A non-2xx status such as 500 becomes state -1 with desc "服务器错误 500", and the body is
            // never parsed.
            logic.onResult(this, failure(JsonParser.STATE_FAILED, "服务器错误 " + response.code()));
            return;
        }
        logic.onResult(this, parser.parse(text));
    }

    /**
     * Builds the results for transport and HTTP failures. success keeps its default false, so the
     * listener's onFail receives them.
     */
    private static InfoResult failure(String state, String desc) {
        InfoResult result = new InfoResult();
        result.setStateResult(state);
        result.setDesc(desc);
        return result;
    }
}
