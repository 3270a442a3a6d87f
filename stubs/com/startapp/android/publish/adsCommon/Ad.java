// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.adsCommon;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class Ad {
    protected boolean ready;

    /** Tells the listener of a load's answer: no fill unless a test set StartAppSDK.fill. */
    protected void answer(AdEventListener listener) {
        ready = StartAppSDK.fill;
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }
}
