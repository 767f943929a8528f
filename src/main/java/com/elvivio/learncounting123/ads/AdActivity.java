/*
 * Base activity that places a smart banner ad in a caller-supplied LinearLayout and, when asked,
 * loads a full-screen interstitial. loadAds must run first, since it creates the banner that
 * requestAd loads and whose listener toggles the container's visibility. The lifecycle overrides
 * pass pause, resume and destroy to the banner only once it exists.
 */
package com.elvivio.learncounting123.ads;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.elvivio.learncounting123.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdActivity extends AppCompatActivity {

    LinearLayout adContainer;
    boolean showInterstitial = false;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    /**
     * Becomes true once a shown interstitial is closed.
     */
    boolean interstitialShown = false;

    /**
     * Adds the banner across the full width of parent, then requests ads; showInterstitial is kept
     * for requestAd to read.
     */
    public void loadAds(Context context, LinearLayout parent, boolean showInterstitial) {

        this.adContainer = parent;
        this.showInterstitial = showInterstitial;
        this.bannerAd = new AdView(context);
        this.bannerAd.setAdSize(AdSize.SMART_BANNER);
        this.bannerAd.setAdUnitId(context.getResources().getString(R.string.banner_ad_unit_id));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.adContainer.addView(this.bannerAd, lp);
        this.requestAd();

    }

    public void requestAd() {

        // One request, which marks the emulator as a test device, is shared by the banner and the
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        bannerAd.loadAd(adRequest);

        if (showInterstitial) {
            // A new interstitial is created on each requestAd call while the flag is set, and it
            // is built with this activity rather than the context passed to loadAds.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));

            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
               
                @Override
                public void onAdClosed() {
                	interstitialShown = true;
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                	// The interstitial is shown as soon as it loads, with no further trigger.
                	interstitialAd.show();
                    super.onAdLoaded();
                }
            });
        }

        // The banner container is only visible while an ad is loaded
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // The user is back from the opened ad and the banner is still loaded.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app, or opening the ad below, hides the container until onAdClosed
                // or a new load shows it again.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // This callback and onAdClosed show the container.
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }
    
    @Override 
    public void onDestroy() {
        // The null checks cover an activity whose loadAds never ran.
        if (bannerAd != null) {
        	bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override 
    public void onPause() {
        if (bannerAd != null) {
        	bannerAd.pause();
        }
        super.onPause();
    }

    @Override 
    protected void onResume() {
        if (bannerAd != null) {
        	bannerAd.resume();
        }
        super.onResume();
    }
}
