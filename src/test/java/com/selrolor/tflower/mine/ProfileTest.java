/*
 * Exercises the personal-info screen reached from the Mine tab as user 10001, against the fake
 * server and the stored UserShareUtils record. One test picks an avatar through
 * ImageSelectorActivity, backed by a one-photo content provider, and checks the uploaded object
 * and the stored URL. Another changes sex and birthday (solar, then lunar) through a dialog and a
 * wheel popup, then logs out and checks that the login state is cleared. The remaining tests
 * change the nickname, refusing an empty one, and rebind the phone through SMS and voice codes
 * taken from the CCPRestSDK outbox. Each change is checked both on the server's user record and in
 * local storage.
 */
package com.selrolor.tflower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.selrolor.selectimage.libray.view.ImageSelectorActivity;
import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public class ProfileTest extends MineTestBase {

    /** The device's image store as the picker reads it: one photo. */
    public static class Images extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the path before
         * registering it.
         */
        static String path;
        public boolean onCreate() { return true; }
        /**
         * Every query gets one row holding only the DATA column, whatever URI, projection or
         * selection is asked for.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Logs in first so the Mine tab's info row opens the profile instead of LoginActivity.
     */
    private Activity personalInfo() throws Exception {
        logInAs("10001");
        return tapAndOpen(mineTab(), R.id.ll_user_info);
    }

    @Test
    public void avatarPickedUploadedAndSaved() throws Exception {
        // A real 120x80 PNG is written to the cache directory, so the picked file has bytes to
        // upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Images.path = photo.getAbsolutePath();
        // Registered under the authority "media", which MediaStore URIs use, so the picker's image
        // query reaches Images.
        Robolectric.setupContentProvider(Images.class, "media");

        Activity info = personalInfo();
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("花友小美", "13800138000", "女")));
        info.findViewById(R.id.rl_header).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        GridView grid = picker.findViewById(com.selrolor.selectimage.R.id.folder_list);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        picker.findViewById(com.selrolor.selectimage.R.id.tv_corp_done_text).performClick();
        assertTrue(picker.isFinishing());
        // Feeds the picker's result code and intent back to the info screen, as if the picker had
        // returned to it.
        shadowOf(info).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        final UserShareUtils stored = new UserShareUtils(info);
        // The upload and profile update finish asynchronously; the stored head-image URL stays
        // empty until they do.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !stored.getUserHeadImageUrl().isEmpty();
            }
        });
        String url = server.user("10001").getString("UserHeadImageUrl");
        assertEquals(url, stored.getUserHeadImageUrl());
        // The uploaded object's key is the URL's path from "/Users/" on; a non-empty entry proves
        // the image bytes reached the store.
        String object = url.substring(url.indexOf("/Users/"));
        assertTrue(server.objects().get(object).length > 0);
        assertTrue(server.requests().toString().contains("\"UpdateType\":\"5\""));
    }

    @Test
    public void sexAndBirthdayChangedThenLoggedOut() throws Exception {
        Activity info = personalInfo();
        info.findViewById(R.id.rl_sex).performClick();
        settle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男").performClick();
        waitToast("性别设置成功");
        assertEquals("男", text(info, R.id.et_sex));

        info.findViewById(R.id.rl_BirthDay).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) pop.findViewById(R.id.wv_year)).setCurrentItem(95);
        ((WheelView) pop.findViewById(R.id.wv_month)).setCurrentItem(4);
        ((WheelView) pop.findViewById(R.id.wv_day)).setCurrentItem(19);
        // Wheel indices 95, 4 and 19 give 1995-05-20 per the assertion: the year wheel starts at
        // 1900, and month and day count from 1 at index 0.
        pop.findViewById(com.selrolor.tflower.lib.base.R.id.tv_resure).performClick();
        assertEquals("1995-05-20", text(info, R.id.et_BirthDay));
        idleUntil(birthDay("1995-05-20", "solar"));
        // The same popup view is used again, so the wheels still hold the solar date; only the
        // lunar toggle changes before confirming.
        info.findViewById(R.id.rl_BirthDay).performClick();
        pop.findViewById(R.id.lay_Lunar_calendar).performClick();
        pop.findViewById(com.selrolor.tflower.lib.base.R.id.tv_resure).performClick();
        // The same month and day are shown in lunar form and saved with type "lunar".
        assertEquals("1995年五月二十", text(info, R.id.et_BirthDay));
        idleUntil(birthDay("1995年五月二十", "lunar"));
        // Choosing 男 earlier is stored on the server as UserSex "1".
        assertEquals("1", server.user("10001").getString("UserSex"));

        // Logout asks for confirmation; only after 确定 is the screen finished and the user id and
        // stored birthday cleared to "".
        info.findViewById(R.id.btn_outlogin).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(info.isFinishing());
        assertEquals("", Constant.userId);
        assertEquals("", new UserShareUtils(info).getUserId());
        assertEquals("", new UserShareUtils(info).getBirthDay());
        waitToast("退出成功");
    }

    /**
     * Builds a wait condition that holds only once the server's BirthDay and BirthDayType and the
     * locally stored birthday all match.
     */
    private Callable<Boolean> birthDay(final String day, final String type) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return day.equals(server.user("10001").getString("BirthDay"))
                        && type.equals(server.user("10001").getString("BirthDayType"))
                        && day.equals(new UserShareUtils(RuntimeEnvironment.getApplication()).getBirthDay());
            }
        };
    }

    @Test
    public void nicknameChangedAndEmptyNameRefused() throws Exception {
        Activity info = personalInfo();
        Activity nick = tapAndOpen(info, R.id.rl_nickname);
        assertEquals("花友小美", text(nick, R.id.et_change_nickname));
        // An empty nickname must be refused with a toast while the screen stays open.
        type(nick, R.id.et_change_nickname, "");
        nick.findViewById(R.id.btn_makesure_change).performClick();
        waitToast("请输入昵称");
        assertFalse(nick.isFinishing());
        type(nick, R.id.et_change_nickname, "爱花的人");
        nick.findViewById(R.id.btn_makesure_change).performClick();
        waitFinished(nick);
        waitToast("昵称修改成功");
        assertEquals("爱花的人", server.user("10001").getString("UserNickName"));
        assertEquals("爱花的人", new UserShareUtils(info).getUserNickName());
    }

    @Test
    public void phoneRebound() throws Exception {
        Activity bind = tapAndOpen(personalInfo(), R.id.rl_phone);
        assertEquals("更换手机", text(bind, com.selrolor.tflower.lib.base.R.id.tv_title));
        // 13800138000 is the user's current phone, so sending a code to it is refused with
        // "手机号码未改变".
        type(bind, R.id.et_bound_phone, "13800138000");
        bind.findViewById(R.id.btn_send_code).performClick();
        waitToast("手机号码未改变");
        type(bind, R.id.et_bound_phone, "13700137000");
        clickForCode(bind, R.id.btn_send_code, "13700137000", "sms");
        // Advances the clock 6 seconds after the SMS code; by then the voice-code option must be
        // visible.
        pass(6);
        assertTrue(bind.findViewById(R.id.send_voice_layout).isShown());
        type(bind, R.id.et_bound_phone, "13700137002");
        // The number is changed before the voice code is requested, and the screen accepts this
        // code for 13700137002, which becomes the stored phone.
        type(bind, R.id.et_bound_code, clickForCode(bind, R.id.send_yuyin_code, "13700137002", "voice"));
        bind.findViewById(R.id.bt_makesure).performClick();
        waitFinished(bind);
        waitToast("手机号修改成功");
        assertEquals("13700137002", server.user("10001").getString("UserPhone"));
        assertEquals("13700137002", new UserShareUtils(bind).getPhone());
    }
}
