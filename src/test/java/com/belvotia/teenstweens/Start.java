package com.belvotia.teenstweens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (the host's part only): runs the app in Robolectric as a device would. It starts the
 * server stand-in, launches the manifest's launcher activity, runs the main looper, follows the
 * screens the app opens, and prints each one (activity and visible texts), saving the last one
 * as target/screen.png. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver.setUp();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppDriver.launch(launch);
        while (screen != null) {
            print(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity next = AppDriver.follow(screen);
            if (next == null) {
                save(screen);
                return;
            }
            screen = next;
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + AppDriver.texts(activity.getWindow().getDecorView()));
        Dialog dialog = AppDriver.dialog();
        if (dialog != null) {
            System.out.println("   dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()));
        }
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
