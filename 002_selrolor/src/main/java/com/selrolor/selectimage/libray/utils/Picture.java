package com.selrolor.selectimage.libray.utils;

import java.io.Serializable;

/**
 * One image on the device, by its local file path.
 */
public class Picture implements Serializable {

    private String path;

    public Picture(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
