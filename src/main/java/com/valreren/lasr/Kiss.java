/*
 * Lets the user share one of a fixed set of bundled GIF drawables through the system share sheet,
 * while showing a banner ad and an interstitial ad. Each button handler passes a drawable name to
 * shareGif, which copies that resource to one file on external storage, starts a chooser intent
 * for it, and then shows the interstitial. onCreate loads both ads and checks storage permission.
 * When the permission is missing, isStoragePermissionGranted requests it, and the answer comes
 * back later in onRequestPermissionsResult under request code 1. The interstitial field is set in
 * onCreate and used by every handler, so onCreate must run before any button press.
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

/**
 * Displaying the Gif Image
 */
public class Kiss extends AppCompatActivity {

    /**
     * Copies the drawable named displayedImageName into a GIF file at the root of external storage
     * and offers that file to other apps through a chooser. Any failure along the way ends in a
     * long toast that ends with the exception text.
     */
    private void shareGif(String displayedImageName)
    {

        // Share with intent
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"sharingGif.gif");


        try
        {

            // 512 * 1000 = 512000 bytes. Each read fills at most that many, so a 1,200,000-byte
            // GIF could be copied in passes of 512000, 512000 and 176000 bytes.
            byte[] buffer = new byte[512 * 1000];

            int len;
            // getIdentifier maps the name to a resource id. A name with no matching drawable
            // yields 0, openRawResource then throws, and control lands in the catch below.
            InputStream inputStream =getResources().openRawResource(getResources().getIdentifier(displayedImageName, "drawable", getPackageName()));
            // Opening the file needs storage access. Without it the constructor throws, and the
            // user sees the permission toast instead of the share sheet.
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // read returns -1 only at the end of the stream, and len holds how many bytes the last
            // read filled, so only that part of the buffer is written.
            while((len = inputStream.read(buffer)) != -1)
            {
                fileOutputStream.write(buffer, 0, len);
            }

            // The output stream is closed before the intent is built, so the whole file is on disk
            // when the receiving app opens it.
            fileOutputStream.close();
            inputStream.close();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/gif");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            Intent chooser = Intent.createChooser(intent, "Share_Gif...");
            startActivity(chooser);


        }
        catch (Exception e)
        {
            Toast.makeText(this, "Go to Setting-> Apps->Love Emotion Stricker->Permission->Storage ON. It will Work" +e, Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Created and loaded in onCreate; every share handler and displayInterstitial call show on it.
     */
    private InterstitialAd interstitial;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kiss_gif);


        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("YOUR_REQUEST_AGENT").build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

        AdRequest adRequest2 = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest2);


        // When the ad finishes loading, this listener shows it at once about one time in five.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Math.random returns a value in [0, 1). A draw of 0.13 shows the ad right away,
                // while 0.57 leaves it loaded for a later button press.
                double randomValue = Math.random();//0.0 to 1.0
                if (randomValue < 0.2) {//20%
                    displayInterstitial();

                }

            }
        });

        // Returns false right after starting a request; the user's answer is handled in
        // onRequestPermissionsResult, not here.
        if(isStoragePermissionGranted())//Requests the storage permission at runtime if it is missing
        {
            // Building a File only forms a path; nothing is created on disk by this line.
            File secret_folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Love_Stricker");

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code 1 passed to requestPermissions in isStoragePermissionGranted.
        if (requestCode == 1)//Request code for comparing the response from the dialog box
        {
            // A cancelled request gives an empty grantResults array, so the length check comes
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)//The response from the dialog box should not be empty and should be equal to PERMISSION_GRANTED
            {
                File secret_folder = new File(Environment.getExternalStorageDirectory() + File.separator + "DebugData");
                // mkdir creates only the last folder in the path, and the toast appears only when
                // that folder did not already exist.
                if (!secret_folder.exists()) {
                    secret_folder.mkdir();
                    Toast.makeText(Kiss.this, "Folder Created", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    //Button click handlers, each sharing one gif
    public void shareimg_1(View view)
    {
        // Every handler below follows this pattern: shareimg_N shares the drawable kiss_N and then
        // shows the interstitial.
        shareGif("kiss_1");
        interstitial.show();
    }

    public void shareimg_2(View view) {
        shareGif("kiss_2");
        interstitial.show();
    }

    public void shareimg_3(View view) {
        shareGif("kiss_3");
        interstitial.show();
    }

    public void shareimg_4(View view) {
        shareGif("kiss_4");
        interstitial.show();
    }

    public void shareimg_5(View view) {
        shareGif("kiss_5");
        interstitial.show();
    }

    public void shareimg_6(View view) {
        shareGif("kiss_6");
        interstitial.show();
    }

    public void shareimg_7(View view) {
        shareGif("kiss_7");
        interstitial.show();
    }

    public void shareimg_8(View view) {
        shareGif("kiss_8");
        interstitial.show();
    }

    public void shareimg_9(View view) {
        shareGif("kiss_9");
        interstitial.show();
    }

    public void shareimg_10(View view) {
        shareGif("kiss_10");
        interstitial.show();
    }

    public void shareimg_11(View view) {
        shareGif("kiss_11");
        interstitial.show();
    }

    public void shareimg_12(View view) {
        shareGif("kiss_12");
        interstitial.show();
    }

    public void shareimg_13(View view)
    {
        shareGif("kiss_13");
        interstitial.show();
    }

    public void shareimg_14(View view) {
        shareGif("kiss_14");
        interstitial.show();
    }

    public void shareimg_15(View view) {
        shareGif("kiss_15");
        interstitial.show();
    }

    public void shareimg_16(View view) {
    shareGif("kiss_16");
        interstitial.show();
}

    public void shareimg_17(View view) {
        shareGif("kiss_17");
        interstitial.show();
    }

    public void shareimg_18(View view) {
        shareGif("kiss_18");
        interstitial.show();
    }

    public void shareimg_19(View view) {
        shareGif("kiss_19");
        interstitial.show();
    }

    public void shareimg_20(View view) {
        shareGif("kiss_20");
        interstitial.show();
    }

    public void shareimg_21(View view) {
        shareGif("kiss_21");
        interstitial.show();
    }

    public void shareimg_22(View view) {
        shareGif("kiss_22");
        interstitial.show();
    }

    public void shareimg_23(View view) {
        shareGif("kiss_23");
        interstitial.show();
    }

    public void shareimg_24(View view) {
        shareGif("kiss_24");
        interstitial.show();
    }

    public void shareimg_25(View view) {
        shareGif("kiss_25");
        interstitial.show();
    }

    public void shareimg_26(View view) {
        shareGif("kiss_26");
        interstitial.show();
    }

    /**
     * Before Android 6.0 storage permission is granted at install, so the method returns true.
     * From 6.0 on it checks at runtime, and when the permission is missing it starts a request and
     * returns false.
     */
    public boolean isStoragePermissionGranted() {
        boolean per_result;
        // Check if we have write permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//to check android version
        {
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1//The system returns this code in onRequestPermissionsResult
                );
                per_result = false;
            } else {
                per_result = true;
            }
        } else {
            per_result = true;
        }
        return per_result;
    }

    public void displayInterstitial() {
        // The isLoaded check means show is called only after the ad has finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
