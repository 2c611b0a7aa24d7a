/*
 * Starts MainActivity as the launcher would and checks what it sets up: the image list, the
 * screen-on flag, the storage request, the screen each menu button opens, and a gallery cell for
 * every list entry.
 */
package com.valreren.lasr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // The intent carries the launcher's action and category, as a start from the home screen
        // would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.valreren.lasr", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startFillsTheListKeepsTheScreenOnAndAsksForStorage() {
        MainActivity activity = start();

        // The list holds 237 entries named by their 1-based number, so index 236 is "img_237".
        assertEquals(237, MainActivity.imgArrayList.size());
        assertEquals("img_237", MainActivity.imgArrayList.get(236).img_name);
        // The keep-screen-on bit must be set, so the bitwise AND is non-zero.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Cannot use this feature without requested permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivity activity = start();
        int[] buttons = {R.id.main_theme, R.id.birth, R.id.gm, R.id.gn, R.id.kiss, R.id.lovegif};
        Class<?>[] screens = {MyGalleryActivity.class, Birthday.class, Good_Morning.class, Good_Night.class, Kiss.class, Love.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void galleryShowsEveryImageOfTheList() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_theme).performClick();
        // The gallery is built from the intent the click started, as the framework would start it.
        MyGalleryActivity gallery = Robolectric.buildActivity(MyGalleryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        GridView grid = gallery.findViewById(R.id.gallery);
        assertEquals(237, grid.getAdapter().getCount());
        for (int i = 0; i < 237; i++) {
            // With null as convertView every cell is new, and a null drawable fails the assertion
            // with the name of the entry that found no image.
            ImageView image = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertNotNull(MainActivity.imgArrayList.get(i).img_name, image.getDrawable());
        }
    }
}
