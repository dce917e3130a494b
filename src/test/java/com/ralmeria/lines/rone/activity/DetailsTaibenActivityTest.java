/*
 * Robolectric tests for the script details page, each working on one script. The before-method
 * saves a TaibenModel with LitePal and launches DetailsTaibenActivity with that row's id in the
 * "Id" extra. Each test presses a button and then checks one kind of outcome: database rows,
 * EventBus events, the next started activity, or extra windows added for the floating view.
 * SuspensionManager.INSTANCE is a singleton whose value carries over between tests, so the
 * floating tests reset it to null before clicking.
 */
package com.ralmeria.lines.rone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.entity.RefreshMainEvent;
import com.ralmeria.lines.rone.entity.SuspendData;
import com.ralmeria.lines.rone.entity.TaibenFolderItemModel;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.suspension.SuspendwindowService;
import com.ralmeria.lines.rone.suspension.SuspensionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class DetailsTaibenActivityTest {
    /**
     * Collects the type of each RefreshMainEvent delivered while this instance is registered on
     * the default bus, which only the delete test does.
     */
    private final List<String> mainEvents = new ArrayList<>();
    private TaibenModel taiben;
    private DetailsTaibenActivity details;

    /**
     * EventBus needs this handler to be public. With the default posting thread mode, it runs
     * inside the post call, so events are recorded before the click returns.
     */
    @Subscribe
    public void onMainEvent(RefreshMainEvent event) {
        mainEvents.add(event.getType());
    }

    @Before
    public void open() {
        TestSupport.adsOff();
        taiben = new TaibenModel();
        taiben.setTitle("标题");
        taiben.setContent("正文");
        // The script is saved before the launch so that getId() holds the generated row id the
        // activity looks up.
        taiben.save();
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before any test reads them.
        details = Robolectric.buildActivity(DetailsTaibenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsTaibenActivity.class).putExtra("Id", taiben.getId())).setup().get();
    }

    private void click(int id) {
        details.findViewById(id).performClick();
        TestSupport.waitFor("the click", () -> true);
    }

    private List<View> windows() {
        // Copies the shadow window manager's view list into a new list, so the removal below
        // leaves the shadow's own list untouched. It then drops the activity's decor view, leaving
        // only windows added beside the page, such as the floating window.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(details.getSystemService(Context.WINDOW_SERVICE))).getViews());
        views.remove(details.getWindow().getDecorView());
        return views;
    }

    @Test
    public void showsTheScriptAndDeletesItOnConfirm() {
        // The texts come in layout order: the page header, then the title, then the body.
        assertEquals(List.of("台本详情", "标题", "正文"), TestSupport.texts(details.findViewById(R.id.layoutParent)));
        // A folder link to the script is added after launch, to show that confirming the delete
        // also removes the script's folder links.
        TaibenFolderItemModel link = new TaibenFolderItemModel();
        link.setTaibenId(taiben.getId());
        link.save();
        // Registers only around the click, and unregisters in finally, so a failed assertion does
        // not leave this instance on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            click(R.id.topbar_right_delete_button);
            assertNotNull(TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除标题？"));
            TestSupport.clickInDialog("确定");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNull(LitePal.find(TaibenModel.class, taiben.getId()));
        assertNull(LitePal.where("taibenId=?", String.valueOf(taiben.getId())).findFirst(TaibenFolderItemModel.class));
        // Exactly one event is expected, of type "Refresh".
        assertEquals(List.of("Refresh"), mainEvents);
        assertTrue(details.isFinishing());
    }

    @Test
    public void modifyEditsTheScriptAndTheDetailsReload() {
        click(R.id.topbar_right_modify_button);
        ModifyTaibenActivity modify = TestSupport.next(details, ModifyTaibenActivity.class);
        // The modify page opens already filled with the script's title.
        assertEquals("标题", ((EditText) modify.findViewById(R.id.et_title)).getText().toString());
        ((EditText) modify.findViewById(R.id.et_taiben)).setText("新的正文");
        modify.findViewById(R.id.btn_save).performClick();
        // The details page is checked only once the modify page is finishing; by then it must show
        // the new body without being reopened.
        TestSupport.waitFor("the save", modify::isFinishing);
        assertEquals(List.of("台本详情", "标题", "新的正文"), TestSupport.texts(details.findViewById(R.id.layoutParent)));
    }

    @Test
    public void theFloatingToggleShowsThenRemovesTheWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        // The suspend value is cleared first, so the values read below can only come from this
        // click.
        SuspensionManager.INSTANCE.getSuspendData().setValue(null);
        // The service is created so the toggle has a window owner. It is destroyed in finally so
        // it does not outlive the test.
        ServiceController<SuspendwindowService> service = Robolectric.buildService(SuspendwindowService.class).create();
        try {
            click(R.id.imageBtnSuspend);
            SuspendData data = SuspensionManager.INSTANCE.getSuspendData().getValue();
            // The first click sets show type 1, carries this script, and adds exactly one window
            // that shows the title and the body.
            assertEquals(1, data.getShowType());
            assertEquals(taiben.getId(), data.getData().getId());
            assertEquals(1, windows().size());
            assertEquals(List.of("标题", "正文"), TestSupport.texts(windows().get(0)));
            click(R.id.imageBtnSuspend);
            // A second click on the same button switches the show type to 0 and removes the
            // window.
            assertEquals(0, SuspensionManager.INSTANCE.getSuspendData().getValue().getShowType());
            assertTrue(windows().isEmpty());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void theFloatingToggleAsksForThePermissionWithoutIt() {
        ShadowSettings.setCanDrawOverlays(false);
        SuspensionManager.INSTANCE.getSuspendData().setValue(null);
        click(R.id.imageBtnSuspend);
        // Without the overlay permission, the suspend value stays null, and the page asks for the
        // settings screen with request code 1001.
        assertNull(SuspensionManager.INSTANCE.getSuspendData().getValue());
        ShadowActivity.IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(1001, asked.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted before the result is delivered, so the activity's result
        // handling sees it and shows the confirmation toast.
        shadowOf(details).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals("悬浮窗权限已经打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void normalReadingOpensTheCameraPageForTheScript() {
        click(R.id.imageBtnNormal);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        // The camera page gets the script id in "Id"; the default 0 would only appear if the extra
        // were missing.
        assertEquals(taiben.getId(), started.getLongExtra("Id", 0));
    }

    @Test
    public void fullScreenShowsTheScript() {
        click(R.id.imageBtnFullscreen);
        FullActivity full = TestSupport.next(details, FullActivity.class);
        assertEquals(List.of("关闭", "标题", "正文"), TestSupport.texts(full.findViewById(android.R.id.content)));
        // Going full screen leaves the suspend state at show type 0.
        assertEquals(0, SuspensionManager.INSTANCE.getSuspendData().getValue().getShowType());
    }
}
