/*
 * Home screen: sets up the StartApp and Facebook SDKs, installs the bundled database, fills two ad
 * containers and opens the riddle list through an ad. Its AdLauncher is built in onCreate so the
 * interstitial starts loading before the user taps start.
 */
package com.caldador.greenblack.paheliyan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    AppDatabaseHelper databaseHelper;

    FrameLayout nativeContainer;
    LinearLayout nativeBannerContainer;
    AdLauncher adLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is initialised before setContentView and before the AdLauncher below creates
        // its StartAppAd.
        StartAppSDK.init(this, AppConfig.startAppId, true);
        setContentView(R.layout.activity_main);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the configured test device with the Audience Network, so ads requested from
        // that device are test ads.
        AdSettings.addTestDevice(AppConfig.testDeviceId);
        databaseHelper = new AppDatabaseHelper(this);
        adLauncher = new AdLauncher(this);

        nativeContainer = findViewById(R.id.NativeContainer);
        nativeBannerContainer = findViewById(R.id.NativeBannerContainer);

        try {
            // Must finish before SecondClass opens paheliya.sqlite. An Error thrown when the copy
            // fails passes through this catch.
            databaseHelper.copyDatabaseIfNeeded();
        } catch (IOException e) {
            e.printStackTrace();
        }


        AdLoaders.loadNativeAd(this,nativeContainer);
        AdLoaders.loadNativeBannerAd(this,nativeBannerContainer);


        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.rateApp(MainActivity.this);
            }
        });

        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.moreApps(MainActivity.this);
            }
        });

    }
    /**
     * Bound as an onClick handler. It plays the bounce on the title image and asks for an ad with
     * showAd true, so SecondClass opens after the ad closes, or at once if no ad is ready.
     */
    @SuppressLint("WrongConstant")
    public void start(View view) {

        ImageView imageView = findViewById(R.id.textView);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Use custom animation interpolator to achieve the bounce effect
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        imageView.startAnimation(myAnim);
        adLauncher.showAdThenLaunch(
                MainActivity.this, new Intent(MainActivity.this, SecondClass.class),
                true, false);
    }
        @Override
        public void onBackPressed() {
        // finishAffinity closes this task's activities on API 16 and later, and System.exit then
        // ends the process on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        }
        System.exit(0);
    }
}
