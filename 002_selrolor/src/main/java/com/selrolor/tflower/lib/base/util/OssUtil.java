/*
 * init must run before getInstace, which otherwise returns null. The single instance keeps its
 * context only to reach that context's main looper. Each upload is one PUT that carries only the
 * bytes with an image/jpeg content type. It is sent on OkHttpUtils' shared client, so that
 * client's settings apply.
 */
package com.selrolor.tflower.lib.base.util;

import android.content.Context;
import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images to the object storage: each object is PUT to OSS_HOST + its key through the
 * app's HTTP client, and the listener hears the result on the main thread.
 */
public class OssUtil {

    public static final String OSS_HOST = "https://tflower.oss.example.com/";

    private static OssUtil instance;
    private Context context;

    private OssUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Calling init again replaces the instance and its context.
        instance = new OssUtil(context);
    }

    public static OssUtil getInstace() {
        return instance;
    }

    /**
     * objectKey is appended to OSS_HOST as given, so a key of "a/b.jpg" is uploaded to OSS_HOST +
     * "a/b.jpg". name is never sent and is only handed back through onSuccess.
     */
    public void asyncPutObjectFromLocalBytes(String objectKey, byte[] data, final String name, final SuccessListener listener) {
        Request request = new Request.Builder()
                .url(OSS_HOST + objectKey)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), data))
                .build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                deliver(false, name, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any status outside 2xx counts as failure. The response is closed so its
                // connection is released.
                boolean success = response.isSuccessful();
                response.close();
                deliver(success, name, listener);
            }
        });
    }

    private void deliver(final boolean success, final String name, final SuccessListener listener) {
        // OkHttp calls back on its own thread. Posting to the main looper means the listener
        // always runs on the main thread, once per upload.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(name);
                } else {
                    listener.onFailure();
                }
            }
        });
    }

    public interface SuccessListener {
        void onSuccess(String imageName);

        void onFailure();
    }
}
