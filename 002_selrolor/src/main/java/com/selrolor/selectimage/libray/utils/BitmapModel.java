/*
 * Holds an index, a bitmap and two URL strings, and passes them between components as an Android
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: both handle url,
 * remoteUrl, index and then the bitmap, in that order. Adding or reordering a field needs the same
 * change in both.
 */
package com.selrolor.selectimage.libray.utils;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BitmapModel implements Parcelable, Serializable
{
    @Override
    public String toString()
    {
        return "BitmapModel{" +
                "index=" + index +
                ", bmp=" + bmp +
                ", url='" + url + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(url);
        dest.writeString(remoteUrl);
        dest.writeInt(index);
        // The bitmap goes last, written inline in its own Parcelable form, and is read back with
        // Bitmap.CREATOR from that same position.
        bmp.writeToParcel(dest,0);
    }
    public static final Parcelable.Creator<BitmapModel> CREATOR  = new Parcelable.Creator<BitmapModel>()
    {
        @Override
        public BitmapModel createFromParcel(Parcel source)
        {
            // Builds through the no-argument constructor and sets the private fields directly,
            // which this nested class is allowed to do.
            BitmapModel bm = new BitmapModel();
            bm.url=source.readString();
            bm.remoteUrl=source.readString();
            bm.index=source.readInt();
            bm.bmp = Bitmap.CREATOR.createFromParcel(source);
            return bm;
        }

        @Override
        public BitmapModel[] newArray(int size)
        {
            return new BitmapModel[size];
        }
    };
    private static final long serialVersionUID = 1L;
    private int index;
    private Bitmap bmp;
    private String url;

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public String getRemoteUrl()
    {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl)
    {
        this.remoteUrl = remoteUrl;
    }

    private String remoteUrl;

    public Bitmap getBmp()
    {
        return bmp;
    }

    public void setBmp(Bitmap bmp)
    {
        this.bmp = bmp;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
