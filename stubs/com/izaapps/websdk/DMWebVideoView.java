/*
 * Stand-in for the video site's web SDK view, which no registry here serves: a WebView that plays
 * a video of the video site by its id in the site's embed player page.
 */
package com.izaapps.websdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DMWebVideoView extends WebView {

    private static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";

    private String videoId;
    private boolean autoPlay = false;

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
        loadVideo();
    }

    /** Takes effect on the video already set, too. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (videoId != null) {
            loadVideo();
        }
    }

    private void loadVideo() {
        loadUrl(EMBED_URL + videoId + (autoPlay ? "?autoplay=1" : ""));
    }

    /** Stops the video and leaves the activity that shows it. */
    public void handleBackPress(Activity activity) {
        loadUrl("about:blank");
        activity.finish();
    }
}
