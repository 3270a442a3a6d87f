// Stand-in for the Facebook SDK's minified app-events entry point: no event is sent here.
package com.facebook.appevents;

import android.content.Context;

public class g {
    public static void a(Context context) {
    }
}
