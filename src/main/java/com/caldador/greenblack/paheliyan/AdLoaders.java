/*
 * Static helpers that fill a given ViewGroup with one ad, each with its own fallback chain.
 * loadBannerAd tries a Facebook banner, then a Facebook native banner, then a StartApp banner.
 * loadNativeAd falls back to loadStartAppNativeAd, and loadNativeBannerAd falls back to
 * loadStartAppSmallNativeAd. Each step is started only from the previous step's error callback, so
 * one call has at most one request in flight at a time. A successful native load clears the
 * container before adding its view, which replaces an earlier ad in that container. Exceptions
 * from creating or rendering ads are caught and printed, not passed to the caller.
 */
package com.caldador.greenblack.paheliyan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class AdLoaders {

    public static void loadBannerAd(final Context context, final ViewGroup container){
        try{
            // A 50dp-high Facebook banner. It is added to the container only after it loads, in
            // onAdLoaded below.
            final AdView adView = new AdView(context, AppConfig.bannerId, AdSize.BANNER_HEIGHT_50);

            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try{
                        // Second tier: the banner failed, so a Facebook native banner is requested
                        // with its own listener. It is declared final because that listener
                        // renders it.
                        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, AppConfig.nativeBannerId);
                        nativeBannerAd.setAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                Banner banner = new Banner(context);
                                // Third tier: a StartApp banner whose listener only logs.
                                banner.setBannerListener(new BannerListener() {
                                    @Override
                                    public void onReceiveAd(View view) {
                                        Log.e("StartApp Banner : ", "Loaded !");
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(View view) {
                                        Log.e("StartApp : ", "Failed !");
                                    }

                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                // Added straight away with no removeAllViews, so it sits beside
                                // anything the container already holds.
                                container.addView(banner);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                try{
                                    // Rendered into the SDK's 50dp template, so it takes the same
                                    // height as the banner it stands in for.
                                    View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                                    Log.e("Native Ad", "Loaded");
                                    // Add the Audience Network ad to the layout
                                    container.removeAllViews();
                                    container.addView(adView);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }
                        });
                        // Request an ad
                        nativeBannerAd.loadAd();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try{
                        // Clearing first keeps a single ad in the container even if it already
                        // holds an earlier one.
                        container.removeAllViews();
                        container.addView(adView);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }


            });

            // Starts the chain. The outer try covers only creating the view and starting the load,
            // not the later callbacks, which have their own try blocks.
            adView.loadAd();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Requests a Facebook native ad rendered in the SDK's 300dp template. If the load fails, the
     * container gets a StartApp native ad instead.
     */
    @SuppressLint("NewApi")
    public static void loadNativeAd(final Context context, final ViewGroup container){

        try{
            // Declared final because onAdLoaded in the listener renders this same object.
            final NativeAd nativeAd = new NativeAd(context, AppConfig.nativeId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    loadStartAppNativeAd(context, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try{
                        // A rendering exception is caught here and leaves the container untouched,
                        // with no fallback attempted.
                        View adView = NativeAdView.render(context,nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        // Add the Audience Network ad to the layout
                        container.removeAllViews();
                        container.addView(adView);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });

            // Request an ad
            nativeAd.loadAd();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Requests one StartApp native ad and shows its image, title and description in
     * sp_native_ad_layout. This method has no try block and no further fallback, so a failed
     * request leaves the container as it was.
     */
    public static void loadStartAppNativeAd(final Context context, final ViewGroup container){
        final StartAppNativeAd nativeAd = new StartAppNativeAd(context);
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // Only the first ad is used. An empty list returns early without touching the
                // container.
                ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
                NativeAdDetails ad2 = null;
                if(ads.size() > 0)
                    ad2 = ads.get(0);

                if(ad2 == null)
                    return;


                // The ids imgApp, txtFreeApp and txtDesc must exist in this layout, or the lookups
                // below return null and the setters throw.
                View adView = LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout,null);

                ImageView adImageView = adView.findViewById(R.id.imgApp);
                TextView adTitleView = adView.findViewById(R.id.txtFreeApp);
                TextView adSubView = adView.findViewById(R.id.txtDesc);

                adImageView.setImageBitmap(ad2.getImageBitmap());
                adTitleView.setText(ad2.getTitle());
                adSubView.setText(ad2.getDescription());

                container.removeAllViews();
                container.addView(adView);

                // Registered on the container rather than the inflated view, so the whole
                // container is the clickable ad area.
                ad2.registerViewForInteraction(container);

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        };

        // One ad with automatic bitmap download, so getImageBitmap in onReceiveAd has an image to
        // set on imgApp.
        NativeAdPreferences nativeAdPref = new NativeAdPreferences()
                .setAdsNumber(1)                // Load 1 Native Ad
                .setAutoBitmapDownload(true)    // Retrieve Images bitmaps automatically
                .setPrimaryImageSize(2);

        // The listener runs when loading finishes. This method returns before that, with the
        // container unchanged.
        nativeAd.loadAd(nativeAdPref, adEventListener);
    }

    /**
     * Same pattern as loadNativeAd, but with the 120dp native banner template and the smaller
     * StartApp layout as fallback.
     */
    public static void loadNativeBannerAd(final Context context, final ViewGroup container){
        try{
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, AppConfig.nativeBannerId);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                // Any load error hands the same container to the StartApp small native fallback.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    loadStartAppSmallNativeAd(context, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try{
                        View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(adView);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });

            // Request an ad
            nativeBannerAd.loadAd();

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Same flow as loadStartAppNativeAd, but it inflates sp_small_native_ad_layout, whose image
     * view id is imgFreeApp instead of imgApp.
     */
    public static void loadStartAppSmallNativeAd(final Context context, final ViewGroup container){
        final StartAppNativeAd nativeAd = new StartAppNativeAd(context);
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
                NativeAdDetails ad2 = null;
                if(ads.size() > 0)
                    ad2 = ads.get(0);

                // With no ad in the result, nothing is shown and the container keeps its previous
                // content.
                if(ad2 == null)
                    return;


                View adView = LayoutInflater.from(context).inflate(R.layout.sp_small_native_ad_layout,null);

                ImageView adImageView = adView.findViewById(R.id.imgFreeApp);
                TextView adTitleView = adView.findViewById(R.id.txtFreeApp);
                TextView adSubView = adView.findViewById(R.id.txtDesc);

                adImageView.setImageBitmap(ad2.getImageBitmap());
                adTitleView.setText(ad2.getTitle());
                adSubView.setText(ad2.getDescription());

                container.removeAllViews();
                container.addView(adView);

                ad2.registerViewForInteraction(container);

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        };

        // Same request settings as the large variant; only the layout differs.
        NativeAdPreferences nativeAdPref = new NativeAdPreferences()
                .setAdsNumber(1)                // Load 1 Native Ad
                .setAutoBitmapDownload(true)    // Retrieve Images bitmaps automatically
                .setPrimaryImageSize(2);

        nativeAd.loadAd(nativeAdPref, adEventListener);
    }
}
