package com.ralmeria.lines.rone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServers;

/** What the tests share: the stand-in servers, the ad switches, waiting and finding views. */
public final class TestSupport {

    /** Ads off, as the launcher leaves them without a config. */
    public static void adsOff() {
        AdConfig.adsDisabled = true;
    }

    /** Ads on with placeholder slots, and no launch ad shown yet. */
    public static void adsOn() {
        AdConfig.adsDisabled = false;
        AdConfig.setInterstitialSlotId("946000002");
        AdConfig.setBannerSlotId("946000003");
        AdActivity.lastAdShowTime = 0L;
        AdActivity.adBlockTime = 0L;
        AdActivity.splashAdAllowed = true;
    }

    /** Starts the stand-in servers with the given ad-config file and points the app at them. */
    public static HttpServer startServers(File adConfig) throws IOException {
        HttpServer server = StandInServers.start(0, adConfig);
        System.setProperty("rone.server", StandInServers.address(server));
        return server;
    }

    public static void stopServers(HttpServer server) {
        System.clearProperty("rone.server");
        server.stop(0);
    }

    /** Runs the main looper (and its clock) until the condition holds, or fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts and shows the activity that the given one asked for last (the host's part). */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // QMUI's top bar draws its title in a QMUIQQFaceView, which is no TextView.
        if (view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null
                && ((QMUIQQFaceView) view).getText().length() > 0) {
            texts.add(((QMUIQQFaceView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible view under the root whose text is the given text. */
    public static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog == null ? null : withText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            fail("no \"" + text + "\" in the dialog shown last");
        }
        // A QMUI bottom sheet's item listens on the row around its text.
        while (!button.isClickable() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
