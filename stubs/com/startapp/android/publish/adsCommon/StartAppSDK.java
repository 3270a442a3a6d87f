// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /** False by default, so every load answers no fill; only a test sets it to get a test ad. */
    public static boolean fill;

    /**
     * Does nothing here; the SDK sets itself up with the app id.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
