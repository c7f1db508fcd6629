/*
 * Takes the launcher from the package manager rather than naming a class, so the test follows the
 * manifest; only the started intent is asserted, while the printed texts and the image are for a
 * person to inspect. Native graphics mode makes draw produce real pixels.
 */
package com.melbeno.Geography.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbeno.Geography.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its manifest does, prints the texts of the first screen and draws it to
 * target/start.png, then opens the topic list from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void theLauncherOpensTheTopicList() throws Exception {
        // This is null when the package has no launcher activity, and the next line then throws
        // NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melbeno.Geography");
        Activity first = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        View screen = first.getWindow().getDecorView();
        printTexts(screen);
        // setup() has laid the window out, so the decor view has its real size; a zero width or
        // height would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or FileOutputStream
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        first.findViewById(R.id.btnStart).performClick();

        assertEquals(Activity_Category_Details.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first walk: a TextView, including subclasses such as Button, is printed but not
     * descended into, and other leaf views are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
