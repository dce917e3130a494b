/*
 * Covers the prompter tab and its edit screen against a LitePal database whose two tables are
 * emptied before each test. openTab builds MainActivity, switches to tab3 and polls until
 * recycler_main_taiben has rows. rows() then reads each visible row's texts top first, where index
 * 0 is the time and index 1 the content. Adding and editing go through ModifyTaibenActivity, taken
 * from main's started-activity queue. save() fills both fields and waits for that screen to
 * finish, after which the list is expected to show the change.
 */
package com.ralmeria.lines.rone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.MainActivity;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.activity.ModifyTaibenActivity;
import com.ralmeria.lines.rone.entity.TaibenFolderItemModel;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.suspension.SuspendwindowService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrompterFramentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void emptyTables() {
        LitePal.deleteAll(TaibenModel.class);
        LitePal.deleteAll(TaibenFolderItemModel.class);
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        // The list is looked up inside the poll because it exists only once the tab's page is
        // created. A single child may be the empty placeholder row.
        TestSupport.waitFor("the prompter list", () -> {
            list = main.findViewById(R.id.recycler_main_taiben);
            return list != null && list.getChildCount() > 0;
        });
    }

    /** The texts of each row, top first. */
    private List<List<String>> rows() {
        // Waits until no layout is pending, so the children reflect the latest data.
        TestSupport.waitFor("layout", () -> !list.isLayoutRequested());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(TestSupport.texts(list.getChildAt(i)));
        }
        return rows;
    }

    private ModifyTaibenActivity modify() {
        TestSupport.waitFor("a screen to start", () -> shadowOf(main).peekNextStartedActivity() != null);
        return TestSupport.next(main, ModifyTaibenActivity.class);
    }

    private static void save(ModifyTaibenActivity modify, String title, String content) {
        ((EditText) modify.findViewById(R.id.et_title)).setText(title);
        ((EditText) modify.findViewById(R.id.et_taiben)).setText(content);
        modify.findViewById(R.id.btn_save).performClick();
        // Finishing is the sign the save went through; an invalid save leaves the screen open.
        TestSupport.waitFor("the save", modify::isFinishing);
    }

    /**
     * Inserts a script directly, bypassing the edit screen. Its content is the title plus 的内容, and
     * the fixed time 0101/01:00 fits the same four-digit/two-digit:two-digit shape that new rows
     * get.
     */
    private static TaibenModel saved(String title) {
        TaibenModel taiben = new TaibenModel();
        taiben.setTitle(title);
        taiben.setContent(title + "的内容");
        taiben.setTime("0101/01:00");
        taiben.save();
        return taiben;
    }

    @Test
    public void addedScriptsGoToTheTopInOrder() {
        TestSupport.adsOff();
        saved("旧");
        openTab();
        // Opening the tab also starts SuspendwindowService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SuspendwindowService.class.getName(), service.getComponent().getClassName());
        // Each add is a separate trip through an edit screen titled 添加台词.
        for (String title : new String[]{"一", "二"}) {
            main.findViewById(R.id.addTaiben).performClick();
            ModifyTaibenActivity modify = modify();
            assertTrue(TestSupport.texts(modify.findViewById(R.id.topBar)).contains("添加台词"));
            save(modify, title, title + "号台词");
        }
        List<List<String>> rows = rows();
        // Newest comes first: 二 above 一 above the older 旧 row. Reading the table by id descending
        // confirms 二 was inserted last.
        assertEquals(3, rows.size());
        assertEquals("二号台词", rows.get(0).get(1));
        assertEquals("一号台词", rows.get(1).get(1));
        assertEquals("旧的内容", rows.get(2).get(1));
        assertTrue(rows.get(0).get(0), rows.get(0).get(0).matches("\\d{4}/\\d{2}:\\d{2}"));
        assertEquals("二", LitePal.order("id desc").find(TaibenModel.class).get(0).getTitle());
    }

    @Test
    public void saveRefusesAnEmptyTitleOrBodyAndStylesTheFields() {
        TestSupport.adsOff();
        ModifyTaibenActivity modify = Robolectric.buildActivity(ModifyTaibenActivity.class).setup().get();
        EditText title = modify.findViewById(R.id.et_title);
        EditText body = modify.findViewById(R.id.et_taiben);
        // scaledDensity converts sp to pixels for the text-size checks.
        float sp = modify.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(14 * sp, body.getTextSize(), 0.01);
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("题");
        // A non-empty title turns bold and the body shrinks from 14sp to 12sp when filled. Both
        // revert once the fields are emptied.
        assertEquals(Typeface.DEFAULT_BOLD, title.getTypeface());
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入台本内容", ShadowToast.getTextOfLatestToast());
        body.setText("词");
        assertEquals(12 * sp, body.getTextSize(), 0.01);
        body.setText("");
        title.setText("");
        assertEquals(14 * sp, body.getTextSize(), 0.01);
        assertEquals(Typeface.DEFAULT, title.getTypeface());
        TestSupport.waitFor("nothing", () -> true);
        assertFalse(modify.isFinishing());
        assertNull(LitePal.findFirst(TaibenModel.class));
    }

    @Test
    public void aRowTapEditsTheScriptAndTheListReloads() {
        TestSupport.adsOff();
        saved("甲");
        TaibenModel second = saved("乙");
        openTab();
        list.getChildAt(0).performClick();
        ModifyTaibenActivity modify = modify();
        assertTrue(TestSupport.texts(modify.findViewById(R.id.topBar)).contains("修改台词"));
        assertEquals("乙", ((EditText) modify.findViewById(R.id.et_title)).getText().toString());
        assertEquals("乙的内容", ((EditText) modify.findViewById(R.id.et_taiben)).getText().toString());
        save(modify, "丙", "改过的内容");
        assertEquals("改过的内容", rows().get(0).get(1));
        // Saving updates the same id rather than inserting, so the count stays at 2 and the row
        // keeps its place at the top.
        assertEquals(2, rows().size());
        assertEquals("丙", LitePal.find(TaibenModel.class, second.getId()).getTitle());
    }

    @Test
    public void aLongPressDeletesOnConfirmOnlyThenTheEmptyLayoutShows() {
        TestSupport.adsOff();
        TaibenModel taiben = saved("要删的");
        TaibenFolderItemModel link = new TaibenFolderItemModel();
        // Folder id 5 refers to no saved folder; only the link row matters here.
        link.setFolderId(5);
        link.setTaibenId(taiben.getId());
        link.save();
        openTab();
        list.getChildAt(0).performLongClick();
        TestSupport.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除要删的？"));
        TestSupport.clickInDialog("取消");
        assertNotNull(LitePal.find(TaibenModel.class, taiben.getId()));
        assertEquals("要删的的内容", rows().get(0).get(1));
        list.getChildAt(0).performLongClick();
        // The latest dialog is already non-null from the first press, so this wait checks that the
        // new one is showing.
        TestSupport.waitFor("the dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        TestSupport.clickInDialog("确定");
        assertNull(LitePal.find(TaibenModel.class, taiben.getId()));
        assertNull(LitePal.findFirst(TaibenFolderItemModel.class));
        assertEquals(List.of(List.of("暂无台本")), rows());
    }

    @Test
    public void theCameraControlOpensTheCameraAfterTheAd() {
        TestSupport.adsOn();
        TaibenModel taiben = saved("拍");
        openTab();
        View camera = list.getChildAt(0).findViewById(androidx.appcompat.R.id.add);
        camera.performClick();
        TestSupport.waitFor("the ad", () -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(main).peekNextStartedActivity());
        TestSupport.clickInDialog("关闭");
        TestSupport.waitFor("the camera", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ralmeria.lines.rone.activity.CameraActivity", intent.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing Id extra fails unless the saved id is 0.
        assertEquals(taiben.getId(), intent.getLongExtra("Id", 0));
    }
}
