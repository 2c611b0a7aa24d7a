package com.valreren.lasr.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.valreren.lasr.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

/**
 * Server address, network check and the saving of shared images.
 */
public class Utility {

    /**
     * The app's server. The stand-in in stubs/server answers on this machine; the system property
     * lasr.server points the app at another one.
     */
    public static String BASE_URL = System.getProperty("lasr.server", "http://127.0.0.1:8765/");

    /**
     * True only when there is an active network and it reports itself connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no active network.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Only checks that the package is installed; it is not started.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGif(String path) {
        // Locale.ENGLISH keeps case mapping independent of the device language. "B.GIF" counts as
        // a GIF, but "b.gif?x=1" does not.
        return path.toLowerCase(Locale.ENGLISH).endsWith(".gif");
    }

    /**
     * The last part of the path or URL, e.g. "a.jpg" for "http://host/images/a.jpg".
     */
    public static String getFileName(String path) {
        // Without a slash, lastIndexOf gives -1 and the whole string is returned. A trailing slash
        // gives "", and a query string is kept.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Saves the bitmap as fileName in the Images folder, as PNG for a ".png" name and as JPEG
     * otherwise.
     */
    public static void saveImage(Context context, Bitmap bitmap, String fileName) {
        // ".PNG" also selects PNG. Every other name, ".gif" included, is written as JPEG.
        Bitmap.CompressFormat format = fileName.toLowerCase(Locale.ENGLISH).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(imagesFile(context, fileName))) {
            // Quality 100 only matters for JPEG; PNG ignores it.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // Errors are only logged, and the caller gets no signal.
            Log.e("Utility", "saveImage: " + e);
        }
    }

    /**
     * Downloads the GIF at url into the Images folder byte for byte; a download that fails leaves
     * no file.
     */
    public static void saveGIFfile(Context context, String url, String fileName) {
        try (InputStream in = new URL(url).openStream();
             FileOutputStream out = new FileOutputStream(imagesFile(context, fileName))) {
            byte[] buffer = new byte[2048];
            int count;
            // read returns -1 at the end and may fill less than the buffer, so only count bytes
            // are written each time.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.e("Utility", "saveGIFfile: " + e);
            // Removes whatever part arrived. imagesFile makes the folder again if it is missing.
            imagesFile(context, fileName).delete();
        }
    }

    /**
     * <Pictures>/<app_name>/Images/fileName, where ShareActivity looks for saved files; the folder
     * is made when missing.
     */
    private static File imagesFile(Context context, String fileName) {
        // Inside the app's own external files directory. ShareActivityTest builds the same path to
        // find saved files.
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name) + "/Images");
        // The return value is ignored. mkdirs gives false when the folder already exists.
        folder.mkdirs();
        return new File(folder, fileName);
    }
}
