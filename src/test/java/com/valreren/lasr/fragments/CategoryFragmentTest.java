/*
 * Shows CategoryFragment in a bare host activity with Utility.BASE_URL pointed at a local
 * MockWebServer, and checks the category request. A reply with status "1" fills the list, and a
 * later reply with status "0" keeps the adapter and rows already shown. With no network the
 * fragment toasts no_internet and sends nothing, and a request to a stopped server ends with the
 * same toast. The progress view going away signals that a reply has been handled.
 */
package com.valreren.lasr.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valreren.lasr.R;
import com.valreren.lasr.utility.Utility;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        // Retrofit posts its callbacks to the main looper only on a VM that calls itself Dalvik, as a device's does.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Loading the class with initialisation on runs its static setup while the property reads
        // Dalvik, so that choice sticks after the name is restored.
        Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        System.setProperty("java.vm.name", vm);
        server.start();
        // BASE_URL is static, so it is set before the fragment builds its request; the request
        // path is then /code/categories.php under the server's root.
        Utility.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static CategoryFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment fragment = new CategoryFragment();
        // commitNow attaches the fragment at once, so any request starts before show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void awaitResponse(CategoryFragment fragment) throws InterruptedException {
        // Polls up to 500 times at 10 ms while the progress view is visible, idling the main
        // looper so the posted callback runs.
        for (int i = 0; i < 500 && fragment.progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, fragment.progress.getVisibility());
    }

    @Test
    public void listsTheServersCategoriesAndKeepsThemOnAFailedStatus() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"data\":[{\"name\":\"Love\"},{\"name\":\"Kiss\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"0\",\"data\":[]}"));
        CategoryFragment fragment = show();
        awaitResponse(fragment);
        assertEquals("/code/categories.php", server.takeRequest().getPath());

        RecyclerView list = fragment.rvData;
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out makes the RecyclerView create the row views that the text
        // checks read.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        assertEquals("Love", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Kiss", ((TextView) list.getChildAt(1)).getText().toString());

        RecyclerView.Adapter<?> shown = list.getAdapter();
        // The second queued reply has status "0", so the same adapter with its two rows must
        // remain.
        fragment.getAllCategory();
        awaitResponse(fragment);
        assertSame(shown, list.getAdapter());
        assertEquals(2, shown.getItemCount());
    }

    @Test
    public void withoutAConnectionItToastsAndAsksNothingAndAFailedRequestEndsTheSame() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, the connectivity check fails before any request is sent.
        shadowOf(manager).setActiveNetworkInfo(null);
        show();
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        shadowOf(manager).setActiveNetworkInfo(network);
        // With the network back but the server shut down, the request fails, and the fragment must
        // still hide the progress view and show the toast.
        server.shutdown();
        ShadowToast.reset();
        awaitResponse(show());
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
