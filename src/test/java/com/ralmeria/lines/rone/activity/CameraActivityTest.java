/*
 * Exercises CameraActivity, the recording screen that shows a saved script over the camera view.
 * start opens it the way the app does, through CameraActivity.Companion.start2 from another
 * activity, optionally with the camera and audio permissions granted. script saves the TaibenModel
 * whose id start receives. The tests cover the text panel's colour, size and show or hide buttons,
 * recording with a filter and the back-button confirmation, the path without permissions through
 * the request and its result, and an id of zero closing the screen. Each click is followed by
 * idle, so posted and delayed work has run before the checks.
 */
package com.ralmeria.lines.rone.activity;

import static com.ralmeria.lines.rone.TestSupport.adsOff;
import static com.ralmeria.lines.rone.TestSupport.clickInDialog;
import static com.ralmeria.lines.rone.TestSupport.next;
import static com.ralmeria.lines.rone.TestSupport.texts;
import static com.ralmeria.lines.rone.TestSupport.waitFor;
import static com.ralmeria.lines.rone.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.util.ColorPalette;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Both are granted in start when asked for, and both must appear in the permission request
     * when they are not.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private CameraActivity start(long id, boolean granted) {
        adsOff();
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        // A plain activity to start from; next then reads the intent that start2 recorded on it
        // and builds CameraActivity from that.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.Companion.start2(from, id);
        CameraActivity camera = next(from, CameraActivity.class);
        idle();
        return camera;
    }

    private long script(String content) {
        TaibenModel model = new TaibenModel();
        model.setTitle("开场白");
        model.setContent(content);
        model.save();
        // The id save assigned, which start passes on to the screen.
        return model.getId();
    }

    private static void idle() {
        // Advancing the clock by 500 ms also runs delayed work, which a bare idle would leave
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void clickRow(Activity a, int recycler, int position) {
        RecyclerView list = a.findViewById(recycler);
        // The row must already be laid out, or the view holder lookup returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void panelShowsTheScriptAndTakesColourAndSize() {
        CameraActivity a = start(script("大家好"), true);
        TextView content = a.findViewById(R.id.tv_content);
        // The panel shows the title, a newline and then the content.
        assertEquals("开场白\n大家好", content.getText().toString());
        // Dividing the pixel size by scaledDensity gives the size in sp, which is 17 before any
        // change.
        assertEquals(17f, content.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        click(a, R.id.qib_show);
        assertFalse(content.isShown());
        click(a, R.id.qib_show);
        assertTrue(content.isShown());

        click(a, R.id.qib_setting);
        assertTrue(a.findViewById(R.id.cl_setting).isShown());
        ((SeekBar) a.findViewById(R.id.sb_size)).setProgress(20);
        // Progress 20 moves the size to 27 sp, and the label beside the bar shows the same number.
        assertEquals(27f, content.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals("27", ((TextView) a.findViewById(R.id.tv_size_v)).getText().toString());
        clickRow(a, R.id.recycler_color, 2);
        // Row 2 of the colour list applies entry 2 of ColorPalette to the text.
        assertEquals((int) ColorPalette.getColors().get(2), content.getCurrentTextColor());

        // Back with a panel open closes the panel and keeps the screen.
        a.onBackPressed();
        idle();
        assertFalse(a.findViewById(R.id.cl_setting).isShown());
        assertFalse(a.isFinishing());
    }

    @Test
    public void recordingWritesTheFilteredVideoAndBackAsksFirst() throws Exception {
        StringBuilder longText = new StringBuilder();
        // 200 lines make the script taller than its panel, so the scroll check after starting has
        // room to move.
        for (int i = 0; i < 200; i++) {
            longText.append("第").append(i).append("行\n");
        }
        CameraActivity a = start(script(longText.toString()), true);
        click(a, R.id.qib_filter);
        clickRow(a, R.id.recycler_filter, 4);
        click(a, R.id.qib_filter);

        ImageView record = a.findViewById(R.id.qib_start);
        // The drawable state before recording, kept to compare against once recording has started.
        Object idleLook = record.getDrawable().getCurrent();
        click(a, R.id.qib_start);
        assertTrue(a.findViewById(R.id.chronometer_camera).isShown());
        // While recording the button shows its stop look.
        assertNotSame(idleLook, record.getDrawable().getCurrent());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.qib_setting).getVisibility());
        // The script starts scrolling once recording begins.
        assertTrue(a.findViewById(R.id.sl_camera).getScrollY() > 1);

        a.onBackPressed();
        idle();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在录制视频，确定要退出？"));
        // Cancelling leaves the recording running and the screen open.
        clickInDialog("取消");
        assertFalse(a.isFinishing());

        File dir = new File(App.getInstance().getMoviesPath());
        // Clicking start again stops the recording and writes exactly one file.
        click(a, R.id.qib_start);
        File[] files = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        assertEquals(1, files.length);
        // The file's bytes, read as UTF-8, name the filter picked from row 4.
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "UTF-8").contains("filter BlackWhite"));
        assertEquals("视频已保存至相册", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.qib_setting).getVisibility());

        // A second recording is running when back is pressed; confirming finishes the screen and
        // still saves its file, making two.
        click(a, R.id.qib_start);
        a.onBackPressed();
        idle();
        clickInDialog("确定");
        assertTrue(a.isFinishing());
        assertEquals(2, dir.listFiles((d, name) -> name.endsWith(".mp4")).length);
    }

    @Test
    public void withoutPermissionAsksThroughTheHelperAndOpensTheCamera() {
        Context context = RuntimeEnvironment.getApplication();
        // Storage access is refused through the app op as well as through the missing permissions,
        // and it is allowed again below once permission is granted.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid,
                context.getPackageName(), AppOpsManager.MODE_IGNORED);
        CameraActivity a = start(script("x"), false);
        View empty = a.findViewById(R.id.empty_view);
        assertTrue(texts(empty).containsAll(Arrays.asList("未授予权限，无法使用", "去授权")));
        for (int id : new int[]{R.id.qib_start, R.id.qib_setting, R.id.qib_filter, R.id.qib_switch}) {
            // Resetting first means each assertion sees the toast from its own click.
            ShadowToast.reset();
            click(a, id);
            assertEquals("请先授予权限", ShadowToast.getTextOfLatestToast());
        }

        withText(empty, "去授权").performClick();
        idle();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(PERMISSIONS)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid,
                context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        int[] results = new int[asked.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The test answers the recorded request itself, with every asked permission granted, since
        // Robolectric does not answer it.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, results);
        idle();
        // Once permission is granted the empty view is hidden and start begins recording.
        assertFalse(empty.isShown());
        ShadowToast.reset();
        click(a, R.id.qib_start);
        assertTrue(a.findViewById(R.id.chronometer_camera).isShown());
    }

    @Test
    public void anIdOfZeroClosesTheScreen() {
        assertTrue(start(0L, true).isFinishing());
    }
}
