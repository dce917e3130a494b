/*
 * Robolectric tests for the scrolling banner page DmActivity2 and the two pages that open it: the
 * template list MinecdActivity and the icon grid in HomeFrament. The banner's output is read by
 * drawing BulletTextView into a fresh Canvas and taking the last text event from its shadow. The
 * main looper's clock is moved by hand, so the scroll position can be measured between frames.
 * Settings are changed by clicking controls, tapping rows of the settings lists, or touching the
 * colour pickers, and each change is checked on the drawn text, its paint, or the banner
 * background.
 */
package com.ralmeria.lines.rone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.MainActivity;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.entity.MediaModel;
import com.ralmeria.lines.rone.entity.PickerMediaParameter;
import com.ralmeria.lines.rone.entity.SettingsBean;
import com.ralmeria.lines.rone.fragment.HomeFrament;
import com.ralmeria.lines.rone.util.ResourceIds;
import com.ralmeria.lines.rone.view.BulletTextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DmActivity2Test {
    private DmActivity2 activity;
    private BulletTextView bullet;

    /**
     * Stores the launched activity and its banner view in fields, which all the helpers below
     * read.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(DmActivity2.class, intent).setup().get();
        bullet = activity.findViewById(R.id.tv_bullet);
    }

    /**
     * Turns ads off before the launch and passes the text as "dmstr". "checkPos" is an index; the
     * background test shows that 2 selects the preset icon background at index 2.
     */
    private void open(String text, int checkPos) {
        TestSupport.adsOff();
        open(new Intent(RuntimeEnvironment.getApplication(), DmActivity2.class).putExtra("dmstr", text).putExtra("checkPos", checkPos));
    }

    /** What the banner view draws now: its text with the paint. */
    private ShadowCanvas.TextHistoryEvent drawn() {
        // A new Canvas is used for each call, so the text history holds only this single draw, and
        // index count - 1 is the text just drawn.
        Canvas canvas = new Canvas();
        bullet.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(shadowOf(canvas).getTextHistoryCount() - 1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * idleFor moves the main looper clock forward by ms and runs every task due by then; idle(0)
     * only runs tasks that are already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** How far the text moves in one second after the control restarts the scroll. */
    private float step(int control) {
        click(control);
        idle(100);
        float from = drawn().x;
        idle(1000);
        return drawn().x - from;
    }

    private void touchEnd(int pickerId) {
        View picker = activity.findViewById(pickerId);
        // Sends a single ACTION_DOWN at x = width - 1 and y = 1, the top of the picker's right
        // edge. For the two pickers, that point gives black text and a white background.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() - 1, 1, 0));
    }

    private int background() {
        // Returns the resource id the background drawable was created from, so preset backgrounds
        // can be compared with ResourceIds entries.
        return shadowOf(bullet.getBackground()).getCreatedFromResId();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the list is
     * scrolled and idled before the holder is looked up.
     */
    private static void tapRow(RecyclerView list, int position) {
        idle(100);
        list.scrollToPosition(position);
        idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    @Test
    public void textSpeedDirectionSizeFontAndColoursReachTheBanner() {
        // Frames come only as the clock is moved on, so the scroll can be watched.
        ShadowChoreographer.setPaused(true);
        open("中国加油", -1);
        assertEquals("中国加油", drawn().text);
        idle(100);
        float x = drawn().x;
        idle(500);
        // After 500 ms, the drawn x must have changed, which shows the text is scrolling.
        assertTrue(drawn().x != x);
        ((EditText) activity.findViewById(R.id.et_text)).setText("加油");
        assertEquals("加油", drawn().text);

        // The fastest speed must move about five times as far per second as the slowest, within a
        // tolerance of 0.5.
        assertEquals(5f, step(R.id.speed_fastest) / step(R.id.speed_slowest), 0.5f);
        assertTrue(step(R.id.ritghtruntoleft) < 0);
        assertTrue(step(R.id.leftruntoright) > 0);
        ((EditText) activity.findViewById(R.id.et_text)).setText("加油!");
        idle(100);
        float before = drawn().x;
        idle(1000);
        assertTrue(drawn().x > before);
        click(R.id.size_five);
        // The fifth size option sets the text size to 1000.
        assertEquals(1000f, drawn().paint.getTextSize(), 0f);
        click(R.id.show_setting);
        // Row 3 of the font list gives the typeface at index 3 of ResourceIds.getTypefaces().
        tapRow(activity.findViewById(R.id.rvface), 3);
        assertEquals(ResourceIds.getTypefaces().get(3), drawn().paint.getTypeface());
        touchEnd(R.id.colorpickerview);
        assertEquals(Color.BLACK, drawn().paint.getColor());
        touchEnd(R.id.lcolorpickerview);
        assertEquals(Color.WHITE, ((ColorDrawable) bullet.getBackground()).getColor());
    }

    @Test
    // Glide scales and crops the picture to the view: its pixels, drawn natively, show it arrived.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyBackgroundKindReachesTheBanner() throws Exception {
        open("中国加油", 2);
        // The starting background is icon 2, taken from checkPos 2.
        assertEquals((int) ResourceIds.getIconIds().get(2), background());
        click(R.id.show_setting);
        tapRow(activity.findViewById(R.id.rvbg), 5);
        assertEquals((int) ResourceIds.getIconIds().get(5), background());
        // The fourth gradient button maps to zero-based image index 3.
        click(R.id.gradient_four);
        assertEquals((int) ResourceIds.getImageIds().get(3), background());

        File picture = File.createTempFile("picture", ".png");
        // A 7 by 5 picture in a single colour, 0x3366CC. However it is scaled or cropped, its
        // centre pixel reads as the opaque 0xFF3366CC, because TYPE_INT_RGB has no alpha channel.
        BufferedImage drawing = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[7 * 5];
        Arrays.fill(pixels, 0x3366CC);
        drawing.setRGB(0, 0, 7, 5, pixels, 0, 7);
        ImageIO.write(drawing, "png", picture);
        click(R.id.select_bg);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerMediaActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<MediaModel> picked = new ArrayList<>(List.of(new MediaModel(picture.getPath(), 0, "")));
        // Answers the picker request directly with the picture path in the PICKER_MEDIA list,
        // instead of going through the picker page.
        shadowOf(activity).receiveResult(request.intent, PickerMediaParameter.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA, picked));
        ImageView image = activity.findViewById(R.id.iv_bg);
        TestSupport.waitFor("the picture", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(0xFF3366CC, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // While a picture is the background, the banner's own background colour is transparent, so
        // the picture shows through.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bullet.getBackground()).getColor());
    }

    @Test
    public void thePhraseSheetReplacesTheTextAndEmptyTextFallsBack() {
        open("中国加油", -1);
        click(R.id.iv_phrase);
        TestSupport.clickInDialog("回家的路");
        assertEquals("回家的路", drawn().text);
        ((EditText) activity.findViewById(R.id.et_text)).setText("");
        click(R.id.speed_two);
        assertEquals("我的爱豆!", drawn().text);
    }

    @Test
    public void doneOpensTheTemplatesAfterTheLaunchAd() {
        open("中国加油", -1);
        // Ads are switched on only after the page has opened, so the ad appears for the done
        // button and not at launch.
        TestSupport.adsOn();
        click(R.id.iv_done);
        TestSupport.waitFor("the ad", () -> ShadowDialog.getLatestDialog() != null);
        // Nothing is started until the ad dialog is closed; after that, the template page opens
        // and this page finishes.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        TestSupport.clickInDialog("关闭");
        assertFalse(TestSupport.next(activity, MinecdActivity.class).isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTemplateOpensTheBannerWithItsSettingsOnce() {
        TestSupport.adsOff();
        MinecdActivity templates = Robolectric.buildActivity(MinecdActivity.class).setup().get();
        RecyclerView list = templates.findViewById(R.id.rv);
        // The template list holds 5 entries. The test waits for the loading dialog to close before
        // tapping a row.
        assertEquals(5, list.getAdapter().getItemCount());
        TestSupport.waitFor("the templates", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Tapping template 3 finishes the list and opens the banner with that template's text,
        // size 600, white text, typeface 3 and image 1.
        tapRow(list, 3);
        assertTrue(templates.isFinishing());
        activity = TestSupport.next(templates, DmActivity2.class);
        bullet = activity.findViewById(R.id.tv_bullet);
        TestSupport.waitFor("the template", () -> "坚持与努力".equals(drawn().text));
        assertEquals(600f, drawn().paint.getTextSize(), 0f);
        assertEquals(Color.WHITE, drawn().paint.getColor());
        assertEquals(ResourceIds.getTypefaces().get(3), drawn().paint.getTypeface());
        assertEquals((int) ResourceIds.getImageIds().get(1), background());
        // The shipped templates are saved once: a second visit adds none.
        Robolectric.buildActivity(MinecdActivity.class).setup();
        TestSupport.waitFor("the second load", () -> !ShadowDialog.getLatestDialog().isShowing());
        // There are still exactly 5 saved rows with type "1" after the second load.
        assertEquals(5, LitePal.where("type = ?", "1").find(SettingsBean.class).size());
    }

    @Test
    public void aTemplateWithoutBackgroundColourShowsCyan() {
        TestSupport.adsOff();
        SettingsBean bean = new SettingsBean(4000, 400, Color.RED, 0, 1, 0);
        // A template with background type 1 and no background colour set; the page shows it on
        // cyan.
        bean.setBgtype(1);
        bean.setText("无色");
        bean.save();
        open(new Intent(RuntimeEnvironment.getApplication(), DmActivity2.class).putExtra("id", bean.getId()));
        TestSupport.waitFor("the template", () -> "无色".equals(drawn().text));
        assertEquals(Color.CYAN, ((ColorDrawable) bullet.getBackground()).getColor());
    }

    @Test
    public void theIconGridAndMakeOpenTheBannerAfterTheAd() {
        TestSupport.adsOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFrament home = new HomeFrament();
        // HomeFrament is added to the activity's content with commitNow, so its views exist right
        // after this line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView grid = home.getView().findViewById(R.id.list1);
        assertEquals(9, grid.getAdapter().getItemCount());
        // Clears activities started during setup, so the next started intent is the one from the
        // tap.
        shadowOf(main).clearNextStartedActivities();
        // Row 4 of the 9-item grid opens the banner only after the ad is closed, passing "中国加油"
        // and checkPos 4.
        tapRow(grid, 4);
        TestSupport.waitFor("the ad", () -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(main).peekNextStartedActivity());
        TestSupport.clickInDialog("关闭");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DmActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals("中国加油", intent.getStringExtra("dmstr"));
        assertEquals(4, intent.getIntExtra("checkPos", -1));

        TestSupport.adsOff();
        // With ads off, the make button opens the banner at once, with the same text and no
        // checkPos extra.
        home.getView().findViewById(R.id.make).performClick();
        idle(0);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals("中国加油", intent.getStringExtra("dmstr"));
        assertFalse(intent.hasExtra("checkPos"));
    }
}
