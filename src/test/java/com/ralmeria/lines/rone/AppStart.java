/*
 * Launches the app the way the launcher would and follows each screen it starts until MainActivity
 * is reached, recording every screen on the way. start resolves the manifest's launcher activity,
 * builds it, waits for it to start the next activity and hands each screen to show. show prints
 * the activity name, its top-bar title and visible texts, then writes a PNG of the window. The
 * servers from TestSupport.startServers run for the whole walk and are stopped in the finally
 * block even when a wait times out.
 */
package com.ralmeria.lines.rone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app as Android would, from the manifest's launcher intent, with the
 * stand-in servers on this machine, until the main screen shows. For each screen it prints the
 * activity, its top-bar title and its visible texts, and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = TestSupport.startServers(new File("stubs/standin/adconfig.json"));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolving the launcher intent takes the first screen from the manifest instead of
            // naming it in the test.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            int screen = 0;
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                boolean main = activity instanceof MainActivity;
                Intent[] next = new Intent[1];
                // MainActivity ends the walk at once; any other screen must start another activity
                // within the wait, or the test fails.
                TestSupport.waitFor("the next screen", () -> main
                        || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
                show(++screen, activity);
                // Stays null after MainActivity, which ends the loop.
                intent = next[0];
            }
        } finally {
            TestSupport.stopServers(server);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        QMUITopBarLayout topBar = find(root);
        System.out.println("screen " + screen + ": " + activity.getClass().getName());
        System.out.println("  title: " + (topBar == null ? "" : TestSupport.texts(topBar)));
        System.out.println("  texts: " + TestSupport.texts(root));
        File png = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // createBitmap rejects a zero width or height, so a window that has not been measured
        // still gets a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png);
    }

    private static QMUITopBarLayout find(View view) {
        // A depth-first search that returns the first shown top bar, skipping any hidden one.
        if (view instanceof QMUITopBarLayout && view.isShown()) {
            return (QMUITopBarLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QMUITopBarLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
