/*
 * Lets the user share any of 42 animated GIF drawables and shows ads along the way. Layout, banner
 * and interstitial are set up in onCreate, and the interstitial reference is kept in a field used
 * by all 42 share handlers and by displayInterstitial. Each handler runs shareGif, which streams a
 * named drawable into one reused file at the external storage root and launches a share chooser,
 * and then calls show on the interstitial. A storage permission check runs in onCreate, with any
 * runtime request answered through onRequestPermissionsResult using request code 1.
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

public class Good_Night extends AppCompatActivity {

    /**
     * Null until onCreate assigns it, so the handlers and displayInterstitial rely on onCreate
     * having run.
     */
    private InterstitialAd interstitial;

    private void shareGif(String gifname)
    {
        // With one fixed name, only the most recent copy is kept under this path.
        File gif_file=new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"sharingGif.gif");
        try
        {
            // A 512000-byte buffer (500 * 1024); larger resources are copied over several passes
            // of the loop.
            int MAX_BUFFER_SIZE=500*1024;
            byte[] buffer=new byte[MAX_BUFFER_SIZE];
            // Looks the resource up by name in this package's drawable type and opens its raw
            // bytes, so the GIF is copied without being decoded.
            InputStream gif_in=getResources().openRawResource(getResources().getIdentifier(gifname,"drawable",getPackageName()));
            FileOutputStream gif_out=new FileOutputStream(gif_file);

            int size = gif_in.read(buffer);
            // Example: a 300,000-byte GIF may come back in one read of 300000 bytes, after which
            // the next read returns -1 and ends the loop.
            while(size !=-1)
            {
                gif_out.write(buffer,0,size);
                size = gif_in.read(buffer);
            }
            gif_out.close();
            gif_in.close();

            // ACTION_SEND with image/gif lets the chooser list apps that accept a single GIF.
            Intent gif_share=new Intent(Intent.ACTION_SEND);
            gif_share.setType("image/gif");
            gif_share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gif_file));
            // The chooser title is the literal text Share_Gif..., and createChooser shows the
            // picker each time instead of reusing a default app.
            startActivity(Intent.createChooser(gif_share,"Share_Gif..."));
        }
        catch (Exception e)
        {
            // The toast text ends with the exception's toString, so the user sees the cause of the
            // failure.
            Toast.makeText(this,"Go to Setting-> Apps->Love Emotion Stricker->Permission->Storage ON. It will Work"+e,Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the goo_night layout, which must contain the adView that findViewById looks up
        // next.
        setContentView(R.layout.goo_night);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("YOUR_REQUEST_AGENT")
                .build();
        mAdView.loadAd(adRequest);

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest1=new AdRequest.Builder().build();
        // Both ads load asynchronously, and onCreate returns without waiting for either.
        interstitial.loadAd(adRequest1);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Each completed load shows the interstitial with probability 0.20, since
                // Math.random() returns a value in [0, 1).
                if (Math.random()<0.20)
                {
                    displayInterstitial();
                }
            }
        });

        // Below Android 6.0 this is always true; on newer versions it may ask the user first and
        // return false.
        if (isStoragePermissionGranted())
        {
            File secret_folder=new File(Environment.getExternalStorageDirectory()+ File.separator +"Love_Stricker");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one isStoragePermissionGranted uses, is handled; other codes do
        // nothing beyond the super call.
        if (requestCode==1)
        {
            // grantResults can be empty if the dialog was dismissed or interrupted, and the length
            // check avoids indexing into it then.
            if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            {
                File secret_folder=new File(Environment.getExternalStorageDirectory()+ File.separator +"DebugData");
                // The toast is shown only when the folder did not exist beforehand, so repeated
                // grants stay silent.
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
        // Shares goodnight1. The View parameter makes the method usable as an android:onClick
        // handler and is otherwise unused.
        shareGif("goodnight1");
        // shareGif catches every Exception, so this line is normally reached whether or not the
        // share worked.
        interstitial.show();
    }
    /**
     * Handlers 2 through 42 repeat handler 1, each using the drawable whose number matches the
     * method number.
     */
    public void shareimg_2(View v)
    {
        shareGif("goodnight2");
        interstitial.show();
    }
    public void shareimg_3(View v)
    {
        shareGif("goodnight3");
        interstitial.show();
    }
    public void shareimg_4(View v)
    {
        shareGif("goodnight4");
        interstitial.show();
    }
    public void shareimg_5(View v)
    {
        shareGif("goodnight5");
        interstitial.show();
    }
    public void shareimg_6(View v)
    {
        shareGif("goodnight6");
        interstitial.show();
    }
    public void shareimg_7(View v)
    {
        shareGif("goodnight7");
        interstitial.show();
    }
    public void shareimg_8(View v)
    {
        shareGif("goodnight8");
        interstitial.show();
    }
    public void shareimg_9(View v)
    {
        shareGif("goodnight9");
        interstitial.show();
    }
    public void shareimg_10(View v)
    {
        shareGif("goodnight10");
        interstitial.show();
    }
    public void shareimg_11(View v)
    {
        shareGif("goodnight11");
        interstitial.show();
    }
    public void shareimg_12(View v)
    {
        shareGif("goodnight12");
        interstitial.show();
    }
    public void shareimg_13(View v)
    {
        shareGif("goodnight13");
        interstitial.show();
    }
    public void shareimg_14(View v)
    {
        shareGif("goodnight14");
        interstitial.show();
    }
    public void shareimg_15(View v)
    {
        shareGif("goodnight15");
        interstitial.show();
    }
    public void shareimg_16(View v)
    {
        shareGif("goodnight16");
        interstitial.show();
    }
    public void shareimg_17(View v)
    {
        shareGif("goodnight17");
        interstitial.show();
    }
    public void shareimg_18(View v)
    {
        shareGif("goodnight18");
        interstitial.show();
    }
    public void shareimg_19(View v)
    {
        shareGif("goodnight19");
        interstitial.show();
    }
    public void shareimg_20(View v)
    {
        shareGif("goodnight20");
        interstitial.show();
    }
    public void shareimg_21(View v)
    {
        shareGif("goodnight21");
        interstitial.show();
    }
    public void shareimg_22(View v)
    {
        shareGif("goodnight22");
        interstitial.show();
    }
    public void shareimg_23(View v)
    {
        shareGif("goodnight23");
        interstitial.show();
    }
    public void shareimg_24(View v)
    {
        shareGif("goodnight24");
        interstitial.show();
    }
    public void shareimg_25(View v)
    {
        shareGif("goodnight25");
        interstitial.show();
    }
    public void shareimg_26(View v)
    {
        shareGif("goodnight26");
        interstitial.show();
    }
    public void shareimg_27(View v)
    {
        shareGif("goodnight27");
        interstitial.show();
    }
    public void shareimg_28(View v)
    {
        shareGif("goodnight28");
        interstitial.show();
    }
    public void shareimg_29(View v)
    {
        shareGif("goodnight29");
        interstitial.show();
    }
    public void shareimg_30(View v)
    {
        shareGif("goodnight30");
        interstitial.show();
    }
    public void shareimg_31(View v)
    {
        shareGif("goodnight31");
        interstitial.show();
    }
    public void shareimg_32(View v)
    {
        shareGif("goodnight32");
        interstitial.show();
    }
    public void shareimg_33(View v)
    {
        shareGif("goodnight33");
        interstitial.show();
    }
    public void shareimg_34(View v)
    {
        shareGif("goodnight34");
        interstitial.show();
    }
    public void shareimg_35(View v)
    {
        shareGif("goodnight35");
        interstitial.show();
    }
    public void shareimg_36(View v)
    {
        shareGif("goodnight36");
        interstitial.show();
    }
    public void shareimg_37(View v)
    {
        shareGif("goodnight37");
        interstitial.show();
    }
    public void shareimg_38(View v)
    {
        shareGif("goodnight38");
        interstitial.show();
    }
    public void shareimg_39(View v)
    {
        shareGif("goodnight39");
        interstitial.show();
    }
    public void shareimg_40(View v)
    {
        shareGif("goodnight40");
        interstitial.show();
    }
    public void shareimg_41(View v)
    {
        shareGif("goodnight41");
        interstitial.show();
    }
    public void shareimg_42(View v)
    {
        // goodnight42 is the last drawable requested, making 42 handlers in total.
        shareGif("goodnight42");
        interstitial.show();
    }

    ////    Permission Code      /////

    public boolean isStoragePermissionGranted()
    {
        boolean per_result=false;
        // Runtime permission checks exist only from API 23 (Build.VERSION_CODES.M), so older
        // versions take the else branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
            {
                per_result=true;
            }
            else
            {
                // Shows the system permission dialog with request code 1 and leaves per_result
                // false for this call.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }
        else
        {
            per_result=true;
        }
        // false means access was not granted at the moment of the call.
        return per_result;
    }

    /////    Display Interstitial Ad  //////

    public void displayInterstitial()
    {
        // Also called from the load listener, and isLoaded is false until a load succeeds.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
}
