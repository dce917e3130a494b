/*
 * Covers the audio tab: playing a row, downloading its asset, and a denied storage permission.
 * start() opens MainActivity, clicks tab2 and takes the adapter's item 1, so every test calls it
 * before using page or row(). Playback is observed through ShadowMediaPlayer hooks that collect
 * each created player and its state. A download is checked against the file under App's download
 * path, the latest toast and the media scanner's saved paths.
 */
package com.ralmeria.lines.rone.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.MainActivity;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.entity.AudioModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioFramentTest {
    private MainActivity main;
    private AudioFrament page;

    private void start() {
        ShadowEnvironment.addExternalDir("sdcard");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        idle();
        // The test relies on getItem returning the instance the pager actually shows, since it
        // reads page.recyclerView next.
        page = (AudioFrament) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_Pager)).getAdapter()).getItem(1);
    }

    private View row(int position) {
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the player gets for the asset: its place in the app's package (the fd itself differs per open). */
    private DataSource source(String asset) throws IOException {
        AssetFileDescriptor fd = main.getAssets().openFd(asset);
        return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    @Test
    public void playStartsThePlayerOnTheRowsAssetAndLeavingTheTabStopsIt() throws IOException {
        TestSupport.adsOn();
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Each open of an asset yields a different descriptor. Mapping every descriptor to a
        // string of its offset makes two opens of the same asset compare equal.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        // An empty MediaInfo for every source lets the shadow player accept any data source it is
        // given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A copy-on-write list, since players are added by the create hook while waitFor reads the
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start();
        // The audio list holds 18 rows.
        assertEquals(18, page.recyclerView.getAdapter().getItemCount());

        row(1).findViewById(R.id.tv_bf).performClick();
        idle();
        // With ads on, no player exists until the ad dialog is closed.
        assertTrue(players.isEmpty());
        TestSupport.clickInDialog("关闭");
        TestSupport.waitFor("the player", () -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // Row 1's play button plays audio/简爱.mp3, and row 0 below plays audio/肖申克的救赎.mp3.
        assertEquals(source("audio/简爱.mp3"), players.get(0).getDataSource());

        // Selecting a row plays it too (no second launch ad within 30 s); the first player is let go.
        row(0).performClick();
        TestSupport.waitFor("the second player", () -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(source("audio/肖申克的救赎.mp3"), players.get(1).getDataSource());
        // Starting the second player moves the first to END, so only one player is live at a time.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // Switching to tab5 ends the remaining player.
        main.findViewById(R.id.tab5).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void downloadWritesTheAssetOnceWhenGranted() throws Exception {
        // With ads off, the download starts on the tap. Success is signalled by a toast starting
        // with 下载完成, and the full text then carries the file path.
        TestSupport.adsOff();
        start();
        AudioModel model = AudioModel.getData().get(0);
        File file = new File(App.getInstance().getDownloadPath(), model.title + ".mp3");
        row(0).findViewById(R.id.tv_download).performClick();
        TestSupport.waitFor("the download", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成"));

        assertEquals("下载完成:路径为：" + file.getPath(), ShadowToast.getTextOfLatestToast());
        // The written file must match the asset byte for byte.
        assertArrayEquals(main.getAssets().open(model.url).readAllBytes(), Files.readAllBytes(file.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        // A second tap on the same row only toasts 语音已下载.
        row(0).findViewById(R.id.tv_download).performClick();
        idle();
        assertEquals("语音已下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionDownloadsNothing() {
        TestSupport.adsOff();
        Application app = RuntimeEnvironment.getApplication();
        // Marking the MANAGE_EXTERNAL_STORAGE op as ignored makes the tab request that permission
        // instead of writing.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        start();
        row(0).findViewById(R.id.tv_download).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Feeds the denial back through the activity. No file and no toast may follow.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        assertFalse(new File(App.getInstance().getDownloadPath(), AudioModel.getData().get(0).title + ".mp3").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
