/*
 * A smoke run of the app's launcher screen. It finds the launcher activity from the manifest,
 * starts it against the local server, and waits until at least two lines of visible text are
 * found. It then prints those lines and saves a PNG of the window.
 */
package com.velmevik;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the server stand-in on 127.0.0.1, the app pointed at it, the manifest's launcher activity
 * under Robolectric; prints the texts the screen shows and writes a screenshot to target/start.png.
 * Run with: mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends JobTest {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.velmevik");
        // Only activities in this package with MAIN and LAUNCHER match, and the first match is
        // used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view gets a real size for the screenshot.
        Activity activity = Robolectric.buildActivity(type, main).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        await(() -> {
            texts.setLength(0);
            collect(root, texts);
            // The first and last newline are at different places only when two or more lines were
            // collected, so a screen still showing a single text keeps the wait going. The buffer
            // is cleared each round so the count is fresh.
            return texts.indexOf("\n") != texts.lastIndexOf("\n");
        });
        System.out.println("== " + type.getName() + " (server stand-in at " + server.baseUrl() + ")\n" + texts);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode, drawing into the bitmap produces real pixels for the PNG.
        root.draw(new Canvas(shot));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view hides its whole subtree, so the walk stops there. Visible children are
        // visited depth first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
