/*
 * Acts as the entry screen. It starts the StartApp SDK and its splash ad, loads a banner and an
 * interstitial, fills a static list of 237 image entries, and wires six buttons that each open
 * another screen and then show the interstitial. At launch it asks for storage write permission if
 * that is missing, and it answers a denial with a short toast. The static imgArrayList is built in
 * onCreate and cleared and set to null in onDestroy, so it holds data only between those two
 * calls.
 */
package com.valreren.lasr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class MainActivity extends Activity {

    private InterstitialAd interstitial;
    /**
     * StartApp Ad Object
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * ArrayList to hold the info about emotions
     */
    public static ArrayList<ImageDetail> imgArrayList;
    /**
     * Request code 102 tags this permission request, and onRequestPermissionsResult matches on it.
     */
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializing the StartApp SDK
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        /**Showing the SplashAd*/
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.splash_screen));

        setContentView(R.layout.activity_main);

        // Keep the screen on while this activity is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fills the list before the buttons are wired, so it already exists when any screen can be
        // opened.
        getAllImgs();
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("YOUR_REQUEST_AGENT").build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);

        // Added the Ad Unit ID
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

        AdRequest adRequest2 = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest2);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Values below 0.2 cover a fifth of the [0, 1) range, so on average one load in
                // five shows the ad right away.
                double randomValue = Math.random();//0.0 to 1.0
                if (randomValue < 0.2) {//20%
                    displayInterstitial();

                }


            }
        });

        Button btn = findViewById(R.id.main_theme);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the next screen first and then shows the interstitial over it; each
                // button below keeps this order.
                Intent i = new Intent(MainActivity.this, MyGalleryActivity.class);
                startActivity(i);
                interstitial.show();
            }
        });
        Button btn_birth = findViewById(R.id.birth);
        btn_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent birth = new Intent(MainActivity.this, Birthday.class);
                startActivity(birth);
                interstitial.show();
            }
        });
        Button btn_gm = findViewById(R.id.gm);
        btn_gm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gm = new Intent(MainActivity.this, Good_Morning.class);
                startActivity(gm);
                interstitial.show();
            }
        });
        Button btn_gn = findViewById(R.id.gn);
        btn_gn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gn = new Intent(MainActivity.this, Good_Night.class);
                startActivity(gn);
                interstitial.show();
            }
        });
        Button btn_kiss = findViewById(R.id.kiss);
        btn_kiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent kiss = new Intent(MainActivity.this, Kiss.class);
                startActivity(kiss);
                interstitial.show();
            }
        });
        Button btn_love = findViewById(R.id.lovegif);
        btn_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent love_gif = new Intent(MainActivity.this, Love.class);
                startActivity(love_gif);
                interstitial.show();
            }
        });




        // Asks only when the permission is missing, and the answer returns under code 102.
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},  MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }

    }


    /**
     * Adding all the image info to bean class and adding them to arraylist.
     * */
    private void getAllImgs() {
        imgArrayList = new ArrayList<ImageDetail>();
        // Runs i = 1 to 237 inclusive, so the list gets 237 entries named img_1 through img_237,
        // each built with false.
        for (int i = 1; i <= 237; i++) {
            ImageDetail imageDetail = new ImageDetail("img_" + i, false);
            imgArrayList.add(imageDetail);

        }
        // Logs the list size, which is 237 after the loop.
        Log.e("log_tag", "imgArrayList: " + imgArrayList.size());
    }

    @Override
    protected void onDestroy() {
        // The null check skips clearing when the list was never built or has already been set to
        // null.
        if (imgArrayList != null) {
            imgArrayList.clear();
            imgArrayList = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:{
                // An empty result, as from a dismissed dialog, counts as a denial along with an
                // explicit refusal.
                boolean enable = grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED;
                if(!enable)
                    Toast.makeText(MainActivity.this,"Cannot use this feature without requested permission",Toast.LENGTH_SHORT).show();

            }
        }

    }
    public void displayInterstitial() {
        // show is reached only once the interstitial has loaded.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
