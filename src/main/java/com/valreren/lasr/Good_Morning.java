/*
 * Lets the user share one of 30 animated GIF drawables through the system chooser while a banner
 * and an interstitial ad are loaded. A share handler passes its drawable name to shareGif, which
 * copies the resource into a file on external storage and fires an ACTION_SEND intent. The handler
 * then shows the interstitial held in the single field that onCreate fills. Runtime permission for
 * external storage is checked at startup, and when it is missing the request's result is handled
 * by onRequestPermissionsResult.
 */
package com.valreren.lasr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Good_Morning extends AppCompatActivity {

    private InterstitialAd interstitial;

    private void shareGif(String gifname)
    {
        // The file sits at the external storage root, which is why the failure toast below points
        // the user to the storage permission.
        File gif_file=new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"sharingGif.gif");
        try
        {
            int MAX_BUFFER_SIZE=500*1024;
            byte[] buffer=new byte[MAX_BUFFER_SIZE];
            // The name is resolved at run time within this package's drawable type, so a misspelt
            // name still compiles and only fails here, falling into the catch.
            InputStream gif_in=getResources().openRawResource(getResources().getIdentifier(gifname,"drawable",getPackageName()));
            // FileOutputStream creates the file or truncates an old one, so a shorter GIF leaves
            // no tail of a longer earlier one.
            FileOutputStream gif_out=new FileOutputStream(gif_file);

            int size = gif_in.read(buffer);
            while(size !=-1)
            {
                gif_out.write(buffer,0,size);
                size = gif_in.read(buffer);
            }
            // Both streams are closed before the intent is built, so the copy is fully written
            // when the receiving app reads it.
            gif_out.close();
            gif_in.close();

            Intent gif_share=new Intent(Intent.ACTION_SEND);
            gif_share.setType("image/gif");
            gif_share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gif_file));
            startActivity(Intent.createChooser(gif_share,"Share_Gif..."));
        }
        catch (Exception e)
        {
            Toast.makeText(this,"Go to Setting-> Apps->Love Emotion Stricker->Permission->Storage ON. It will Work"+e,Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which looks up adView in this layout.
        setContentView(R.layout.good_morning);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("YOUR_REQUEST_AGENT")
                .build();
        // The banner loads on its own; nothing else in the class refers to it.
        mAdView.loadAd(adRequest);

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest1=new AdRequest.Builder().build();
        // Loading starts at once so the interstitial can be ready by the time a share handler
        // calls show.
        interstitial.loadAd(adRequest1);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs once per completed load, and the 0.20 threshold gives roughly a 20% chance
                // of showing the ad immediately.
                if (Math.random()<0.20)
                {
                    displayInterstitial();
                }
            }
        });

        // On Android 6.0 or newer without the grant, this call asks the user and returns false,
        // and the outcome is handled in onRequestPermissionsResult.
        if (isStoragePermissionGranted())
        {
            File secret_folder=new File(Environment.getExternalStorageDirectory()+ File.separator +"Love_Stricker");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==1)
        {
            if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            {
                // Reached only after the first requested permission is granted; the folder sits at
                // the external storage root.
                File secret_folder=new File(Environment.getExternalStorageDirectory()+ File.separator +"DebugData");
                // exists is checked first so the toast appears only when mkdir is attempted; mkdir
                // creates just this one directory level.
                if (!secret_folder.exists())
                {
                    secret_folder.mkdir();
                    Toast.makeText(this,"Folder Created",Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /////    share images code    /////

    public void shareimg_1(View v)
    {
        shareGif("goodmorning1");
        interstitial.show();
    }
    /**
     * Same pattern as every handler here: share the numbered drawable, then show the interstitial.
     */
    public void shareimg_2(View v)
    {
        shareGif("goodmorning2");
        interstitial.show();
    }
    public void shareimg_3(View v)
    {
        shareGif("goodmorning3");
        interstitial.show();
    }
    public void shareimg_4(View v)
    {
        shareGif("goodmorning4");
        interstitial.show();
    }
    public void shareimg_5(View v)
    {
        shareGif("goodmorning5");
        interstitial.show();
    }
    public void shareimg_6(View v)
    {
        shareGif("goodmorning6");
        interstitial.show();
    }
    public void shareimg_7(View v)
    {
        shareGif("goodmorning7");
        interstitial.show();
    }
    public void shareimg_8(View v)
    {
        shareGif("goodmorning8");
        interstitial.show();
    }
    public void shareimg_9(View v)
    {
        shareGif("goodmorning9");
        interstitial.show();
    }
    public void shareimg_10(View v)
    {
        shareGif("goodmorning10");
        interstitial.show();
    }
    public void shareimg_11(View v)
    {
        shareGif("goodmorning11");
        interstitial.show();
    }
    public void shareimg_12(View v)
    {
        shareGif("goodmorning12");
        interstitial.show();
    }
    public void shareimg_13(View v)
    {
        shareGif("goodmorning13");
        interstitial.show();
    }
    public void shareimg_14(View v)
    {
        shareGif("goodmorning14");
        interstitial.show();
    }
    public void shareimg_15(View v)
    {
        shareGif("goodmorning15");
        interstitial.show();
    }
    public void shareimg_16(View v)
    {
        shareGif("goodmorning16");
        interstitial.show();
    }
    public void shareimg_17(View v)
    {
        shareGif("goodmorning17");
        interstitial.show();
    }
    public void shareimg_18(View v)
    {
        shareGif("goodmorning18");
        interstitial.show();
    }
    public void shareimg_19(View v)
    {
        shareGif("goodmorning19");
        interstitial.show();
    }
    public void shareimg_20(View v)
    {
        shareGif("goodmorning20");
        interstitial.show();
    }
    public void shareimg_21(View v)
    {
        shareGif("goodmorning21");
        interstitial.show();
    }
    public void shareimg_22(View v)
    {
        shareGif("goodmorning22");
        interstitial.show();
    }
    public void shareimg_23(View v)
    {
        shareGif("goodmorning23");
        interstitial.show();
    }
    public void shareimg_24(View v)
    {
        shareGif("goodmorning24");
        interstitial.show();
    }
    public void shareimg_25(View v)
    {
        shareGif("goodmorning25");
        interstitial.show();
    }
    public void shareimg_26(View v)
    {
        shareGif("goodmorning26");
        interstitial.show();
    }
    public void shareimg_27(View v)
    {
        shareGif("goodmorning27");
        interstitial.show();
    }
    public void shareimg_28(View v)
    {
        shareGif("goodmorning28");
        interstitial.show();
    }
    public void shareimg_29(View v)
    {
        shareGif("goodmorning29");
        interstitial.show();
    }
    public void shareimg_30(View v)
    {
        // goodmorning30 is the last name requested; this class has 30 handlers in all.
        shareGif("goodmorning30");
        interstitial.show();
    }

    ////    Permission Code      /////

    public boolean isStoragePermissionGranted()
    {
        boolean per_result=false;
        // Build.VERSION_CODES.M is API 23, the first level with runtime permissions. Below it,
        // storage access is granted at install and the method returns true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
            {
                per_result=true;
            }
            else
            {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }
        else
        {
            per_result=true;
        }
        return per_result;
    }

    /////    Display Interstitial Ad  //////

    public void displayInterstitial()
    {
        // Guarding on isLoaded makes this a no-op while the ad is still loading or after a failed
        // load.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
}
