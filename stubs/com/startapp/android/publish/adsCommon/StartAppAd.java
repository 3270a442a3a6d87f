// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /**
     * Answers at once here, where the SDK calls back after loading.
     */
    public void loadAd(AdEventListener listener) {
        answer(listener);
    }

    public boolean isReady() {
        return ready;
    }

    /** Nobody is there to look at the ad, so it is hidden as soon as the main thread is free. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        new Handler(Looper.getMainLooper()).post(() -> listener.adHidden(this));
        return true;
    }
}
