/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members this project
 * calls. A share hands the text and link to the chosen app (WeChat or QQ) through an ACTION_SEND
 * intent and reports to the listener whether the app could be opened.
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private String mTargetUrl;

    public UMusic(String musicUrl) {
        super(musicUrl);
    }

    /** The page a tap on the shared music opens; it is the link that is shared. */
    public void setmTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    @Override
    public String toUrl() {
        return mTargetUrl != null ? mTargetUrl : super.toUrl();
    }
}
