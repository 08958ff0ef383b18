/*
 * Runs the app's own start path outside the normal tests. Starting from the manifest's launch
 * intent, it builds each activity in turn, idles the main looper after setup and follows the next
 * activity that screen starts, while it stays in the app's package. The last screen's texts are
 * printed, and its decor view is measured, laid out and drawn at display size into a bitmap;
 * native graphics mode lets that drawing produce real pixels.
 */
package com.apps.ips.dailytasktracker3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host (README: mvn -B test -Dtest=Launcher): the Application from the
 * manifest, then the launcher activity through its lifecycle, following the screens it opens. It prints the last
 * screen's visible texts and draws it to target/start.png. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The launch intent must name one of the app's activities, or screen stays null; an
        // activity started in another package ends the walk.
        while (intent != null && intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }

        View window = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : TestData.texts(window)) if (!text.isEmpty()) System.out.println("  " + text.replace("\n", " "));

        DisplayMetrics display = app.getResources().getDisplayMetrics();
        // Measures and lays out the decor view at the full display size before drawing, so the
        // picture covers the whole screen.
        window.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap picture = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Relative to the working directory of the test run.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
