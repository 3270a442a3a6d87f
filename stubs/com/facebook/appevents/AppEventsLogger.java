// Stand-in for the Facebook SDK's app-events logger: no event is sent here.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    /**
     * Logs nothing in this stub.
     */
    public static void activateApp(Context context) {
    }
}
