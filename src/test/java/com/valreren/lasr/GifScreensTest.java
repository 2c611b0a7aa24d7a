/*
 * Opens each of the five GIF screens and checks two behaviours: tapping the nth GIF shares exactly
 * the bytes of that drawable through a chooser, and only the first storage grant makes a DebugData
 * folder. The three arrays are read by the same index, so screen s has COUNTS[s] cells named
 * GIFS[s] followed by 1 through COUNTS[s].
 */
package com.valreren.lasr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GifScreensTest {

    private static final Class<?>[] SCREENS = {Birthday.class, Good_Morning.class, Good_Night.class, Kiss.class, Love.class};
    private static final String[] GIFS = {"birthdaygif", "goodmorning", "goodnight", "kiss_", "love"};
    private static final int[] COUNTS = {34, 30, 42, 26, 42};

    @SuppressWarnings("unchecked")
    private static Activity open(int screen) {
        // setup runs the screen through create, start and resume, so its views and its permission
        // request exist on return.
        return Robolectric.buildActivity((Class<Activity>) SCREENS[screen]).setup().get();
    }

    @Test
    public void tappingAGifSharesThatGifsBytes() throws Exception {
        for (int s = 0; s < SCREENS.length; s++) {
            Activity activity = open(s);
            ViewGroup root = (ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
            // The layout is expected to have a ScrollView as the first child of the content root,
            // and its only child holds the GIF cells in order.
            ViewGroup gifs = (ViewGroup) ((ScrollView) root.getChildAt(0)).getChildAt(0);
            assertEquals(COUNTS[s], gifs.getChildCount());
            for (int n = 1; n <= COUNTS[s]; n++) {
                String name = GIFS[s] + n;
                // Cell n-1 must share GIF n; for example, the first cell of the Kiss screen shares
                // kiss_1.
                gifs.getChildAt(n - 1).performClick();

                Intent chooser = shadowOf(activity).getNextStartedActivity();
                assertEquals(name, Intent.ACTION_CHOOSER, chooser.getAction());
                assertEquals("Share_Gif...", chooser.getStringExtra(Intent.EXTRA_TITLE));
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("image/gif", send.getType());
                File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
                // Every tap writes to the same sharingGif.gif at the storage root, so the bytes
                // are checked right after each tap, before the next tap overwrites them.
                assertEquals(new File(Environment.getExternalStorageDirectory(), "sharingGif.gif").getAbsolutePath(), shared.getAbsolutePath());
                try (InputStream gif = activity.getResources().openRawResource(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()))) {
                    assertArrayEquals(name, gif.readAllBytes(), Files.readAllBytes(shared.toPath()));
                }
            }
        }
    }

    @Test
    public void grantedStorageMakesTheFolderOnceAndDenialDoesNothing() {
        File folder = new File(Environment.getExternalStorageDirectory(), "DebugData");
        for (int s = 0; s < SCREENS.length; s++) {
            Activity activity = open(s);
            String[] storage = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            // Each screen is expected to ask for storage once on opening, with request code 1.
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

            // A denial must neither create the folder nor show a toast.
            activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
            assertFalse(folder.exists());
            assertNull(ShadowToast.getLatestToast());

            activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
            assertTrue(folder.isDirectory());
            assertEquals("Folder Created", ShadowToast.getTextOfLatestToast());
            assertEquals(1, ShadowToast.shownToastCount());

            // A second grant finds the folder already there, so the toast count stays at one.
            activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(1, ShadowToast.shownToastCount());
            // Removing the folder and clearing the toasts gives the next screen the same start.
            folder.delete();
            ShadowToast.reset();
        }
    }
}
