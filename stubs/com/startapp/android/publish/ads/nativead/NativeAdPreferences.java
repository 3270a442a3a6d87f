// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    /**
     * Ignored in this stub; the SDK asks for images of that size.
     */
    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
