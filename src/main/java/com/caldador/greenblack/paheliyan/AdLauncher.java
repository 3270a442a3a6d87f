/*
 * Shows a full-screen ad before starting an activity. It picks the first source that is ready: the
 * Facebook interstitial, then the fallback interstitial, then the StartApp ad, and otherwise it
 * starts the activity at once. The constructor preloads the Facebook interstitial and the StartApp
 * ad. showAdThenLaunch stores the target intent and context in fields that the ad callbacks read
 * later, when the ad closes or fails to display. With no connection, with showAd false, or on an
 * exception, the target starts directly with no ad.
 */
package com.caldador.greenblack.paheliyan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdLauncher
{

    Context context;
    InterstitialAd interstitialAd, fallbackInterstitial;
    /**
     * Static, so each new AdLauncher replaces the StartApp ad shared by every instance with a
     * newly loaded one.
     */
    private static StartAppAd startAppAd;
    /**
     * The callbacks start targetIntent only while launched is false, and showAdThenLaunch resets
     * it to false on each call.
     */
    boolean launched, showAd, adRequired;
    ConnectionChecker connectionChecker;

    Intent targetIntent;

    public AdLauncher(Context context)
    {
        this.context = context;
        // Set before the interstitial is created and loaded, so the request goes out marked as
        // child-directed.
        AdSettings.setIsChildDirected(true);
        Bundle extraHints = new Bundle();
        extraHints.putString("max_ad_content_rating", "G");

        // Create a interstitial ad
        interstitialAd = new InterstitialAd(context, AppConfig.interstitialId);
        interstitialAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onError(Ad ad, AdError adError)
            {

            }

            @Override
            public void onAdLoaded(Ad ad)
            {

            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // Reloading right after dismissal gives the next showAdThenLaunch call a chance to
                // find a loaded ad. The target activity then starts in place of the closed ad.
                interstitialAd.loadAd();
                if(!launched) context.startActivity(targetIntent);
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });

        // Loading at construction lets the ad be ready by the time a click calls showAdThenLaunch.
        // isAdLoaded stays false until the load completes.
        interstitialAd.loadAd();

        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener()
        {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad)
            {
                Log.e("Start","onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad)
            {
                Log.e("Start","onFailedToReceiveAd");
            }
        });

    }

    // Ad display logic
    public void showAdThenLaunch(Context context, Intent intent,
                                 boolean showAd, boolean adRequired)
    {
        // These fields must be set before any show call, because the dismissal and hidden
        // callbacks later read context and targetIntent, not the arguments.
        this.context = context;
        targetIntent = intent;
        this.showAd = showAd;
        this.adRequired = adRequired;
        launched = false;

        connectionChecker = new ConnectionChecker(context);

        try
        {
            // An offline device skips every ad source and starts the intent directly in the else
            // branch below.
            if (connectionChecker.isConnected())
            {
                // Both showAd branches run the same cascade, so adRequired does not change the
                // result.
                if(showAd && adRequired)
                {
                    if(interstitialAd != null && interstitialAd.isAdLoaded())
                    {
                        interstitialAd.show();
                    }
                    else if(fallbackInterstitial != null && fallbackInterstitial.isAdLoaded())
                    {
                        fallbackInterstitial.show();
                    }
                    else
                    {
                        if (startAppAd.isReady()) {
                            showStartAppAd();
                        }
                        else{
                            context.startActivity(intent);
                        }
                    }

                }
                else if(showAd && !adRequired)
                {
                    if(interstitialAd != null && interstitialAd.isAdLoaded())
                    {
                        interstitialAd.show();
                    }
                    else if(fallbackInterstitial != null && fallbackInterstitial.isAdLoaded())
                    {
                        fallbackInterstitial.show();
                    }
                    else
                    {
                        if (startAppAd.isReady()) {
                            showStartAppAd();
                        }
                        else{
                            context.startActivity(intent);
                        }
                    }

                }
                else if(!showAd)
                {
                    context.startActivity(intent);
                }
            }
            else
            {
                context.startActivity(intent);
            }
        }
        catch(Exception ex)
        {
            // An exception raised while checking or showing an ad still lets the user reach the
            // target screen.
            context.startActivity(intent);
        }
    }

    /**
     * The target starts once the StartApp ad is hidden, or at once when it could not be shown.
     */
    private void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adHidden");
                // Uses the context from the latest showAdThenLaunch call, not the one given to the
                // constructor.
                if(!launched) context.startActivity(targetIntent);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adNotDisplayed");
                if(!launched) context.startActivity(targetIntent);
            }
        });
    }


    private int backgroundColor = Color.RED;
    private int pendingCount = 0;
}
