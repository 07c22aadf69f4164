/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members this project
 * calls. A share hands the text and link to the chosen app (WeChat or QQ) through an ACTION_SEND
 * intent and reports to the listener whether the app could be opened.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq");

    private final String mShowWord;
    private final String mPackageName;

    SHARE_MEDIA(String showWord, String packageName) {
        mShowWord = showWord;
        mPackageName = packageName;
    }

    public String getShowWord() {
        return mShowWord;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
