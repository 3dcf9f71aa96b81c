/*
 * Reads the launch extras once in onCreate, then shares three pieces of state between the grid,
 * its adapter and the camera and crop paths: the images list, the selectedPaths list and the crop
 * fields. showSelector rebuilds the whole grid screen and is called both at start and when leaving
 * the crop screen, so picks survive a return from cropping. Every path that delivers a result goes
 * through returnPaths, which sets RESULT_OK and finishes. The back button finishes without setting
 * a result.
 */
package com.selrolor.selectimage.libray.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selrolor.selectimage.R;
import com.selrolor.selectimage.libray.utils.Picture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the device: a grid of the device's images (newest first), with a camera cell
 * first when asked. Mode 1 picks up to maxSelectNum images and returns them on "done"; mode 2
 * returns at the first tap. With crop enabled a single pick is shown as the centre square and that
 * square is saved and returned. The result carries "outputList": the paths passed in, followed by
 * the new picks.
 */
public class ImageSelectorActivity extends Activity {

    /**
     * Request code used by start and start1. Callers of startZm supply their own and must compare
     * against that code in their onActivityResult.
     */
    public static final int REQUEST_IMAGE = 66;
    /**
     * Private code for the camera hand-off, kept different from REQUEST_IMAGE so onActivityResult
     * can tell them apart.
     */
    private static final int REQUEST_CAMERA = 67;

    /**
     * Values of the SelectMode extra. onCreate falls back to MODE_MULTIPLE when the extra is
     * absent.
     */
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    /**
     * buildIntent writes these extra keys and onCreate reads them, so the two must stay in step.
     */
    private static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    private static final String EXTRA_SELECT_MODE = "SelectMode";
    private static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    private static final String EXTRA_ENABLE_CROP = "EnableCrop";
    private static final String EXTRA_PICTURES = "Pictures";
    /**
     * Key of the ArrayList<String> extra that callers read from the result Intent.
     */
    public static final String REQUEST_OUTPUT = "outputList";

    private int maxSelectNum;
    private int selectMode;
    private boolean showCamera;
    private boolean enableCrop;
    /**
     * Paths the caller already holds. They are put in front of every result, are never shown in
     * the grid and do not count against maxSelectNum.
     */
    private ArrayList<String> pictures;
    private List<Picture> images = new ArrayList<Picture>();
    /**
     * Multiple-mode picks in tap order. The adapter reads this list to draw check marks, and it
     * survives a trip to the crop screen and back.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Set by showCrop. saveCrop returns this path when the cropped square cannot be written.
     */
    private String cropSourcePath;
    /**
     * The centre square being previewed. It is cleared when the user backs out of cropping.
     */
    private Bitmap cropBitmap;

