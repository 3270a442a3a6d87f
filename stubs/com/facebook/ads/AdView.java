// Stand-in for the Audience Network SDK (com.facebook.ads): no ad network is reached here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, where the SDK calls back after a network load.
     */
    public void loadAd() {
        AdSettings.answer(this, listener);
    }
}
