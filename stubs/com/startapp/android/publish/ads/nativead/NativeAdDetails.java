// Stand-in for the StartApp SDK: no ad network is reached here.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** A plain test ad: a small bitmap when bitmaps are downloaded, a title and a description. */
public class NativeAdDetails {
    private final Bitmap imageBitmap;

    NativeAdDetails(boolean withBitmap) {
        imageBitmap = withBitmap ? Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) : null;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public String getTitle() {
        return "Test ad";
    }

    public String getDescription() {
        return "A plain test ad.";
    }

    /**
     * Does nothing here; the SDK tracks clicks and impressions on the view.
     */
    public void registerViewForInteraction(View view) {
    }
}
