// Stand-in for the Audience Network SDK (com.facebook.ads): no ad network is reached here.
package com.facebook.ads;

import android.content.Context;

public class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answer(this, listener);
    }
}
