/*
 * Launches the app's entry activity under Robolectric, prints its title and the text of every
 * Button in layout order, then renders the whole window to a PNG file. The entry class comes from
 * the manifest's launch intent rather than being named in the code.
 */
package com.valreren.lasr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric, as the host, opens the app the way Android's launcher does, prints the
 * buttons of its screen and saves a picture of it to target/main-screen.png. README's start
 * command runs it; the test suite does not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valreren.lasr");
        Class<Activity> main = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup takes the activity to resumed, so the window is laid out and has a size before it
        // is drawn.
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();

        View screen = activity.getWindow().getDecorView();
        System.out.println(activity.getTitle() + " (" + main.getSimpleName() + ")");
        printButtons(screen);
        // NATIVE graphics mode makes the drawing produce real pixels; the bitmap matches the
        // window's laid-out size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and opening it fails when the target
        // folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/main-screen.png");
    }

    /**
     * Walks the tree depth-first: a Button prints its text, any other group recurses into each
     * child in order, and plain views print nothing.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
