// Stand-in for the Audience Network SDK (com.facebook.ads): no ad network is reached here.
package com.facebook.ads;

public class AdSettings {
    /** False by default, so every load answers no fill; only a test sets it to get a test ad. */
    public static boolean fill;

    public static void setIsChildDirected(boolean childDirected) {
    }

    /**
     * Ignores the id here; the SDK uses it to serve test ads.
     */
    public static void addTestDevice(String deviceId) {
    }

    /** Tells the listener of a load's answer and returns whether an ad was filled. */
    static boolean answer(Ad ad, AdListener listener) {
        if (fill) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, new AdError());
        }
        return fill;
    }
}
