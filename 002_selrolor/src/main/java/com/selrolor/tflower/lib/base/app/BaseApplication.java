/*
 * Sets up process-wide state when the app starts: it records main-thread handles, restores the
 * saved user and org ids, loads the app typeface and installs a shared OkHttp client. That client
 * trusts the embedded certificate, tags requests with a user-agent built from device info, and can
 * redirect every request through a system property. Static getters expose these values, and until
 * onCreate has run they return null or -1. modifyFont reuses the loaded typeface on view fields,
 * and quit finishes every activity held in the static list.
 */
package com.selrolor.tflower.lib.base.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.AppUtil;
import com.selrolor.tflower.lib.base.util.OssUtil;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.util.UserAgentInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import okio.Buffer;

public class BaseApplication extends Application {

	/**
	 * Base64 body of one X.509 certificate, without PEM header lines, fed to HttpsUtils in
	 * onCreate as the only trust input for HTTPS connections.
	 */
	private final String CERTIFICATES =
						"MIIHbDCCBlSgAwIBAgIQKBKDO0N75FpzbOQ3HcBRvjANBgkqhkiG9w0BAQsFADBPMQswCQYDVQQG\n" +
						"EwJDTjEaMBgGA1UEChMRV29TaWduIENBIExpbWl0ZWQxJDAiBgNVBAMMG0NBIOayg+mAmuWFjei0\n" +
						"uVNTTOivgeS5piBHMjAeFw0xNjA5MjQxMTIxMzVaFw0xOTA5MjQxMTIxMzVaMCwxCzAJBgNVBAYT\n" +
						"AkNOMR0wGwYDVQQDDBRhcGkubGlzdGVuZmxvd2VyLmNvbTCCASIwDQYJKoZIhvcNAQEBBQADggEP\n" +
						"ADCCAQoCggEBALvElmyoEQIDwFnO40mjR9a/z3MuMVP6A7zMb7iDUAHM2p38lDKOJvBWAJsAljmq\n" +
						"cWvHMQMl/hqUAyY4452we2AGtZ51vQWVx/MyPWxFl0dQoLKGs3y3w+5OrPfc3R13ceM/ZKDrw1Bh\n" +
						"/4peJOowj4Pd0GYj3m5lkgyDgPE1o0kDDBzRCBmevhEWa3osW0U2vk56nXS0osLVOdL/X0aBww4j\n" +
						"GZb+nr/hTKHXVVi35RlmlFLyRnbB94KKRCOOrnVwROi9aekxKpDUVRLUBXVSDWJJk0A+c5L/KfZH\n" +
						"ei3CuF5g8iEMirXP2TB0h+DTXBQErttWEbzWQTDyJgY564hnbVsCAwEAAaOCBGUwggRhMA4GA1Ud\n" +
						"DwEB/wQEAwIFoDAdBgNVHSUEFjAUBggrBgEFBQcDAgYIKwYBBQUHAwEwCQYDVR0TBAIwADAdBgNV\n" +
						"HQ4EFgQUln1F51dBoWhNtbpHzmG5V84c/Q4wHwYDVR0jBBgwFoAUMNp0hvMokFae1zExwr1ZzZMS\n" +
						"OR0wfwYIKwYBBQUHAQEEczBxMDUGCCsGAQUFBzABhilodHRwOi8vb2NzcDIud29zaWduLmNuL2Nh\n" +
						"MmcyL3NlcnZlcjEvZnJlZTA4BggrBgEFBQcwAoYsaHR0cDovL2FpYTIud29zaWduLmNuL2NhMmcy\n" +
						"LnNlcnZlcjEuZnJlZS5jZXIwPgYDVR0fBDcwNTAzoDGgL4YtaHR0cDovL2NybHMyLndvc2lnbi5j\n" +
						"bi9jYTJnMi1zZXJ2ZXIxLWZyZWUuY3JsMIHXBgNVHREEgc8wgcyCFGFwaS5saXN0ZW5mbG93ZXIu\n" +
						"Y29tghN3eC5saXN0ZW5mbG93ZXIuY29tghR3d3cubGlzdGVuZmxvd2VyLmNvbYIVdGVzdC5saXN0\n" +
						"ZW5mbG93ZXIuY29tghVhcGkyLmxpc3RlbmZsb3dlci5jb22CFGFwcC5saXN0ZW5mbG93ZXIuY29t\n" +
						"ghZzdG9yZS5saXN0ZW5mbG93ZXIuY29tghZhZG1pbi5saXN0ZW5mbG93ZXIuY29tghVzaG9wLmxp\n" +
						"c3RlbmZsb3dlci5jb20wTwYDVR0gBEgwRjAIBgZngQwBAgEwOgYLKwYBBAGCm1EBAQIwKzApBggr\n" +
						"BgEFBQcCARYdaHR0cDovL3d3dy53b3NpZ24uY29tL3BvbGljeS8wggH3BgorBgEEAdZ5AgQCBIIB\n" +
						"5wSCAeMB4QB3AN3rHSt6DU+mIIuBrYFocH4ujp0B1VyIjT0RxM227L7MAAABV1v/7wQAAAQDAEgw\n" +
						"RgIhAOeB7MogAoi3U3OnnQG6KCnur3NAZUo52a0NGSYCsTvsAiEA/Mp2ertQzYE8gLUI7k5Nr7MG\n" +
						"FaR3mSsf8XfHNtaYW5kAdgDuS723dc5guuFCaR+r4Z5mow9+X7By2IMAxHuJeqj9ywAAAVdb//bL\n" +
						"AAAEAwBHMEUCIBPP0kYTQSxafdNlNTxDGDQDIIqESHcSVUqdeKmK4hXIAiEAjKLLVr+hV+WegBIg\n" +
						"7V5ECXVFa1YGh9voUXU3h++OdIYAdQBo9pj4H2SCvjqM7rkoHUz8cVFdZ5PURNEKZ6y7T0/7xAAA\n" +
						"AVdb//OGAAAEAwBGMEQCIGB46220DJamikGTCdGddlEz/MSK2X0SQx0lyT61reKrAiAQjyZdaqfQ\n" +
						"1DAqy5LVJX5gPj7bpKbc7gWGTDNJFEHBzQB3AKS5CZC0GFgUh7sTosxncAo8NZgE+RvfuON3zQ7I\n" +
						"DdwQAAABV1v/9GkAAAQDAEgwRgIhALg5w4z3opAz7wouUAJpo5vnr2tdgeemyht/J2KqCB4ZAiEA\n" +
						"vTVYRFW2I1Q0SNDlI0qQ+aRRYa7nl9FEVHclhAHcigwwDQYJKoZIhvcNAQELBQADggEBAKgQyCL4\n" +
						"VKkU9rCESelyVs3SunKMq6Jip/bC6Ll0m6ItaBQLPUX8jAoPtjV4ht4mau3ChyQxSw3QoYu5Cxas\n" +
						"YLmqytXGiz7qks5bq17YDHJepTPcRwSSWNWSqkAv1q/6tQ16hXM4ljY4Z8VzByuKjprFZ56hEHR+\n" +
						"TvN/W6MVKnakiTX4/kuBmVEL1Vy3Q26CYdx4OwOnfQUT/5pQ/mJsAjDBweDCAcv95bJIA8dPEeEs\n" +
						"ae+Y3pYHLAEP7paO5VTn+6gqRjfm9QOH9cm97TelHpJZ5bq68HH1b758J7piHwn8l/6T5NRzF0J1\n" +
						"IVbPfzcgx5KCwyMf+ed2c76RycALZ9k=";

