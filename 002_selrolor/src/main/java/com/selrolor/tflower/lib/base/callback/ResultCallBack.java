package com.selrolor.tflower.lib.base.callback;

import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * Parses the server's envelope and hands it to the listener on the main thread. A failed request
 * or an unreadable body still reaches the listener, with an empty code and an empty Response.
 */
public class ResultCallBack extends Callback<Response> {

    private OnLoadResultListener listener;

    public ResultCallBack(OnLoadResultListener listener) {
        this.listener = listener;
    }

    @Override
    public Response parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
        Response result = JsonParseUtil.parseObject(response.body().string(), Response.class);
        return result != null ? result : new Response();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        listener.onLoadSuccess("", new Response());
    }

    @Override
    public void onResponse(Response response, int id) {
        listener.onLoadSuccess(response.getCode(), response);
    }

    public interface OnLoadResultListener {
        void onLoadSuccess(String code, Response response);
    }
}