    /**
     * The three launchers differ only in who receives the result and which request code is used.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                             boolean enableCrop, ArrayList<String> pictures) {
        activity.startActivityForResult(buildIntent(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, pictures), REQUEST_IMAGE);
    }

    /**
     * The result goes to the fragment's onActivityResult. The fragment must be attached, because
     * getActivity builds the Intent.
     */
    public static void start1(Fragment fragment, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                              boolean enableCrop, ArrayList<String> pictures) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), maxSelectNum, mode, isShow, enablePreview, enableCrop, pictures), REQUEST_IMAGE);
    }

    public static void startZm(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                               boolean enableCrop, ArrayList<String> pictures, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, pictures), requestCode);
    }

    // No preview screen is offered, so enablePreview is not used.
    private static Intent buildIntent(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                                      boolean enableCrop, ArrayList<String> pictures) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_SHOW_CAMERA, isShow);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        // A null list is replaced by an empty one, so onCreate's cast always finds a list when it
        // is launched through these methods.
        intent.putExtra(EXTRA_PICTURES, pictures == null ? new ArrayList<String>() : pictures);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Defaults when an extra is missing: 9 images, multiple mode, camera cell shown, no crop.
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        enableCrop = getIntent().getBooleanExtra(EXTRA_ENABLE_CROP, false);
        // Unchecked cast. The result is null when the activity is started without this extra, and
        // returnPaths allows for that.
        pictures = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PICTURES);
        showSelector();
    }

    /**
     * Also called from the crop screen's back button. It re-inflates the layout and re-queries the
     * images, but keeps selectedPaths.
     */
    private void showSelector() {
        setContentView(R.layout.activity_imageselector);
        findViewById(R.id.tv_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView doneText = (TextView) findViewById(R.id.tv_slelect_done_text);
        // Single mode returns at the first tap, so it needs no done button.
        doneText.setVisibility(selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done with nothing picked does nothing. The user can leave only through the back
                // button.
                if (selectedPaths.size() > 0) {
                    returnPaths(selectedPaths);
                }
            }
        });
        loadImages();
        GridView grid = (GridView) findViewById(R.id.folder_list);
        final PictureAdapter adapter = new PictureAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The camera cell takes position 0 when it is shown, so image positions are
                // shifted by one. With the camera shown, position 3 reads images[2].
                if (showCamera && position == 0) {
                    startCamera();
                    return;
                }
                String path = images.get(position - (showCamera ? 1 : 0)).getPath();
                if (selectMode == MODE_SINGLE) {
                    onPicked(path);
                } else if (selectedPaths.contains(path)) {
                    selectedPaths.remove(path);
                    adapter.notifyDataSetChanged();
                } else if (selectedPaths.size() >= maxSelectNum) {
                    Toast.makeText(ImageSelectorActivity.this, getString(R.string.message_max_num, maxSelectNum), Toast.LENGTH_SHORT).show();
                } else {
                    selectedPaths.add(path);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads the device's images, newest first. Entries whose file is gone are left out.
     */
    private void loadImages() {
        // Cleared first because showSelector runs again after backing out of the crop screen.
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query can return null. The grid then holds only the camera cell, if it is shown.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // The DATA column can name files that no longer exist, so each path is checked before
            // it goes to Glide or to the crop step.
            if (path != null && new File(path).exists()) {
                images.add(new Picture(path));
            }
        }
        cursor.close();
    }

    /**
     * The camera app returns its photo as a bitmap in the "data" extra, which is saved to a file
     * here; asking for a file of our own would need a shared file URI.
     */
    private void startCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a reply without a bitmap in "data", is ignored and the grid
        // stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File photo = saveBitmap((Bitmap) data.getExtras().get("data"), "camera_");
            if (photo == null) {
                return;
            }
            // In multiple mode the photo is added and the result is returned at once, together
            // with earlier picks. If the limit is already reached, the photo is still written to
            // the cache but is not returned, and the grid stays open.
            if (selectMode == MODE_SINGLE) {
                onPicked(photo.getAbsolutePath());
            } else if (selectedPaths.size() < maxSelectNum) {
                selectedPaths.add(photo.getAbsolutePath());
                returnPaths(selectedPaths);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG into the app's cache folder; null when it cannot be written.
     */
    private File saveBitmap(Bitmap bitmap, String prefix) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The file name is the prefix followed by the current millisecond clock value and ".jpg".
        File out = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Exit for single-mode picks: either the crop screen or an immediate one-path result.
     */
    private void onPicked(String path) {
        if (enableCrop) {
            showCrop(path);
        } else {
            ArrayList<String> paths = new ArrayList<String>();
            paths.add(path);
            returnPaths(paths);
        }
    }

    /**
     * Shows the picked image cut to its centre square; "use" saves that square and returns it.
     */
    private void showCrop(String path) {
        cropSourcePath = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. For an unreadable file they are -1, the loop below does not run and sample
        // stays 1.
        BitmapFactory.decodeFile(path, options);
        // Decode at a power-of-two scale that keeps the shorter side at 1024 px or more.
        int sample = 1;
        // For a 4000x3000 photo the shorter side is 3000. 3000/2 = 1500 ≥ 1024, so sample becomes
        // 2. 3000/4 = 750 stops the loop, and the image decodes at 2000x1500. Images whose shorter
        // side is under 2048 decode at full size.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= 1024) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // A file that cannot be decoded is returned uncropped.
            ArrayList<String> paths = new ArrayList<String>();
            paths.add(path);
            returnPaths(paths);
            return;
        }
        // For 2000x1500 the side is 1500 and the square starts at x = (2000-1500)/2 = 250, y = 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        cropBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The crop layout replaces the grid. The grid's views and listeners are gone until
        // showSelector runs again.
        setContentView(R.layout.activity_image_crop);
        ((ImageView) findViewById(R.id.cropImageView)).setImageBitmap(cropBitmap);
        findViewById(R.id.tv_crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the square and rebuilds the grid. The picks made earlier in multiple mode
                // are kept.
                cropBitmap = null;
                showSelector();
            }
        });
        findViewById(R.id.tv_corp_done_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    private void saveCrop() {
        // cropBitmap is set by showCrop before this button is wired, so it is non-null here.
        File out = saveBitmap(cropBitmap, "crop_");
        ArrayList<String> paths = new ArrayList<String>();
        // The uncropped image is returned when the square cannot be written.
        paths.add(out != null ? out.getAbsolutePath() : cropSourcePath);
        returnPaths(paths);
    }

    /**
     * The result is the caller's pictures followed by the new picks, with no de-duplication.
     * Pictures [a, b] and picks [c] give [a, b, c].
     */
    private void returnPaths(ArrayList<String> picked) {
        ArrayList<String> output = new ArrayList<String>();
        if (pictures != null) {
            output.addAll(pictures);
        }
        output.addAll(picked);
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, output));
        finish();
    }

    /**
     * Two view types keep ListView recycling from handing a camera cell to an image row, or the
     * reverse.
     */
    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more row than there are images when the camera cell is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position. The click handler and getView read images directly
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The camera cell holds no per-position data, so a recycled one is returned as is.
            if (getItemViewType(position) == 0) {
                return convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_camera, parent, false);
            }
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_picture, parent, false);
            }
            String path = images.get(position - (showCamera ? 1 : 0)).getPath();
            // Glide loads a centre-cropped thumbnail into the reused ImageView, replacing the
            // request of the row it held before.
            Glide.with(ImageSelectorActivity.this).load(new File(path)).centerCrop().into((ImageView) convertView.findViewById(R.id.picture));
            ImageView check = (ImageView) convertView.findViewById(R.id.check);
            check.setVisibility(selectMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
            // The check mark follows selectedPaths. The click handler calls notifyDataSetChanged
            // after each change so the marks redraw.
            check.setImageResource(selectedPaths.contains(path) ? R.mipmap.ic_checked : R.mipmap.ic_check);
            return convertView;
        }
    }
}
