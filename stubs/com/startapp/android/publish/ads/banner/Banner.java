// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/** A plain view that answers its listener at once: no fill unless a test set StartAppSDK.fill. */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        if (StartAppSDK.fill) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }
}
