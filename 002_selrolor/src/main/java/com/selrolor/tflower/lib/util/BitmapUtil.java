package com.selrolor.tflower.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * JPEG bytes of the bitmap.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    /**
     * Decodes the image file scaled down so that its longer side fits maxLong and its shorter side
     * fits maxShort, and returns it as JPEG bytes.
     */
    public static byte[] getImage(String srcPath, int maxLong, int maxShort) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > maxLong || shortSide / sample > maxShort) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return Bitmap2Bytes(BitmapFactory.decodeFile(srcPath, options));
    }
}
