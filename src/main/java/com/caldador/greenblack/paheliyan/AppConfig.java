/*
 * Holds the ad placement ids as public static strings and opens Play Store pages, one to rate this
 * app and one listing the developer's apps. Both store actions go through openStore, which fires a
 * view intent on the link and shows a short toast instead of crashing when no activity can handle
 * it.
 */
package com.caldador.greenblack.paheliyan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The app's ad network ids, placeholders to be replaced by its own, and the store links of the
 * main screen.
 */
public class AppConfig {

    public static String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    public static String nativeBannerId = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public static String nativeId = "YOUR_NATIVE_PLACEMENT_ID";
    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    public static String testDeviceId = "YOUR_TEST_DEVICE_HASH";

    public static void rateApp(Context context){
        // The link is built from the running package name, so it always points at the installed
        // build; this app gives details?id=com.caldador.greenblack.paheliyan, which ScreensTest
        // checks.
        openStore(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void moreApps(Context context){
        openStore(context, "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_NAME");
    }

    private static void openStore(Context context, String link){
        try{
            // startActivity throws ActivityNotFoundException when nothing resolves the intent; the
            // catch below turns that into a toast.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }catch (ActivityNotFoundException ex){
            Toast.makeText(context,"Could not open Android market, please install the market app.",Toast.LENGTH_SHORT).show();
        }
    }
}
