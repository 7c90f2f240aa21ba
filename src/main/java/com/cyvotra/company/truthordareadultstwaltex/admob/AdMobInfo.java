/*
 * Runs a full screen ad between questions. setAdmobFullScreen creates the interstitial and starts
 * its first load. checkAdmobFullScreenStatus either shows a countdown screen or requests another
 * load. The countdown posts itself once a second on the main looper until it hides the screen and
 * shows the ad. Closing an ad starts loading the next one.
 */
package com.cyvotra.company.truthordareadultstwaltex.admob;

import android.os.Handler;
import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Full screen ads. GameQuestions counts the questions asked in count_question_ads and, once it
 * reaches AD_MAX_COUNT, calls checkAdmobFullScreenStatus instead of asking a question.
 */
public class AdMobInfo {

    public static int count_question_ads = 0;
    public static final int AD_MAX_COUNT = 5;

    /**
     * Seconds that the wait-for-ad screen counts down before the ad shows.
     */
    private static final int AD_WAIT_SECONDS = 3;

    public static InterstitialAd interstitialAd;

    /**
     * Must run before checkAdmobFullScreenStatus, which dereferences interstitialAd.
     */
    public static void setAdmobFullScreen() {
        interstitialAd = new InterstitialAd(MainActivity.activity_main);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private static void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When no ad is loaded yet, this shows nothing and only asks for another load.
     */
    public static void checkAdmobFullScreenStatus() {
        if (interstitialAd.isLoaded()) {
            AvailableViews.rootWaitForAd.setVisibility(View.VISIBLE);
            countDownToAd(AD_WAIT_SECONDS);
        } else {
            requestNewInterstitial();
        }
    }

    /**
     * Example with 3: it shows 3, then 2 after one second and 1 after two. At three seconds, with
     * secondsLeft at 1, it hides the wait screen and shows the ad, so the whole wait is
     * secondsLeft seconds.
     */
    private static void countDownToAd(final int secondsLeft) {
        AvailableViews.textAdTimerCount.setText(String.valueOf(secondsLeft));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (secondsLeft > 1) {
                    countDownToAd(secondsLeft - 1);
                } else {
                    AvailableViews.rootWaitForAd.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }
        }, 1000);
    }
}
