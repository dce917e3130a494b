/*
 * Opens every screen the app has and checks that each shows a layout. The first test saves one
 * TaibenModel, grants the camera and audio permissions, starts the servers and builds each
 * activity listed in the manifest, passing the saved id to the four screens in needId and checking
 * that those show its title. It then builds three of them without an id and expects each to
 * finish. The second test clicks each bottom tab of MainActivity to find its fragment shown, then
 * adds a HomeFrament by hand.
 */
package com.ralmeria.lines.rone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.fragment.ArticleFrament;
import com.ralmeria.lines.rone.fragment.AudioFrament;
import com.ralmeria.lines.rone.fragment.HomeFrament;
import com.ralmeria.lines.rone.fragment.PrompterFrament;
import com.ralmeria.lines.rone.fragment.SettingFragment;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyActivityOfTheManifestOpensWithItsLayout() throws Exception {
        TestSupport.adsOff();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Gives the screens an external storage directory to use.
        ShadowEnvironment.addExternalDir("sdcard");
        TaibenModel taiben = new TaibenModel();
        taiben.setTitle("标题");
        taiben.setContent("内容");
        taiben.save();
        // Screens that read a TaibenModel id from the intent; for them the loop below also looks
        // for the saved title.
        List<String> needId = Arrays.asList("DetailsTaibenActivity", "FullActivity", "CameraActivity", "ModifyTaibenActivity");
        HttpServer server = TestSupport.startServers(new File("stubs/standin/adconfig.json"));
        try {
            ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // A lower bound, so a manifest query that returns too few activities fails here
            // instead of passing with a short loop.
            assertTrue(activities.length >= 13);
            for (ActivityInfo info : activities) {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // Every intent carries the same string extra, whether or not the screen reads it.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("dmstr", "弹幕");
                if (needId.contains(type.getSimpleName())) {
                    intent.putExtra("Id", taiben.getId());
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                Activity activity = controller.get();
                // With a condition that is already true, waitFor runs the main looper for one 50
                // ms step and then returns.
                TestSupport.waitFor(info.name, () -> true);
                ViewGroup content = activity.findViewById(android.R.id.content);
                assertTrue(info.name, content.getChildCount() > 0);
                assertFalse(info.name, activity.isFinishing());
                if (needId.contains(type.getSimpleName())) {
                    // The title can be followed by more text in the same view, hence startsWith.
                    assertTrue(info.name, TestSupport.texts(content).stream().anyMatch(text -> text.startsWith("标题")));
                }
                // Each activity is torn down before the next one is built.
                controller.pause().stop().destroy();
            }
            // Without a taiben the screens that show one close themselves.
            for (String name : needId.subList(0, 3)) {
                // Names are resolved in the activity package, and each screen is built with no
                // intent at all, so no id reaches it.
                Class<? extends Activity> type = Class.forName("com.ralmeria.lines.rone.activity." + name).asSubclass(Activity.class);
                assertTrue(name, Robolectric.buildActivity(type).setup().get().isFinishing());
            }
        } finally {
            TestSupport.stopServers(server);
        }
    }

    @Test
    public void everyFragmentOpensWithItsLayout() {
        TestSupport.adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5};
        Class<?>[] pages = {ArticleFrament.class, AudioFrament.class, PrompterFrament.class, SettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            TestSupport.waitFor("tab " + i, () -> true);
            // Finds the page by type among the fragments the manager holds.
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(pages[i]::isInstance).findFirst().orElse(null);
            assertNotNull(pages[i].getSimpleName(), page);
            assertTrue(pages[i].getSimpleName(), page.getView().isShown());
        }
        HomeFrament home = new HomeFrament();
        // commitNow adds the fragment before returning, so its view exists for the wait and the
        // check below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TestSupport.waitFor("home", () -> true);
        assertTrue(home.getView().isShown());
    }
}
