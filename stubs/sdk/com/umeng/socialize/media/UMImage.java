/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members this project
 * calls. A share hands the text and link to the chosen app (WeChat or QQ) through an ACTION_SEND
 * intent and reports to the listener whether the app could be opened.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share; only a file or an address can be handed on by this stand-in. */
public class UMImage extends BaseMediaObject {

    private File mFile;

    public UMImage(Context context, File file) {
        super(null);
        mFile = file;
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super(null);
    }

    public UMImage(Context context, byte[] bytes) {
        super(null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
    }

    public File asFileImage() {
        return mFile;
    }
}
