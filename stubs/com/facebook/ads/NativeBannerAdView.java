// Stand-in for the Audience Network SDK (com.facebook.ads): no ad network is reached here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50, HEIGHT_120
    }

    /**
     * Returns an empty View here, not a rendered ad.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
