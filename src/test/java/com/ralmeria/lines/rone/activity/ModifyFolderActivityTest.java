/*
 * Robolectric tests for creating and editing a script folder in ModifyFolderActivity. Scripts are
 * saved with LitePal, and the page is opened with no "Id" to create a folder or with a folder id
 * to edit one. Scripts are ticked in a picker dialog. Saving checks the input, writes
 * TaibenFolderModel and TaibenFolderItemModel rows, and posts a RefreshMainEvent, which Events
 * records from the default EventBus. The create test also binds TaibenFolderAdapter by hand to
 * check the folder summary built from the saved rows.
 */
package com.ralmeria.lines.rone.activity;

import static com.ralmeria.lines.rone.TestSupport.texts;
import static com.ralmeria.lines.rone.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.adapter.TaibenFolderAdapter;
import com.ralmeria.lines.rone.entity.RefreshMainEvent;
import com.ralmeria.lines.rone.entity.TaibenFolderItemModel;
import com.ralmeria.lines.rone.entity.TaibenFolderListModel;
import com.ralmeria.lines.rone.entity.TaibenFolderModel;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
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
public class ModifyFolderActivityTest {
    /**
     * Public and static so that EventBus can call the subscriber method. It is registered in setUp
     * and unregistered in tearDown, so each test sees only its own events.
     */
    public static class Events {
        final List<RefreshMainEvent> got = new ArrayList<>();

        @Subscribe
        public void on(RefreshMainEvent event) {
            got.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        TestSupport.adsOff();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static TaibenModel taiben(String title) {
        TaibenModel m = new TaibenModel();
        m.setTitle(title);
        // The body is the title plus " 内容", so the folder's rows (by body) can be told apart from
        // picker rows (by title).
        m.setContent(title + " 内容");
        m.save();
        return m;
    }

    /**
     * A null id leaves out the "Id" extra, which opens the page in create mode.
     */
    private static ModifyFolderActivity open(Long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyFolderActivity.class);
        if (id != null) {
            intent.putExtra("Id", id);
        }
        return Robolectric.buildActivity(ModifyFolderActivity.class, intent).setup().get();
    }

    private static void save(Activity activity) {
        withText(activity.getWindow().getDecorView(), "保存").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker dialog's row showing the title. */
    private static View pickerRow(String title) {
        // Searches the latest dialog only, so it must be called while the picker is the newest
        // dialog. findContainingItemView climbs from the matching text view up to its row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_picker_taiben);
        return list.findContainingItemView(withText(list, title));
    }

    /**
     * Reads which resource the row's check icon was created from, either check_on or check_off.
     */
    private static int checkMark(String title) {
        ImageView mark = pickerRow(title).findViewById(R.id.iv_image);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private static List<Long> linkedIds(long folderId) {
        List<Long> ids = new ArrayList<>();
        for (TaibenFolderItemModel m : LitePal.where("folderId=?", String.valueOf(folderId)).find(TaibenFolderItemModel.class)) {
            ids.add(m.getTaibenId());
        }
        return ids;
    }

    @Test
    public void createRefusesThenSavesAFolderOfTwoScripts() {
        TaibenModel a = taiben("甲"), b = taiben("乙");
        taiben("丙");
        ModifyFolderActivity activity = open(null);
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).contains("创建台本夹"));
        // A new folder shows the empty-add button and hides the script list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qib_empty_add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_taiben).getVisibility());

        // The checks run in order: a missing title is reported first, then the need for at least
        // one script.
        save(activity);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("我的夹");
        save(activity);
        assertEquals("至少要有一个台本", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.qib_empty_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_picker_taiben);
        // The picker lists scripts newest first, the reverse of the order they were saved.
        assertEquals(Arrays.asList("丙", "乙", "甲"), texts(picker));
        pickerRow("甲").performClick();
        pickerRow("乙").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qib_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the confirm, the chosen scripts appear by their bodies, and the empty-add button
        // gives way to the add button.
        assertTrue(texts(root).containsAll(Arrays.asList("甲 内容", "乙 内容")));
        assertEquals(View.GONE, activity.findViewById(R.id.qib_empty_add).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qib_add).getVisibility());

        save(activity);
        assertTrue(activity.isFinishing());
        // Saving finishes the page and posts one "CreateFolder" event, whose id is the new
        // folder's id.
        assertEquals(1, events.got.size());
        assertEquals("CreateFolder", events.got.get(0).getType());
        long folderId = events.got.get(0).getId();
        assertEquals("我的夹", LitePal.find(TaibenFolderModel.class, folderId).getTitle());
        assertEquals(Arrays.asList(a.getId(), b.getId()), linkedIds(folderId));

        TaibenFolderAdapter adapter = new TaibenFolderAdapter();
        // The adapter is filled with one folder and bound by hand, using a FrameLayout parent and
        // view type 0.
        adapter.setList(new ArrayList<>(Arrays.asList(new TaibenFolderListModel(LitePal.find(TaibenFolderModel.class, folderId)))));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        List<String> summary = new ArrayList<>();
        for (int id : new int[]{R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5}) {
            summary.add(((TextView) holder.getView(id)).getText().toString());
        }
        // The summary shows the title, the first two titles numbered "1、" and "2、", and the count
        // "共2个台本".
        assertEquals(Arrays.asList("我的夹", "1、甲", "2、乙", "共2个台本"), summary);
    }

    @Test
    public void editShowsTheFolderCheckedAndReplacesItsLinks() {
        TaibenModel a = taiben("甲"), b = taiben("乙");
        TaibenFolderModel folder = new TaibenFolderModel();
        folder.setTitle("旧夹");
        folder.save();
        for (TaibenModel m : Arrays.asList(a, b)) {
            TaibenFolderItemModel link = new TaibenFolderItemModel();
            link.setFolderId(folder.getId());
            link.setTaibenId(m.getId());
            link.save();
        }
        ModifyFolderActivity activity = open(folder.getId());
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("编辑台本夹", "旧夹", "甲 内容", "乙 内容")));

        activity.findViewById(R.id.qib_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The folder's existing links show as checked when the picker opens; clicking a row
        // unchecks it.
        assertEquals(R.mipmap.check_on, checkMark("甲"));
        assertEquals(R.mipmap.check_on, checkMark("乙"));
        pickerRow("乙").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.check_off, checkMark("乙"));
        ShadowDialog.getLatestDialog().findViewById(R.id.qib_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_taiben);
        list.findContainingItemView(withText(list, "甲 内容")).performClick();
        // Tapping a script row opens ModifyTaibenActivity with that script's id.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyTaibenActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(a.getId(), edit.getLongExtra("Id", 0));

        save(activity);
        // Saving an existing folder posts "Refresh" instead of "CreateFolder", and replaces its
        // links so that only the still-checked script remains.
        assertEquals(1, events.got.size());
        assertEquals("Refresh", events.got.get(0).getType());
        assertEquals(Arrays.asList(a.getId()), linkedIds(folder.getId()));
    }
}
