// Stand-in for the Facebook SDK's minified initialisation entry point: no server is reached here.
package com.facebook;

import android.content.Context;

public class j {
    public static void a(Context context) {
    }
}
