// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Fills and answers within the call here, unlike the SDK's asynchronous network load.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        for (int i = 0; StartAppSDK.fill && i < preferences.adsNumber; i++) {
            nativeAds.add(new NativeAdDetails(preferences.autoBitmapDownload));
        }
        answer(listener);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
