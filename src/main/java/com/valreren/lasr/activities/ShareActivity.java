/*
 * Shows a swipeable pager of image or GIF URLs passed in the launching intent, saves the page
 * shown now into the app's external pictures folder, and shares that saved file through
 * ACTION_SEND, either through a chooser or straight to one app package. The fields temppath (URL
 * of the page shown now), isDownloaded and file are shared state: isDownloaded(String) sets all
 * three, the page listener keeps them in step with the pager, and share reads them. Downloads run
 * on worker threads and hand view updates back through runOnUiThread. A banner ad loads in init
 * and an interstitial is shown by a delayed check once one has loaded.
 */
package com.valreren.lasr.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valreren.lasr.R;
import com.valreren.lasr.adapters.ShareAdapter;
import com.valreren.lasr.utility.Utility;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so any code that touches them must
 * run after that call.
 */
public class ShareActivity extends AppCompatActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgDownload)
    ImageView imgDownload;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.imgShare)
    ImageView imgShare;

    @BindView(R.id.imgFb)
    ImageView imgFb;
    @BindView(R.id.imgInsta)
    ImageView imgInsta;
    @BindView(R.id.imgWatsapp)
    ImageView imgWatsapp;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Saved-file location for the page shown now; isDownloaded, the GIF branch of share and
     * saveAndShare reassign it, and the image branch of share reads whatever was last stored.
     */
    File file;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Last decoded bitmap; written on a worker thread and read inside the runnable that the worker
     * posts to the UI thread.
     */
    Bitmap image;
    @BindView(R.id.imgGif)
    GifImageView imgGif;
    ShareAdapter shareAdapter;
    /**
     * List of page URLs from the "path" extra; a pager position indexes straight into it.
     */
    ArrayList<String> paths=new ArrayList<>();
    String key="";
    /**
     * A value of "download" hides the download button; saveAndShare also sets it after a
     * successful save.
     */
    String type="normal";
    /**
     * True when the saved file for the page shown now exists; onViewClicked uses it to choose
     * between saveAndShare and share.
     */
    private boolean isDownloaded=false;
    /**
     * path receives the absolute path of a file once it is saved. Workers copy temppath into a
     * local first, so a later swipe does not change which URL they fetch.
     */
    private String path="",temppath="";

    private static final String TAG = "MainActivity";
    /**
     * Holds a loaded ad only between onAdLoaded and the moment it is shown, dismissed or fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created while the activity is constructed on the main thread, so its posted runnables run on
     * the main looper.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the bind must happen before init,
        // because init reads and writes the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The listener is empty, so ad loading below goes ahead without waiting for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        ButterKnife.bind(this);
        init();
        loadInterstitialAd();

        // This posts the first delayed check; onAdLoaded posts a second one. For example, if an ad
        // loads after 3 s, the check at 10 s shows it and clears the field, and the check at 13 s
        // only logs.
        showInterstitial();
    }

    public void loadInterstitialAd() {

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The full-screen callback is attached right after this call on the same
                        // thread, well before the 10 s delay runs out, so it is in place whenever
                        // the ad is shown.
                        showInterstitial();
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("MainActivity", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("MainActivity", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("MainActivity", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Clearing the reference makes any pending delayed check log instead of
                        // showing.
                        mInterstitialAd = null;

                        // Locale.ENGLISH keeps the %d error code in ASCII digits whatever the
                        // device locale.
                        String error =
                                String.format(
                                        Locale.ENGLISH,
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Toast.makeText(
                                ShareActivity.this,
                                "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    private void showInterstitial() {
        // The delay is 10000 ms. The check runs on the main thread through the activity's Handler,
        // which drops pending checks when the activity is destroyed.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Show the ad if it's ready
                if (mInterstitialAd != null) {
                    // show() needs a live Activity. The reference is cleared once the ad is shown,
                    // so a later check does not show the same ad again.
                    mInterstitialAd.show(ShareActivity.this);
                    mInterstitialAd = null;
                } else {
                    Log.e("AdPending", "Ads Not Ready Yet");
                }
            }
        }, 10000);

    }

    @Override
    protected void onDestroy() {
        // Pending delayed checks are dropped before the activity goes away, so show() is never
        // called on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void init() {
        // Reading the intent first sets the title, fills the pager and sets the download icon
        // before the ads are requested.
        getIntentData();
        imgBack.setVisibility(View.VISIBLE);
        imgMenu.setVisibility(View.GONE);
        // Glide options: centre crop, the same placeholder while loading and on error, full disk
        // caching and high priority.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_placeholder)
                .priority(Priority.HIGH);
        // Loads the banner once per creation of the activity.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private RequestOptions options;

    /**
     * Reads the extras "title", "key", "path" (a serialized ArrayList<String>), "type" and "pos".
     * "type" must be present, because equalsIgnoreCase is called on it, and "path" must hold at
     * least one URL, because it is indexed at once.
     */
    private void getIntentData() {
        if(getIntent()!=null)
        {
            txtTitle.setText(getIntent().getStringExtra("title"));
            key=getIntent().getStringExtra("key");
            paths= (ArrayList<String>) getIntent().getSerializableExtra("path");
            type=getIntent().getStringExtra("type");
            if(type.equalsIgnoreCase("download")) {
                imgDownload.setVisibility(View.GONE);
            }

            // The adapter receives the same list object, so adapter positions match the indexes
            // used for temppath.
            shareAdapter = new ShareAdapter(this,paths);
            viewPager.setAdapter(shareAdapter);
            // Starts on the page given by "pos", or on the first page when the extra is absent.
            viewPager.setCurrentItem(getIntent().getIntExtra("pos",0));
            viewPager.setOffscreenPageLimit(0);
            // Seeds temppath from the page actually shown, so share and the download check refer
            // to the first visible item.
            temppath=paths.get(viewPager.getCurrentItem());
            Log.d("TAG", "getIntentData: "+temppath);
            // Besides returning the result, isDownloaded stores the expected saved path in file,
            // which share reads later.
            if (isDownloaded(temppath)) {
                imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_complete));
            } else {
                imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download));
            }

            // onPageScrolled fires many times while the user drags, and each call reads the
            // current item again and checks the disk, so temppath, file, the flag and the icon
            // follow the page the pager settles on.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                    temppath=paths.get(viewPager.getCurrentItem());
                    Log.d("TAG", "onPageScrollStateChanged: "+temppath);

                    synchronized (this)
                    {
                        isDownloaded(paths.get(viewPager.getCurrentItem()));
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageSelected(int i) {

                }
            });



        }
    }

    /**
     * ButterKnife routes taps on all six bound ids to this single method.
     */
    @OnClick({R.id.imgBack, R.id.imgShare, R.id.imgInsta, R.id.imgFb,R.id.imgDownload,R.id.imgWatsapp})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgShare:
                Log.d("TAG", "onViewClicked: "+isDownloaded);
                // When the page is not saved yet it is downloaded and then shared; when it is
                // saved, the existing file is shared. An empty target opens a chooser.
                if(!isDownloaded)
                    saveAndShare("");
                else
                    share("");
                break;
            case R.id.imgInsta:
                if(!isDownloaded)
                {
                    // The package is checked before sending, because share targets the intent at
                    // that package alone; without the app, the user gets a toast instead.
                    if(Utility.appInstalledOrNot(this,"com.instagram.android"))
                        saveAndShare("insta");
                    else
                        Toast.makeText(this, "Please first install application", Toast.LENGTH_SHORT).show();
                } else {
                    if(Utility.appInstalledOrNot(this,"com.instagram.android"))
                        share("insta");
                    else
                        Toast.makeText(this, "Please first install application", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgFb:
                if(!isDownloaded)
                {
                    if(Utility.appInstalledOrNot(this,"com.facebook.katana"))
                        saveAndShare("fb");
                    else
                        Toast.makeText(this, "Please first install application", Toast.LENGTH_SHORT).show();
                } else {
                    if(Utility.appInstalledOrNot(this,"com.facebook.katana"))
                    share("fb");
                    else
                        Toast.makeText(this, "Please first install application", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgWatsapp:
                Log.d("TAG", "onViewClicked: "+isDownloaded);
                if(!isDownloaded)
                {
                    if(Utility.appInstalledOrNot(this,"com.whatsapp"))
                        saveAndShare("whatsapp");
                    else
                        Toast.makeText(this, "Please first install application", Toast.LENGTH_SHORT).show();
                } else {
                    if(Utility.appInstalledOrNot(this,"com.whatsapp"))
                        share("whatsapp");
                    else
                        Toast.makeText(this, "Please first install application", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgDownload:
                // A tap when the file is already saved does nothing.
                if(!isDownloaded){
                    // The page shown now is downloaded off the UI thread, so a slow network does
                    // not freeze the screen; the views are updated back on the UI thread.
                    final String temppath = this.temppath;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Still images are decoded into a bitmap and written by
                            // Utility.saveImage; GIFs go through Utility.saveGIFfile instead of
                            // BitmapFactory.
                            if(!Utility.isGif(temppath)) {

                                try {
                                    // permitAll changes the policy of this worker thread only.
                                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                    StrictMode.setThreadPolicy(policy);

                                    URL url = new URL(temppath);
                                    InputStream in = url.openConnection().getInputStream();
                                    image = BitmapFactory.decodeStream(in);
                                    in.close();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img.setImageBitmap(image);
                                        }
                                    });
                                    // Runs on the worker thread right after posting the bitmap to
                                    // the view, so the preview can appear before the save
                                    // finishes.
                                    Utility.saveImage(ShareActivity.this, image, Utility.getFileName(temppath));
                                } catch (IOException e) {
                                    // A network or stream error is only printed; the check posted
                                    // below still runs and leaves the icon showing not-downloaded.
                                    System.out.println(e);
                                }
                            } else
                                Utility.saveGIFfile(ShareActivity.this,temppath,Utility.getFileName(temppath));
                            // Runs whether the save worked or not, and reads the temppath field
                            // rather than the local copy, so after a swipe it reflects the page
                            // shown now.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag and the icon follow the saved file of the page shown
                                    // now, so a share after the download shares it.
                                    isDownloaded(ShareActivity.this.temppath);
                                }
                            });
                        }
                    }).start();
                }
                break;

        }
    }

    public boolean isDownloaded(String temppath)
    {
        file=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                getResources().getString(R.string.app_name) + "/Images",Utility.getFileName(temppath));

        Log.d("TAG", "isDownloaded: "+file.getAbsolutePath()+"..."+file.exists());

        if(file.exists()) {
            isDownloaded=true;
            imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_complete));
        }
       else {
            isDownloaded=false;
            imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download));
        }

        return isDownloaded;
    }

    /**
     * Sends the saved file of the page shown now as image/jpeg or image/gif, based on
     * Utility.isGif(temppath). The content Uri comes from the FileProvider whose authority is the
     * package name plus ".Provider", so the manifest entry and its configured paths must cover the
     * Images folder, or getUriForFile throws IllegalArgumentException.
     */
    public void share(String target)
    {
        Log.d("TAG", "share: ");

        if(!Utility.isGif(temppath)) {
            Log.d("TAG", "share: Image");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            // "fb", "insta" and "whatsapp" pin the intent to one package; any other non-empty
            // target leaves it implicit but still skips the chooser.
            switch (target) {
                case "fb":
                    shareIntent.setPackage("com.facebook.katana");
                    break;
                case "insta":
                    shareIntent.setPackage("com.instagram.android");
                    break;
                case "whatsapp":
                    shareIntent.setPackage("com.whatsapp");
                    break;

            }
            Log.d("TAG", "share: "+file);
            // Uses file as last set by isDownloaded or saveAndShare, so it must already point at
            // the page shown now.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".Provider", file));

            // An empty target wraps the intent in a chooser; a pinned package is started directly.
            if (target.equals(""))
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            else
                startActivity(shareIntent);
        }
        else
        {
            Log.d("TAG", "share: GIF");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/gif");

            switch (target) {
                case "fb":
                    shareIntent.setPackage("com.facebook.katana");
                    break;
                case "insta":
                    shareIntent.setPackage("com.instagram.android");
                    break;
                case "whatsapp":
                    shareIntent.setPackage("com.whatsapp");
                    break;

            }

            // The GIF branch rebuilds the path from temppath rather than trusting the stored file
            // field.
            file=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                    getResources().getString(R.string.app_name) + "/Images",Utility.getFileName(temppath));

            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".Provider", file));

            if (target.equals(""))
                startActivity(Intent.createChooser(shareIntent, "Share GIF"));
            else
                startActivity(shareIntent);
        }
    }

    /**
     * Downloads the page shown now and shares it once it is on disk. Nothing happens when
     * isDownloaded is already true. For a GIF whose file already exists, the worker ends without
     * sharing or posting anything; onViewClicked reaches this method only while isDownloaded is
     * false.
     */
    public void saveAndShare(final String target)
    {

        Log.d("TAG", "saveAndShare: save & share");

        if (!isDownloaded) {
            // The page shown now is downloaded off the UI thread, so a slow network does not freeze
            // the screen; what it shows and shares is handed back to the UI thread, and only while
            // that page is still shown.
            final String temppath = this.temppath;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // One failure toast is shared by all catch blocks and posted to the UI thread,
                    // because a Toast must be shown from a looper thread.
                    final Runnable failed = new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShareActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }
                    };
                    if(!Utility.isGif(temppath)) {
                        synchronized (this) {
                            try {

                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                StrictMode.setThreadPolicy(policy);

                                URL url = new URL(temppath);
                                Log.d("TAG", "saveAndShare: " + temppath);
                                InputStream in = url.openConnection().getInputStream();
                                image = BitmapFactory.decodeStream(in);
                                in.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        img.setImageBitmap(image);
                                        // Here the save runs on the UI thread, in the same
                                        // runnable as the existence check, so the check sees the
                                        // finished write.
                                        Utility.saveImage(ShareActivity.this, image, Utility.getFileName(temppath));

                                        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                                                getResources().getString(R.string.app_name) + "/Images", Utility.getFileName(temppath));

                                        Log.d("TAG", "getIntentData: " + file.getAbsolutePath());
                                        // Shares only if the save produced the file and the user
                                        // has not swiped to another page meanwhile; otherwise
                                        // nothing is shared and the page listener keeps the flag
                                        // in step.
                                        if (file.exists() && temppath.equals(ShareActivity.this.temppath)) {
                                            isDownloaded = true;
                                            imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_complete));
                                            type = "download";
                                            path = file.getAbsolutePath();
                                            ShareActivity.this.file = file;
                                            // Sharing happens only after the file exists on disk.
                                            share(target);
                                        }
                                    }
                                });

                            } catch (IOException e) {
                                System.out.println(e);
                                runOnUiThread(failed);
                            }
                        }
                    }
                    else
                    {
                        // The same location that isDownloaded builds, written as a single string
                        // with "/Images/".
                        String file_url = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                                getResources().getString(R.string.app_name) + "/Images/" + Utility.getFileName(temppath);
                        File file = new File(file_url);

                        int count;
                        FileOutputStream out = null;

                        // The copy is skipped when the file is already present.
                        if (!file.exists()) {
                            BufferedInputStream in = null;
                            try {
                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                StrictMode.setThreadPolicy(policy);
                                URL url = new URL(temppath);

                                in = new BufferedInputStream(url.openStream());
                                // FileOutputStream does not create folders, so the Images
                                // directory is created first.
                                file.getParentFile().mkdirs();
                                out = new FileOutputStream(file_url);
                                // Each read returns up to 2048 bytes, or -1 at the end. A
                                // 5000-byte GIF could arrive as 2048, 2048 and 904, and exactly
                                // count bytes are written each pass.
                                byte data[] = new byte[2048];

                                while ((count = in.read(data, 0, data.length)) != -1) {
                                    out.write(data, 0, count);
                                    System.out.println(count);
                                }
                                // Flushing and closing before posting means the UI-side existence
                                // check and share see the complete file.
                                out.flush();
                                out.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ShareActivity.this, "Saved successfully!!", Toast.LENGTH_LONG).show();
                                        // Local broadcast with the action "REFRESH" reaches only
                                        // receivers registered in this process.
                                        LocalBroadcastManager.getInstance(ShareActivity.this).sendBroadcast(new Intent("REFRESH"));

                                        File file1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                                                getResources().getString(R.string.app_name) + "/Images", Utility.getFileName(temppath));

                                        Log.d("TAG", "getIntentData: " + file1.getAbsolutePath());

                                        if (file1.exists() && temppath.equals(ShareActivity.this.temppath)) {
                                            ShareActivity.this.file = file1;
                                            isDownloaded = true;
                                            imgDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_complete));
                                            type = "download";
                                            path = file1.getAbsolutePath();

                                            share(target);
                                        }
                                    }
                                });

                            } catch (FileNotFoundException ex) {
                                ex.printStackTrace();
                                runOnUiThread(failed);
                            } catch (MalformedURLException ex) {
                                ex.printStackTrace();
                                runOnUiThread(failed);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                // A copy cut short is no saved GIF.
                                file.delete();
                                runOnUiThread(failed);
                            } finally {
                                // Closes both streams on every path. Closing out again after the
                                // explicit close above has no effect.
                                if (in != null)
                                    try {
                                        in.close();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                if (out != null)
                                    try {
                                        out.close();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                            }
                            // Printed after success and after every caught failure alike.
                            System.out.println("Done");
                        }
                    }
                }
            }).start();
        }



    }
}
