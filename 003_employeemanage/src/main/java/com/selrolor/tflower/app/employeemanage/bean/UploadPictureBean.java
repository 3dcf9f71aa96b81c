/*
 * Pairs a local picture name with the name used for upload and a flag that says whether the upload
 * still has to happen.
 */
package com.selrolor.tflower.app.employeemanage.bean;

public class UploadPictureBean {
    private String upLoadName;
    private String localName;
    /**
     * Defaults to false, so a new bean counts as not needing upload until setNeedUpload(true) is
     * called.
     */
    private boolean isNeedUpload;

    public String getUpLoadName() {
        return upLoadName;
    }

    public void setUpLoadName(String upLoadName) {
        this.upLoadName = upLoadName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public boolean isNeedUpload() {
        return isNeedUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        isNeedUpload = needUpload;
    }

    @Override
    public String toString() {
        return "UploadPictureBean{" +
                "upLoadName='" + upLoadName + '\'' +
                ", localName='" + localName + '\'' +
                ", isNeedUpload=" + isNeedUpload +
                '}';
    }
}
