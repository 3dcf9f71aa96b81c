/*
 * Opens the home bundle's checkout by the route home and checks its title, its records action and
 * its scan code image, then saves the code. Saving must leave a decodable image file under TFlower
 * on external storage and announce it to the media scanner.
 */
package com.selrolor.tflower.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class CheckoutTest extends HomeTestBase {

    /** The bundle's entry by the URI "home" shows its title, records action and scan code; save puts the code in the gallery. */
    @Test
    public void checkoutOpensByUriAndSavesScanCodeToGallery() throws Exception {
        Activity checkout = open(launch(MainActivity.class), "home");
        // The route leads to the home bundle's own MainActivity, not to the app's main activity
        // that launched it.
        assertEquals("com.selrolor.tflower.app.home.MainActivity", checkout.getClass().getName());
        assertEquals(checkout.getString(R.string.text_checkout), text(checkout, TITLE));
        assertEquals(checkout.getString(R.string.text_checkout_records), text(checkout, OPE));
        assertNotNull(((ImageView) view(checkout, R.id.iv_scan_code)).getDrawable());

        view(checkout, R.id.btn_save_scan_code_image).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "TFlower/scan_code.jpg");
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        boolean scanned = false;
        // Every broadcast is checked, so the scan request may be any one of them, but it must name
        // the saved file.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved).equals(i.getData());
        }
        assertTrue(scanned);
    }
}
