/*
 * Plays one video in a web video view, choosing its id from GlobalClass.videoIds by the integer
 * parsed from the "pos" string extra, and shows ads below it. On API 11 and later, pause and
 * resume are passed on to the video view. Back is handed to the view, and any options item closes
 * the screen.
 */
package com.elvivio.learncounting123.Activites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.elvivio.learncounting123.R;
import com.elvivio.learncounting123.Utils.GlobalClass;
import com.elvivio.learncounting123.ads.AdActivity;
import com.izaapps.websdk.DMWebVideoView;

public class SampleActivity extends AdActivity {
    private DMWebVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_sample);

        videoView = findViewById(R.id.dmWebVideoView);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // "pos" must be a decimal string within videoIds' bounds; if the extras bundle or the
        // value is missing, the value is not a number, or the index is out of range, onCreate
        // throws.
        int position = Integer.valueOf(bundle.getString("pos"));

        videoView.setVideoId("" + GlobalClass.videoIds[position]);
        videoView.setAutoPlay(true);
        super.loadAds(this, findViewById(R.id.linearAdView), true);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            videoView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the video view and never calls super, so Back on this screen only
        // leaves it if videoView.handleBackPress(this) does so.
        videoView.handleBackPress(this);
        videoView.clearFormData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            videoView.onResume();
        }

    }

    /**
     * Every item, including the toolbar's up button, simply finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }


}