    /**
     * Shared by the whole process; quit finishes and empties whatever activities have been added
     * here.
     */
    public static List<Activity> unDestroyActivityList = new ArrayList<Activity>();
    private static BaseApplication instance = null;
    /**
     * Stays -1 until onCreate stores the kernel thread id of the main thread.
     */
    private static int mMainThreadId = -1;
    private static Thread mMainThread;
    private static Handler mMainThreadHandler;
    private static Looper mMainLooper;

    /**
     * Loaded once in onCreate and then shared by DialogTool and modifyFont; it stays null before
     * onCreate.
     */
    public static Typeface typeFace;

    /**
     * Logged in means a non-empty user id; both null and the empty default that onCreate restores
     * count as logged out.
     */
    public static boolean isLogin(){
        if(TextUtils.isEmpty(Constant.userId)){
            return false;
        }else{
            return true;
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }


    public static int getMainThreadId() {
        return mMainThreadId;
    }


    public static Thread getMainThread() {
        return mMainThread;
    }


    // Not named getMainThreadHandler: Android's ContextWrapper has an instance method of that name.
    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }


    public static Looper getMainThreadLooper() {
        return mMainLooper;
    }


    // Applies the app typeface to every TextView, EditText and Button field of the given object
    public static void modifyFont(Object classObject) {
        // Only fields declared by the object's own class are visited; fields inherited from
        // superclasses are not.
        Field[] fs = classObject.getClass().getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            f.setAccessible(true);
           Object val = null;
            try {
                // If reading fails, val stays null and the field is skipped below.
                val = f.get(classObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (val == null) {
                continue;
            }
            if (getInstance().typeFace != null) {
                // Matching uses the class name suffix, so "class android.widget.TextView" and any
                // field type whose name ends in TextView take the first branch.
                String type = f.getType().toString();
                if (type.endsWith("TextView")) {
                    ((TextView) val).setTypeface(getInstance().typeFace);
                } else if (type.endsWith("EditText")) {
                    ((EditText) val).setTypeface(getInstance().typeFace);
                } else if (type.endsWith("ImageButton")) {
                    // Checked before the Button branch because "ImageButton" also ends with
                    // "Button".
                    continue;
                } else if (type.endsWith("Button") && val instanceof Button) {
                    ((Button) val).setTypeface(getInstance().typeFace);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs on the main thread, so the id, thread and Handler recorded here all belong to it.
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        // The no-argument Handler binds to the current thread's looper, which here is the main
        // looper.
        mMainThreadHandler = new Handler();
        mMainLooper = getMainLooper();

        // Ids are restored before anything else can call isLogin, with "" as the default when
        // nothing is saved.
        Constant.userId = (String) SharedPreferenceUtil.get(this, Constant.USERID, "");
        Constant.orgId = (String) SharedPreferenceUtil.get(this, Constant.SYS_ORGID, "");
        if (typeFace == null) {
            // The null check keeps an already loaded typeface instead of reading the asset again.
            typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/FZLanTingHeiS-EL-GB.ttf");
        }
        // Needs the typeface first, so it comes after the load above.
        DialogTool.initDialogTool(getApplicationContext(), typeFace);

        OssUtil.init(getApplicationContext());

        // The certificate string is wrapped in an okio Buffer to get the InputStream that
        // HttpsUtils expects; the two null arguments supply no client key store.
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{new Buffer()
                .writeUtf8(CERTIFICATES)
                .inputStream()},null,null);
        // Interceptors run in the order added, so the user-agent one sees each request before it
        // is redirected.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(new UserAgentInterceptor(AppUtil.getHandSetInfo(getApplicationContext())))
                // With the system property tflower.server set (e.g. http://127.0.0.1:8002), every request goes to
                // that base instead, keeping its path and query; unset, requests go where the code sends them.
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // When the property is unset, String.valueOf turns null into the text
                        // "null", which HttpUrl.parse rejects by returning null, so the request
                        // passes on unchanged.
                        HttpUrl server = HttpUrl.parse(String.valueOf(System.getProperty("tflower.server")));
                        if (server == null) {
                            return chain.proceed(chain.request());
                        }
                        HttpUrl url = chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        return chain.proceed(chain.request().newBuilder().url(url).build());
                    }
                })
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
                // Makes this client the one OkHttpUtils uses for later requests from the app.
                OkHttpUtils.initClient(okHttpClient);
    }

    public void quit() {
        // activity list recycle
        for (Activity activity : unDestroyActivityList) {
            // Null entries in the list are skipped rather than finished.
            if (activity != null)
                activity.finish();

        }
        // Emptied after the loop so that the finished activities are no longer referenced from the
        // static list.
        unDestroyActivityList.clear();
    }

}
