/*
 * Single-method callback that hands a list of Picture objects to its implementer.
 */
package com.selrolor.selectimage.libray.utils;

import java.util.ArrayList;

public interface OnAlbumCallback{
    public void onPhotoDone(ArrayList<Picture> photos);
}
