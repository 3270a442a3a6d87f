/*
 * Drives MainActivity's AdLauncher and the AdLoaders helpers under Robolectric, steering the ad
 * stubs through their static switches: AdSettings.fill makes Audience Network fill and
 * StartAppSDK.fill makes StartApp fill. Each test builds fresh screens through the ScreensTest
 * helpers, picks which network fills, then clicks or loads. It reads back which activity was
 * started or which view ended up in a container. The stubs post interstitial dismissal to the main
 * looper, so tests idle it before expecting the target screen. The noFill hook resets both
 * switches after every test, because static state would otherwise carry into the next test.
 */
package com.caldador.greenblack.paheliyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BiConsumer;

/** AdLauncher and AdLoaders through the stand-ins, whose fill switches only these tests set. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void noFill() {
        AdSettings.fill = StartAppSDK.fill = false;
    }

    /**
     * Returns the short class name of the next activity this one started, such as ".SecondClass",
     * or null when none was started. Each call consumes that intent from Robolectric's queue, so a
     * later call sees the one after it.
     */
    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /**
     * Fails unless the container holds exactly one child, which catches an ad being added beside
     * an old one instead of replacing it.
     */
    static View only(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void launcherStartsAtOnceWithoutConnectionOrWithoutShowAd() {
        AdSettings.fill = true;
        MainActivity main = ScreensTest.main();
        // The third argument is false in both rounds, and each round must open SecondClass
        // straight away whatever the fourth is, even though Audience Network would fill.
        for (boolean adRequired : new boolean[]{false, true}) {
            main.adLauncher.showAdThenLaunch(main, new Intent(main, SecondClass.class), false, adRequired);
            assertEquals(".SecondClass", opened(main));
        }
        // With no active network, the start click must open the list at once instead of waiting
        // for an ad.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.textView).performClick();
        assertEquals(".SecondClass", opened(main));
    }

    @Test
    public void launcherStartsTheTargetWhenTheInterstitialCloses() {
        // The first round fills only Audience Network and the second only StartApp, so both
        // interstitial paths reach the launch.
        for (boolean audienceNetwork : new boolean[]{true, false}) {
            AdSettings.fill = audienceNetwork;
            StartAppSDK.fill = !audienceNetwork;
            MainActivity main = ScreensTest.main();
            main.findViewById(R.id.textView).performClick();
            // Nothing may start while the interstitial is showing; idling the looper runs the
            // posted dismissal, and that callback must launch SecondClass.
            assertNull(opened(main));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(".SecondClass", opened(main));
        }
    }

    @Test
    public void launcherStartsTheTargetWhenTheStartAppAdIsNotShown() throws Exception {
        MainActivity main = ScreensTest.main();
        // The launcher keeps its StartApp ad in a static field, hence set(null, ...). The
        // replacement claims to be ready, but no load ever set ready, so its showAd reports
        // adNotDisplayed and the launcher must still open the list.
        Field startAppAd = AdLauncher.class.getDeclaredField("startAppAd");
        startAppAd.setAccessible(true);
        startAppAd.set(null, new StartAppAd(main) {
            @Override
            public boolean isReady() {
                return true;
            }
        });
        main.findViewById(R.id.textView).performClick();
        assertEquals(".SecondClass", opened(main));
    }

    @Test
    public void bannerFallsBackToStartAppBannerBesideWhatWasThere() {
        SecondClass list = ScreensTest.list();
        // onCreate already asked for a banner; Audience Network gave no fill, so a StartApp Banner
        // fills the container.
        assertTrue(only(list.bannerContainer) instanceof Banner);
        // A second load with no fill adds another Banner beside the first rather than replacing
        // it, giving two children.
        AdLoaders.loadBannerAd(list, list.bannerContainer);
        assertEquals(2, list.bannerContainer.getChildCount());
        AdSettings.fill = true;
        // A filled Audience Network load clears the container down to its AdView alone.
        AdLoaders.loadBannerAd(list, list.bannerContainer);
        assertTrue(only(list.bannerContainer) instanceof AdView);
    }

    @Test
    public void nativeAdsFallBackToStartAppLayouts() {
        StartAppSDK.fill = true;
        MainActivity main = ScreensTest.main();
        // StartApp fills from the start, so onCreate has already put StartApp layouts into both
        // containers before these checks run.
        checkNativeAd(main, main.nativeContainer, AdLoaders::loadNativeAd, R.id.imgApp);
        checkNativeAd(main, main.nativeBannerContainer, AdLoaders::loadNativeBannerAd, R.id.imgFreeApp);
    }

    /** The container holds the StartApp ad that onCreate asked for, then an Audience Network ad. */
    static void checkNativeAd(Context context, ViewGroup container, BiConsumer<Context, ViewGroup> load, int image) {
        View startApp = only(container);
        assertEquals("Test ad", ((TextView) startApp.findViewById(R.id.txtFreeApp)).getText().toString());
        assertEquals("A plain test ad.", ((TextView) startApp.findViewById(R.id.txtDesc)).getText().toString());
        // The image id differs between the native and native banner layouts, hence the parameter;
        // a drawable is only there when the load asked the stub for a bitmap.
        assertNotNull(((ImageView) startApp.findViewById(image)).getDrawable());
        AdSettings.fill = true;
        load.accept(context, container);
        View audienceNetwork = only(container);
        // The Audience Network stub renders a plain View, so the exact class tells it apart from
        // the StartApp layout it replaced.
        assertEquals(View.class, audienceNetwork.getClass());
        // When neither network fills, a further load must leave the Audience Network ad in place
        // rather than empty the container.
        AdSettings.fill = StartAppSDK.fill = false;
        load.accept(context, container);
        assertSame(audienceNetwork, only(container));
    }
}
