/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members this project
 * calls. A share hands the text and link to the chosen app (WeChat or QQ) through an ACTION_SEND
 * intent and reports to the listener whether the app could be opened.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareAction {

    private final Activity mActivity;
    private final ShareContent mShareContent = new ShareContent();
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = SHARE_MEDIA.values();
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareContent getShareContent() {
        return mShareContent;
    }

    public ShareAction withText(String text) {
        mShareContent.mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mShareContent.mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the platforms of the display list; the chosen one is shared to. */
    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < mDisplayList.length; i++) {
            names[i] = mDisplayList[i].getShowWord();
        }
        // Umeng's open() shows its own share board; this stub instead lists the platforms' show
        // words in a plain AlertDialog. Picking an entry sets that platform and calls share() at
        // once.
        new AlertDialog.Builder(mActivity)
                .setItems(names, (dialog, which) -> setPlatform(mDisplayList[which]).share())
                .show();
    }

    public void share() {
        SHARE_MEDIA platform = mPlatform;
        if (platform == null) {
            return;
        }
        if (mListener != null) {
            mListener.onStart(platform);
        }
        try {
            mActivity.startActivity(buildIntent(platform));
            if (mListener != null) {
                mListener.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(platform, new Throwable(platform.getShowWord() + "未安装", e));
            }
        } catch (RuntimeException e) {
            if (mListener != null) {
                mListener.onError(platform, e);
            }
        }
    }

    private Intent buildIntent(SHARE_MEDIA platform) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName());
        BaseMediaObject media = mShareContent.mMedia;
        File file = media instanceof UMImage ? ((UMImage) media).asFileImage() : null;
        if (file != null) {
            // This stub always uses the app's package name plus ".fileprovider" as the
            // FileProvider authority. Any authority passed to PlatformConfig.setWXFileProvider or
            // setQQFileProvider has no effect here, because those methods are empty in this stub.
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            intent.setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text(media));
        }
        if (media != null && media.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        }
        return intent;
    }

    private String text(BaseMediaObject media) {
        StringBuilder text = new StringBuilder();
        String title = media != null && media.getTitle() != null ? media.getTitle() : mShareContent.mText;
        if (title != null) {
            text.append(title);
        }
        if (media != null && media.getDescription() != null) {
            text.append(text.length() > 0 ? "\n" : "").append(media.getDescription());
        }
        if (media != null && media.toUrl() != null) {
            text.append(text.length() > 0 ? "\n" : "").append(media.toUrl());
        }
        return text.toString();
    }
}
