/*
 * Lets the user pick one of 34 animated GIF drawables and send it to another app, with banner and
 * interstitial ads around the sharing. Each shareimg handler names one drawable and passes it to
 * shareGif. shareGif copies that drawable's bytes into a single file at the external storage root
 * and opens an ACTION_SEND chooser on it, after which the handler calls show on the interstitial.
 * onCreate has to run first because it builds that interstitial field and starts loading both ads.
 * Storage access is checked in onCreate, and on Android 6.0 or newer a missing grant starts a
 * request whose answer arrives in onRequestPermissionsResult.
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

public class Birthday extends AppCompatActivity {

    /**
     * Built and loaded in onCreate, then used by every share handler and by displayInterstitial,
     * so none of them may run before onCreate.
     */
    private InterstitialAd interstitial;

    /**
     * Copies the drawable named by gifname into a file and offers that file to other apps. Any
     * exception, from the name lookup to starting the chooser, ends in a toast rather than
     * propagating.
     */
    private void shareGif(String gifname)
    {
        // Every call writes this same path, so sharing a second GIF overwrites the first.
        File gif_file=new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"sharingGif.gif");
        try
        {
            // 500 * 1024 = 512000 bytes per read at most, and the loop below repeats as needed, so
            // a 1,200,000-byte GIF takes at least three reads (512000, 512000, 176000).
            int MAX_BUFFER_SIZE=500*1024;
            byte[] buffer=new byte[MAX_BUFFER_SIZE];
            // getIdentifier returns 0 when no drawable has this name, and openRawResource(0) then
            // throws Resources.NotFoundException, which reaches the catch below.
            InputStream gif_in=getResources().openRawResource(getResources().getIdentifier(gifname,"drawable",getPackageName()));
            FileOutputStream gif_out=new FileOutputStream(gif_file);

            // read returns -1 at end of stream; writing only size bytes keeps leftovers from an
            // earlier, fuller read out of the file.
            int size = gif_in.read(buffer);
            while(size !=-1)
            {
                gif_out.write(buffer,0,size);
                size = gif_in.read(buffer);
            }
            gif_out.close();
            gif_in.close();

            Intent gif_share=new Intent(Intent.ACTION_SEND);
            gif_share.setType("image/gif");
            gif_share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gif_file));
            startActivity(Intent.createChooser(gif_share,"Share_Gif..."));
        }
        catch (Exception e)
        {
            // The exception's toString is appended so the actual cause shows in the toast.
            Toast.makeText(this,"Go to Setting-> Apps->Love Emotion Stricker->Permission->Storage ON. It will Work"+e,Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_gif);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("YOUR_REQUEST_AGENT")
                .build();
        mAdView.loadAd(adRequest);

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest1=new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Math.random() returns a value in [0, 1), so each completed load shows the
                // interstitial at once with a chance of about one in five; otherwise it stays
                // loaded until a share handler calls show.
                if (Math.random()<0.20)
                {
                    displayInterstitial();
                }
            }
        });

        if (isStoragePermissionGranted())
        {
            File secret_folder=new File(Environment.getExternalStorageDirectory()+ File.separator +"Love_Stricker");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 1 passed to requestPermissions in isStoragePermissionGranted.
        if (requestCode==1)
        {
            // grantResults is empty when the request was cancelled, so the length check makes that
            // case a no-op instead of an index error.
            if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            {
                File secret_folder=new File(Environment.getExternalStorageDirectory()+ File.separator +"DebugData");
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
        // Each shareimg_N takes a View so it fits the android:onClick handler signature, and it
        // differs from the other handlers only in the drawable name, here birthdaygif1.
        shareGif("birthdaygif1");
        // shareGif catches every Exception, so this normally runs even when the share failed.
        interstitial.show();
    }
    public void shareimg_2(View v)
    {
        shareGif("birthdaygif2");
        interstitial.show();
    }
    public void shareimg_3(View v)
    {
        shareGif("birthdaygif3");
        interstitial.show();
    }
    public void shareimg_4(View v)
    {
        shareGif("birthdaygif4");
        interstitial.show();
    }
    public void shareimg_5(View v)
    {
        shareGif("birthdaygif5");
        interstitial.show();
    }
    public void shareimg_6(View v)
    {
        shareGif("birthdaygif6");
        interstitial.show();
    }
    public void shareimg_7(View v)
    {
        shareGif("birthdaygif7");
        interstitial.show();
    }
    public void shareimg_8(View v)
    {
        shareGif("birthdaygif8");
        interstitial.show();
    }
    public void shareimg_9(View v)
    {
        shareGif("birthdaygif9");
        interstitial.show();
    }
    public void shareimg_10(View v)
    {
        shareGif("birthdaygif10");
        interstitial.show();
    }
    public void shareimg_11(View v)
    {
        shareGif("birthdaygif11");
        interstitial.show();
    }
    public void shareimg_12(View v)
    {
        shareGif("birthdaygif12");
        interstitial.show();
    }
    public void shareimg_13(View v)
    {
        shareGif("birthdaygif13");
        interstitial.show();
    }
    public void shareimg_14(View v)
    {
        shareGif("birthdaygif14");
        interstitial.show();
    }
    public void shareimg_15(View v)
    {
        shareGif("birthdaygif15");
        interstitial.show();
    }
    public void shareimg_16(View v)
    {
        shareGif("birthdaygif16");
        interstitial.show();
    }
    public void shareimg_17(View v)
    {
        shareGif("birthdaygif17");
        interstitial.show();
    }
    public void shareimg_18(View v)
    {
        shareGif("birthdaygif18");
        interstitial.show();
    }
    public void shareimg_19(View v)
    {
        shareGif("birthdaygif19");
        interstitial.show();
    }
    public void shareimg_20(View v)
    {
        shareGif("birthdaygif20");
        interstitial.show();
    }
    public void shareimg_21(View v)
    {
        shareGif("birthdaygif21");
        interstitial.show();
    }
    public void shareimg_22(View v)
    {
        shareGif("birthdaygif22");
        interstitial.show();
    }
    public void shareimg_23(View v)
    {
        shareGif("birthdaygif23");
        interstitial.show();
    }
    public void shareimg_24(View v)
    {
        shareGif("birthdaygif24");
        interstitial.show();
    }
    public void shareimg_25(View v)
    {
        shareGif("birthdaygif25");
        interstitial.show();
    }
    public void shareimg_26(View v)
    {
        shareGif("birthdaygif26");
        interstitial.show();
    }
    public void shareimg_27(View v)
    {
        shareGif("birthdaygif27");
        interstitial.show();
    }
    public void shareimg_28(View v)
    {
        shareGif("birthdaygif28");
        interstitial.show();
    }
    public void shareimg_29(View v)
    {
        shareGif("birthdaygif29");
        interstitial.show();
    }
    public void shareimg_30(View v)
    {
        shareGif("birthdaygif30");
        interstitial.show();
    }
    public void shareimg_31(View v)
    {
        shareGif("birthdaygif31");
        interstitial.show();
    }
    public void shareimg_32(View v)
    {
        shareGif("birthdaygif32");
        interstitial.show();
    }
    public void shareimg_33(View v)
    {
        shareGif("birthdaygif33");
        interstitial.show();
    }
    /**
     * Last of the 34 handlers; birthdaygif34 is the highest drawable name this class asks for.
     */
    public void shareimg_34(View v)
    {
        shareGif("birthdaygif34");
        interstitial.show();
    }

    ////    Permission Code      /////

    public boolean isStoragePermissionGranted()
    {
        boolean per_result=false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
            {
                per_result=true;
            }
            else
            {
                // Returns false right after asking; the user's answer arrives later in
                // onRequestPermissionsResult with request code 1, not through this return value.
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
        // Shows the interstitial only when isLoaded reports it ready; otherwise the call does
        // nothing.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
}
