/*
 * Tests the start-up version check and the font helper under Robolectric. afterInit advances the
 * main looper by the five seconds the window waits before its init, then waits for the condition;
 * the version test first checks that nothing was requested before that delay. The flow is
 * GetAppInit, then PostVersion with the installed VersionCode 1 only when the server's
 * IsShowUpdate allows it, then an update dialog only for a higher server version.
 */
package com.selrolor.tflower.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ZoomButton;

import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

public class AppInitTest extends MainTestBase {

    /** Lets the 5 s of the window's delayed init pass, then waits for the condition. */
    private void afterInit(Callable<Boolean> condition) throws Exception {
        // idleFor moves the paused looper's clock forward, so the delayed task runs without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil(condition);
    }

    @Test
    public void newerServerVersionOffersDownload() throws Exception {
        // Server version 2 against the installed 1 makes an update available.
        server.app().put("VersionCode", "2");
        server.app().put("VersionName", "1.1");
        MainActivity main = openMain();
        assertTrue(received("Version/GetAppInit").isEmpty());

        afterInit(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1", received("Version/PostVersion").get(0).getJSONObject("Params").getString("VersionCode"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(server.app().getString("UpdateContent"), ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // OK starts ACTION_VIEW on a download URL built from the server base and the version name
        // 1.1, and closes the dialog.
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.getBase() + "/download/tflower-1.1.apk", download.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noDialogUnlessServerAsksAndHasNewerVersion() throws Exception {
        // With IsShowUpdate 0 the init answer arrives but no PostVersion follows; with 1
        // PostVersion is sent, yet the dialog still needs a newer version.
        server.app().put("IsShowUpdate", "0");
        MainActivity first = openMain();
        afterInit(() -> !received("Version/GetAppInit").isEmpty());
        settle();
        assertTrue(received("Version/PostVersion").isEmpty());
        first.finish();

        server.app().put("IsShowUpdate", "1");
        openMain();
        afterInit(() -> received("Version/PostVersion").size() == 1);
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * ZoomButton is an ImageButton, which the helper must pass over without failing; only the
     * TextView must get the shared typeface.
     */
    static class Views {
        ZoomButton zoom;
        TextView title;
    }

    @Test
    public void appFontGoesOnTextViewsAndPassesImageButtonsNamedButton() {
        Views views = new Views();
        views.zoom = new ZoomButton(RuntimeEnvironment.getApplication());
        views.title = new TextView(RuntimeEnvironment.getApplication());
        BaseApplication.modifyFont(views);
        assertSame(BaseApplication.typeFace, views.title.getTypeface());
    }
}
