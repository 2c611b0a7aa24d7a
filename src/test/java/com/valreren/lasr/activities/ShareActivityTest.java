/*
 * Drives ShareActivity against a local MockWebServer that serves the love1 GIF for paths ending in
 * .gif and an 8x6 red PNG for any other path. Each test opens the screen on the two URLs a.png and
 * b.gif, then checks the download icon, the saved files and the share intents. The answer latch
 * lets a test hold the server's reply, to prove that a tap returns before the download ends; cut
 * makes the reply break off partway.
 */
package com.valreren.lasr.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.valreren.lasr.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    private final MockWebServer server = new MockWebServer();
    private byte[] png;
    private byte[] gif;
    /** The server holds its answers until this is released, or for at most five seconds. */
    private volatile CountDownLatch answer = new CountDownLatch(0);
    /** The server drops the connection halfway through its answer. */
    private volatile boolean cut;

    @Before
    public void serveAnImageAndAGif() throws Exception {
        // A plain red bitmap, so a saved copy can be checked by size and colour after it is
        // re-encoded.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        gif = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.love1).readAllBytes();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // With the default count of zero this returns at once; a latch of one holds the
                // reply until it is released or five seconds pass.
                answer.await(5, TimeUnit.SECONDS);
                byte[] body = request.getPath().endsWith(".gif") ? gif : png;
                // When cut is set, the body goes out in 256-byte chunks and the socket drops
                // partway through, so the download breaks off.
                return cut ? new MockResponse().setChunkedBody(new Buffer().write(body), 256).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
                        : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private ShareActivity open(String type, int pos) {
        // The screen gets two pages, a.png at index 0 and b.gif at index 1, and pos names the page
        // to start on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("title", "Love")
                .putExtra("key", "love")
                .putExtra("path", new ArrayList<>(Arrays.asList(server.url("/images/a.png").toString(), server.url("/images/b.gif").toString())))
                .putExtra("type", type)
                .putExtra("pos", pos);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static File saved(String name) {
        // Where the screen is expected to keep a saved file, under the app's pictures folder.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Love Emotion Stricker/Images/" + name);
    }

    private static int icon(ShareActivity activity) {
        // The resource id the drawable was created from tells the not-saved icon from the saved
        // one.
        return shadowOf(activity.imgDownload.getDrawable()).getCreatedFromResId();
    }

    private static void click(ShareActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a download thread end and the main looper run what it hands back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times at 10 ms, about five seconds, and returns then even if done is
        // still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the button while the server holds its answer: the tap returns at once, as the download runs off the main thread. */
    private void clickWhileTheServerWaits(ShareActivity activity, int id, BooleanSupplier done) throws InterruptedException {
        answer = new CountDownLatch(1);
        click(activity, id);
        // done must still be false while the server holds its reply, which proves the download did
        // not block the tap.
        assertFalse(done.getAsBoolean());
        answer.countDown();
        await(done);
    }

    @Test
    public void viewShowsTitlePagesAndWhetherThePageIsSaved() throws Exception {
        ShareActivity activity = open("normal", 0);
        assertEquals("Love", activity.txtTitle.getText().toString());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // Page 0 has no saved file yet, so the plain download icon shows.
        assertEquals(R.drawable.ic_download, icon(activity));
        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());

        // Saving a.png by hand lets the screen find it without a download.
        saved("a.png").getParentFile().mkdirs();
        Files.write(saved("a.png").toPath(), png);
        activity = open("download", 1);
        // The download type hides the download button.
        assertEquals(View.GONE, activity.imgDownload.getVisibility());
        assertEquals(R.drawable.ic_download, icon(activity));
        activity.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning to page 0, whose file now exists, switches the icon to the saved one.
        assertEquals(R.drawable.ic_download_complete, icon(activity));
    }

    @Test
    public void downloadSavesTheImageReEncodedAndTheGifByteForByte() throws Exception {
        ShareActivity imagePage = open("normal", 0);
        clickWhileTheServerWaits(imagePage, R.id.imgDownload, () -> icon(imagePage) == R.drawable.ic_download_complete);
        // The PNG is checked by decoding it, because re-encoding need not keep the bytes; a width
        // of 8 and red at (3, 3) show it is the same picture.
        Bitmap bitmap = BitmapFactory.decodeStream(Files.newInputStream(saved("a.png").toPath()));
        assertEquals(8, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(3, 3));

        ShareActivity gifPage = open("normal", 1);
        clickWhileTheServerWaits(gifPage, R.id.imgDownload, () -> icon(gifPage) == R.drawable.ic_download_complete);
        // The GIF must be the served bytes unchanged.
        assertArrayEquals(gif, Files.readAllBytes(saved("b.gif").toPath()));
    }

    /** FileProvider keeps its roots from the first test that uses it, so sharing is tested in one test. */
    @Test
    public void shareSendsAContentUriThroughTheChooserOrThePinnedApp() throws Exception {
        // The first share meets a broken download: it must toast "Download failed" and leave no
        // partial b.gif.
        cut = true;
        ShareActivity dropped = open("normal", 1);
        click(dropped, R.id.imgShare);
        await(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved("b.gif").exists());
        cut = false;

        // Runs pos 1 and then pos 0, sharing the GIF first and then the image, each through a
        // chooser with a content URI from the app's FileProvider.
        for (int pos = 1; pos >= 0; pos--) {
            ShareActivity activity = open("normal", pos);
            clickWhileTheServerWaits(activity, R.id.imgShare, () -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertEquals("com.valreren.lasr.Provider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith(pos == 0 ? "/a.png" : "/b.gif"));
            // a.png is expected to go out as image/jpeg, not image/png, while b.gif keeps
            // image/gif.
            assertEquals(pos == 0 ? "image/jpeg" : "image/gif", send.getType());
        }
        // b.gif is removed so the download below starts with no file.
        saved("b.gif").delete();

        int[] buttons = {R.id.imgFb, R.id.imgInsta, R.id.imgWatsapp};
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        ShareActivity activity = open("normal", 1);
        click(activity, R.id.imgDownload);
        await(() -> icon(activity) == R.drawable.ic_download_complete);
        // Each app button first toasts while its package is missing, then, once the package
        // manager reports it installed, sends the file straight to that package.
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertEquals("Please first install application", ShadowToast.getTextOfLatestToast());

            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            shadowOf(activity.getPackageManager()).installPackage(app);
            click(activity, buttons[i]);
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(apps[i], send.getPackage());
            assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        }
    }
}
