/*
 * Drives LauncherActivity's remote-config step end to end under Robolectric. Each test writes a
 * JSON body keyed by com.ralmeria.lines.rone.huawei and serves it through TestSupport. It then
 * builds the launcher and polls until either the splash container fills or a next activity is
 * queued. Assertions read the static AdConfig fields, ChannelIdConfig, the record-number label and
 * the LitePal table, so every test first calls TestSupport.adsOn or adsOff on that shared state.
 * The last test serves a bare HttpServer that always answers 500, to count retries.
 */
package com.ralmeria.lines.rone.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmeria.lines.rone.MainActivity;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.activity.LauncherActivity;
import com.ralmeria.lines.rone.entity.ChannelIdConfig;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class LauncherAdConfigTest {
    /**
     * Ad-id fields shared by every config body. The value ends with a comma so callers append the
     * remaining fields and the closing brace. The first test checks how they land, in order:
     * adAppId a1 goes to appId, splashCodeId s1 to huaweiSlotId, splashCodeId_other s2 to
     * altSlotId, and so on through bannerCodeId_600x150 r1 to reservedSlotId.
     */
    private static final String IDS = "\"adAppId\":\"a1\",\"splashCodeId\":\"s1\",\"splashCodeId_other\":\"s2\","
            + "\"videoCodeId\":\"v1\",\"dialogCodeId\":\"d1\",\"bannerCodeId\":\"b1\",\"feedCodeId\":\"f1\","
            + "\"bannerCodeId_600x150\":\"r1\",\"adMode\":2,\"recordNumber\":\"备案号X\",";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Started per test by launch or by the last test itself, and stopped after each test.
     */
    private HttpServer server;
    private LauncherActivity launcher;

    @After
    public void stop() {
        TestSupport.stopServers(server);
    }

    /**
     * Nests the config under the package-and-channel key and writes it to a fresh temp file. The
     * activity is built only after the server is running, so the server already answers when the
     * launcher's lifecycle runs.
     */
    private void launch(String config) throws Exception {
        File file = temp.newFile();
        Files.write(file.toPath(), ("{\"com.ralmeria.lines.rone.huawei\":" + config + "}").getBytes(StandardCharsets.UTF_8));
        server = TestSupport.startServers(file);
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private ViewGroup splash() {
        return launcher.findViewById(R.id.mSplashContainer);
    }

    private String recordNumber() {
        return ((TextView) launcher.findViewById(R.id.tvRecordNumber)).getText().toString();
    }

    @Test
    public void acceptedConfigWithChannelSwitchOffOpensMainAtOnceAndSavesSampleOnce() throws Exception {
        TestSupport.adsOn();
        AdConfig.umengAppKey = "kept";
        launch("{\"code\":200,\"status\":1,\"closeAd\":0," + IDS
                + "\"isShowSplashAd\":1,\"isShowVideoAd\":0,\"umengId\":\"12345\",\"huawei\":\"1.9\"}");
        // The response arrives asynchronously, so the test polls until the launcher has queued
        // MainActivity instead of idling once.
        TestSupport.waitFor("the main screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);

        assertEquals("备案号X", recordNumber());
        assertEquals("a1 s1 s2 v1 d1 b1 f1 r1", String.join(" ", AdConfig.appId, AdConfig.huaweiSlotId, AdConfig.altSlotId,
                AdConfig.fullScreenSlotId, AdConfig.interstitialSlotId, AdConfig.bannerSlotId, AdConfig.nativeSlotId,
                AdConfig.reservedSlotId));
        assertEquals("s1", AdConfig.getChannelSlotId());
        assertTrue(AdConfig.adsDisabled);
        assertEquals(2, AdConfig.adScene);
        assertFalse(AdConfig.loadingAdEnabled);
        assertTrue(AdConfig.interstitialOnLaunch);
        assertEquals("kept", AdConfig.umengAppKey);
        // The channel value 8 is what this config, with huawei "1.9", leaves in ChannelIdConfig.
        assertEquals(8, (int) ChannelIdConfig.getValue());
        assertEquals(0, splash().getChildCount());
        assertTrue(launcher.isFinishing());

        MainActivity main = TestSupport.next(launcher, MainActivity.class);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        // One sample TaibenModel row exists after the first main screen. Building a second
        // MainActivity must keep the count at one.
        assertEquals(1, LitePal.order("id").find(TaibenModel.class).size());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, LitePal.order("id").find(TaibenModel.class).size());
    }

    @Test
    public void adsOnShowSplashPlaceholderThenMainAfterItsClose() throws Exception {
        TestSupport.adsOff();
        launch("{\"code\":200,\"status\":1,\"closeAd\":0," + IDS
                + "\"isShowSplashAd\":0,\"isShowVideoAd\":1,\"umengId\":\"123456\",\"huawei\":\"1.8\"}");
        TestSupport.waitFor("the splash ad", () -> splash().getChildCount() > 0);

        assertFalse(AdConfig.adsDisabled);
        assertFalse(AdConfig.interstitialOnLaunch);
        assertEquals("123456", AdConfig.umengAppKey);
        assertEquals(View.VISIBLE, splash().getVisibility());
        // The splash container ends at or above the record-number label, so the ad never overlaps
        // it.
        assertTrue(splash().getBottom() <= launcher.findViewById(R.id.tvRecordNumber).getTop());
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // MainActivity is started only once the placeholder's 关闭 button is clicked.
        TestSupport.withText(splash(), "关闭").performClick();
        TestSupport.next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void rejectedConfigOnlyReadsCloseAd() throws Exception {
        TestSupport.adsOff();
        AdConfig.setAppId("a0");
        AdConfig.setHuaweiSlotId("s0");
        AdConfig.adScene = 0;
        AdConfig.loadingAdEnabled = true;
        AdConfig.filingText = "";
        launch("{\"code\":200,\"status\":0,\"closeAd\":0," + IDS + "\"huawei\":\"1.9\"}");
        TestSupport.waitFor("the splash ad", () -> splash().getChildCount() > 0);

        assertFalse(AdConfig.adsDisabled);
        assertEquals("s0", AdConfig.getChannelSlotId());
        assertEquals(0, AdConfig.adScene);
        assertEquals("", recordNumber());
    }

    @Test
    public void failedRequestIsTriedThreeTimesThenMainOpensWithAdsOffForNoSplashSlot() throws Exception {
        TestSupport.adsOn();
        AdConfig.setHuaweiSlotId("");
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port. The handler counts each hit and replies 500
        // with no body, since a length of -1 means no response body.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // Points the rone.server property at this failing server before the launcher is built.
        System.setProperty("rone.server", StandInServers.address(server));
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.waitFor("the main screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);

        // Exactly three requests reach the server. With ads on but an empty splash slot, the
        // launcher then sets adsDisabled and opens MainActivity.
        assertEquals(3, calls.get());
        assertTrue(AdConfig.adsDisabled);
        TestSupport.next(launcher, MainActivity.class);
    }
}
