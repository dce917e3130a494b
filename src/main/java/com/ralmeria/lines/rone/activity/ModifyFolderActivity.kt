/*
 * Lets the user create or edit a taiben folder: a title plus an ordered taiben list, stored as one
 * TaibenFolderItemModel row per link. initViews picks the mode from the "Id" extra and loads any
 * existing links. The picker dialog replaces the adapter list, and save writes the title and
 * rewrites the link rows from the adapter. folderId 0 means create, and any other value means
 * edit.
 */
package com.ralmeria.lines.rone.activity

import android.app.Dialog
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralmeria.lines.rone.R
import com.ralmeria.lines.rone.ad.AdActivity
import com.ralmeria.lines.rone.adapter.PickerTaibenAdapter
import com.ralmeria.lines.rone.adapter.TaibenAdapter
import com.ralmeria.lines.rone.entity.RefreshDetailsTaibenEvent
import com.ralmeria.lines.rone.entity.RefreshMainEvent
import com.ralmeria.lines.rone.entity.TaibenFolderItemModel
import com.ralmeria.lines.rone.entity.TaibenFolderModel
import com.ralmeria.lines.rone.entity.TaibenModel

import kotlinx.android.synthetic.main.activity_modify_folder.*
import kotlinx.android.synthetic.main.dialog_picker_taibens.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class ModifyFolderActivity : AdActivity() {
    /**
     * Receives the title only on save, then either updates the row at folderId or is inserted,
     * which gives it the new id.
     */
    private val folder = TaibenFolderModel()
    private lateinit var adapter: TaibenAdapter
    private var folderId = 0L

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_folder
    }

    override fun initViews() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.addRightTextButton("保存", R.id.topbar_right_change_button).setOnClickListener {
            folder.title = et_title.text.toString()
            // The title is checked first; either failure shows a tip and returns without saving.
            if (folder.title.isEmpty()) {
                showWarningTip(topbar, "请输入标题")
                return@setOnClickListener
            }

            if (adapter.itemCount == 0) {
                showWarningTip(topbar, "至少要有一个台本")
                return@setOnClickListener
            }

            save()
        }

        adapter = TaibenAdapter()
        adapter.setOnItemClickListener { _, _, i ->
            ModifyTaibenActivity.Launcher.startEdit(this, adapter.getItem(i).id)
        }
        with(recycler_taiben) {
            layoutManager = LinearLayoutManager(this@ModifyFolderActivity)
            adapter = this@ModifyFolderActivity.adapter
        }

        // The extra defaults to folderId, which is still 0 here; if no folder is found, the screen
        // stays in create mode.
        LitePal.find(TaibenFolderModel::class.java, intent.getLongExtra("Id", folderId))?.let {
            folderId = it.id
            et_title.setText(it.title)
            topbar.setTitle("编辑台本夹")
            loadTaibens()
        } ?: topbar.setTitle("创建台本夹")

        qib_add.setOnClickListener { showTaibenPicker() }
        qib_empty_add.setOnClickListener { showTaibenPicker() }

        showAdsWithTwoBanners(fl_ad, findViewById<ViewGroup>(R.id.banner))
    }

    private fun loadTaibens() {
        val models = ArrayList<TaibenModel>()
        // Each link's taibenId is resolved to its TaibenModel in stored order, mirroring the rows
        // that save writes.
        val items = LitePal.where("folderId=?", folderId.toString()).find(TaibenFolderItemModel::class.java)
        items.forEach {
            models.add(LitePal.find(TaibenModel::class.java, it.taibenId))
        }
        adapter.setList(models)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            qib_add.visibility = View.VISIBLE
            qib_empty_add.visibility = View.GONE
            recycler_taiben.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the add button's layout space while the list collapses and the
            // empty-state add button takes its place.
            qib_add.visibility = View.INVISIBLE
            qib_empty_add.visibility = View.VISIBLE
            recycler_taiben.visibility = View.GONE
        }
    }

    private fun showTaibenPicker() {
        val dialog = Dialog(this, R.style.dialog)
        dialog.setContentView(R.layout.dialog_picker_taibens)
        // Every stored taiben is offered, newest id first.
        val pickerAdapter = PickerTaibenAdapter(LitePal.order("id desc").find(TaibenModel::class.java))
        with(dialog.recycler_picker_taiben) {
            layoutManager = LinearLayoutManager(this@ModifyFolderActivity)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = pickerAdapter
        }
        dialog.qib_close.setOnClickListener(DialogDismissListener(dialog))
        dialog.qib_confirm.setOnClickListener {
            // The selection replaces the list rather than adding to it, so unchecking an item
            // removes it; nothing is stored until save.
            this@ModifyFolderActivity.adapter.setList(pickerAdapter.selectedItems)
            updateEmptyState()
            dialog.dismiss()
        }
        dialog.show()

        // Pre-select the taibens already in the folder
        pickerAdapter.setItems(this.adapter.data)
    }

    override fun save() {
        super.save()

        // The writes and finish are queued on the main thread with post, so they run after
        // super.save() returns.
        topbar.post {
            if (folderId != 0L) {
                folder.update(folderId)
                // Links are rewritten wholesale: all rows for the folder are deleted, then one row
                // per adapter item is inserted in list order, e.g. the list [7, 3] gives rows with
                // taibenId 7 then 3.
                LitePal.deleteAll(TaibenFolderItemModel::class.java, "folderId=?", folderId.toString())
                adapter.data.forEach {
                    val m = TaibenFolderItemModel()
                    m.folderId = folderId
                    m.taibenId = it.id
                    m.save()
                }
                EventBus.getDefault().post(RefreshMainEvent("Refresh"))
            } else {
                // Inserting first gives folder.id the generated key used by every link row and by
                // the CreateFolder event.
                folder.save()
                adapter.data.forEach {
                    val m = TaibenFolderItemModel()
                    m.folderId = folder.id
                    m.taibenId = it.id
                    m.save()
                }
                EventBus.getDefault().post(RefreshMainEvent("CreateFolder", folder.id))
            }
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doRefreshDetailsTaibenEvent(event: RefreshDetailsTaibenEvent) {
        // Reloading from the stored links discards any picker selection not yet saved.
        loadTaibens()
    }
}
