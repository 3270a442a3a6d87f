// Stand-in for the Facebook SDK's initialisation: no server is reached here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Does nothing in this stub, unlike the SDK, which initialises itself.
     */
    public static void sdkInitialize(Context context) {
    }
}
