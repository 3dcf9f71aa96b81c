/*
 * Stand-in for the Small plug-in framework's entry class (net.wequick.small.Small), written from
 * the app's callers: it routes URIs to the bundles' activities and fragments as listed in the
 * asset bundle.json, starts each bundle's own Application once, and gives Small's shared
 * preferences. All bundles live in one class path here, so nothing is loaded from plug-in files.
 *
 * bundle.json:
 *   {"bundles": [
 *     {"uri": "home", "pkg": "com.x.home",              bundle URI and package
 *      "application": "com.x.home.app.App",            optional: the bundle's Application class
 *      "activity": "com.x.home.Start",                 optional: what the bare URI opens
 *                                                      (default <pkg>.MainActivity)
 *      "fragment": "com.x.home.Tab",                   optional: createObject("fragment-v4")
 *                                                      (default <pkg>.MainFragment)
 *      "rules": {"orderList": "com.x.home.OrderList"}} optional: URI path -> activity class
 *   ]}
 */
package net.wequick.small;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Small {

    private static final String TAG = "Small";

    /** The host application the bundles were set up for; a new host means a new setup. */
    private static Context sContext;
    private static final Map<String, Bundle> sBundles = new HashMap<String, Bundle>();

    private static final class Bundle {
        String pkg;
        String activity;
        String fragment;
        String application;
        Map<String, String> rules = new HashMap<String, String>();
    }

    private Small() {
    }

    /** Starts the activity the URI routes to, with the URI as the intent's data. */
    public static boolean openUri(String uriString, Context context) {
        setUp(context);
        Uri uri = Uri.parse(uriString);
        String path = uri.getPath() == null ? "" : uri.getPath();
        int slash = path.indexOf('/');
        Bundle bundle = sBundles.get(slash < 0 ? path : path.substring(0, slash));
        if (bundle == null) {
            return false;
        }
        String rest = slash < 0 ? "" : path.substring(slash + 1);
        String activity = rest.length() == 0 ? bundle.activity : bundle.rules.get(rest);
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(context, activity);
        intent.setData(uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** The URI the activity was opened with, query included; null when it was not opened by URI. */
    public static Uri getUri(Activity context) {
        Intent intent = context.getIntent();
        return intent == null ? null : intent.getData();
    }

    /** A new instance of the bundle's fragment for type "fragment-v4"; null for an unknown bundle or type. */
    @SuppressWarnings("unchecked")
    public static <T> T createObject(String type, String uriString, Context context) {
        setUp(context);
        Bundle bundle = sBundles.get(Uri.parse(uriString).getPath());
        if (bundle == null || !"fragment-v4".equals(type)) {
            return null;
        }
        return (T) android.support.v4.app.Fragment.instantiate(context, bundle.fragment);
    }

    public static SharedPreferences getSharedPreferences() {
        setUp(null);
        return sContext.getSharedPreferences("small", Context.MODE_PRIVATE);
    }

    /** Reads bundle.json and starts the bundles' applications, once per host application. */
    private static synchronized void setUp(Context context) {
        Context app = context != null ? context.getApplicationContext() : currentApplication();
        if (app == null) {
            app = context;
        }
        if (app == null) {
            throw new IllegalStateException("Small has no application context yet");
        }
        if (app == sContext) {
            return;
        }
        sContext = app;
        sBundles.clear();
        try {
            InputStream in = app.getAssets().open("bundle.json");
            byte[] json = in.readAllBytes();
            in.close();
            JSONArray bundles = new JSONObject(new String(json, "UTF-8")).getJSONArray("bundles");
            for (int i = 0; i < bundles.length(); i++) {
                JSONObject o = bundles.getJSONObject(i);
                Bundle b = new Bundle();
                b.pkg = o.getString("pkg");
                b.activity = o.optString("activity", b.pkg + ".MainActivity");
                b.fragment = o.optString("fragment", b.pkg + ".MainFragment");
                b.application = o.optString("application", null);
                JSONObject rules = o.optJSONObject("rules");
                if (rules != null) {
                    Iterator<String> keys = rules.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        b.rules.put(key, rules.getString(key));
                    }
                }
                sBundles.put(o.getString("uri"), b);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/bundle.json", e);
        }
        for (Bundle b : sBundles.values()) {
            if (b.application != null) {
                startApplication(app, b.application);
            }
        }
    }

    private static void startApplication(Context base, String className) {
        try {
            Application application = (Application) Class.forName(className).newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(application, base);
            application.onCreate();
        } catch (Exception e) {
            Log.e(TAG, "cannot start bundle application " + className, e);
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
