package com.Ixbenex.Malayalam;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: with Robolectric as the host, opens the manifest's LAUNCHER activity twice (a first
 * run and a later one), lets the splash time pass, and prints each screen that opens, saving a
 * PNG of it under target/screens. Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    private int shown;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        System.out.println("First run");
        Activity language = follow(show(launcher));
        language.findViewById(R.id.done).performClick();
        follow(language);

        System.out.println("Next run");
        follow(show(launcher));
    }

    /** Lets the screen's timers run, then shows the screen that it opened. */
    private Activity follow(Activity activity) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity opened = show(next);
        // Screens of this app opened as that one starts (MainActivity_New opens Permisson).
        for (Intent more; (more = shadowOf(opened).getNextStartedActivity()) != null; ) {
            if (more.getComponent() != null) {
                show(more);
            }
        }
        return opened;
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Screen: " + screen.getSimpleName());

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++shown + "-" + screen.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
