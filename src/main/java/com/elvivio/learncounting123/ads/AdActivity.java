package com.elvivio.learncounting123.ads;

import android.content.Context;
import android.support.v7.a.b;
import android.view.View;
import android.widget.LinearLayout;

import com.elvivio.learncounting123.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base activity that places a banner, and optionally an interstitial, into a given container.
 */
public class AdActivity extends b {

    LinearLayout adContainer;
    boolean showInterstitial = false;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    boolean interstitialShown = false;

    /**
     * Call at most once per container; each call adds another banner view.
     */
    public void loadAds(Context context, LinearLayout parent, boolean showInt) {

        this.adContainer = parent;
        this.showInterstitial = showInt;
        this.bannerAd = new AdView(context);
        this.bannerAd.setAdSize(AdSize.g);
        this.bannerAd.setAdUnitId(context.getResources().getString(R.string.banner_ad_unit_id));
        // Full width, wrap content height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        this.adContainer.addView(this.bannerAd, lp);
        this.requestAd();

    }

    public void requestAd() {

        // The same request object is used for the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a_4).build();

        bannerAd.loadAd(adRequest);

        if (showInterstitial) {
            // The interstitial is created with this activity as its context, not the context
            // argument.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));

            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
               
                @Override
                public void a() {
                	interstitialShown = true;
                    super.a();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void b() {
                    super.b();
                }

                @Override
                public void c() {
                    super.c();
                }

                @Override
                public void d() {
                	interstitialAd.a();
                    super.d();
                }
            });
        }

        // The banner container is only visible while an ad is loaded
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void a() {
                // The container stays hidden unless the banner has loaded.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void b() {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void c() {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void d() {
                // Only this callback shows the container.
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }
    
    @Override 
    public void onDestroy() {
        // Null until loadAds runs, so subclasses that never load ads still pass through these
        // lifecycle calls.
        if (bannerAd != null) {
        	bannerAd.a();
        }
        super.onDestroy();
    }

    @Override 
    public void onPause() {
        if (bannerAd != null) {
        	bannerAd.b();
        }
        super.onPause();
    }

    @Override 
    protected void onResume() {
        if (bannerAd != null) {
        	bannerAd.c();
        }
        super.onResume();
    }
}
