/*
 * Saves a Bitmap as a JPEG in a folder under external storage, creating the folder if needed, then
 * broadcasts a media scan request for the file. The result tells whether the compress and flush
 * steps finished.
 */
package com.selrolor.tflower.app.home.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *图片工具类
 */
public class ImageUtil {

	/**
	 * 把bitmap保存到sd
	 * @param bmp
	 * @param filePath  /sdcard/TopShow/
	 * @param fileName  pinche.jpg
	 * @return
	 */
	public static boolean saveImageToGallery(Context context,Bitmap bmp, String filePath, String fileName) {
		boolean isSuccess = false;
		// An empty path or name returns false before any storage is touched.
		if(TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
			return false;
		}
		// filePath is relative to the external storage root; for example "TopShow/" plus "a.jpg"
		// gives a file under <root>/TopShow.
		File appDir = new File(Environment.getExternalStorageDirectory(), filePath);
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		File currentFile = new File(appDir, fileName);
		FileOutputStream fos = null;
		try {
		    fos = new FileOutputStream(currentFile);
		    // Quality 100 is the highest JPEG setting and gives the largest files.
		    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		    fos.flush();
			isSuccess = true;
			return true;
		 } catch (FileNotFoundException e) {
			e.printStackTrace();
		 } catch (IOException e) {
			e.printStackTrace();
		}finally{
			// a failed close reports failure and skips the media scan
			try {
				if(fos!=null)
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			// This runs after a successful close, whether or not the write itself succeeded.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(currentFile)));
		}
		return isSuccess;
	}
}
