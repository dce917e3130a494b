/*
 * Lets the user pick one document file and returns its absolute path as the "Path" result extra.
 * Once storage permission is granted, a background scan walks a root directory recursively into
 * documentFiles. The UI thread then hands that list to the adapter and shows either the list or an
 * empty message. Confirming requires a selection before the activity sets RESULT_OK and finishes.
 */
package com.ralmeria.lines.rone.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralmeria.lines.rone.App
import com.ralmeria.lines.rone.R
import com.ralmeria.lines.rone.ad.AdActivity
import com.ralmeria.lines.rone.adapter.PickerDocumentAdapter

import com.hjq.permissions.XXPermissions

import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.activity_picker_document.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PickerDocumentActivity : AdActivity() {
    /**
     * Filled by scanDirectory on a worker thread and read only after the scan finishes, in the
     * uiThread block.
     */
    private val documentFiles = ArrayList<File>()
    private lateinit var adapter: PickerDocumentAdapter
    /**
     * Stored in lowercase because each file's extension is lowercased before the lookup.
     */
    private val documentExtensions = arrayListOf(
        "txt", "doc", "docx", "ppt", "pptx"
    )

    // Recursively collects document files, skipping hidden entries
    private fun scanDirectory(root: File) {
        // listFiles returns null for directories it cannot read, and the safe call skips them.
        root.listFiles()?.forEach {
            if (!it.name.startsWith(".")) {
                if (it.isDirectory) {
                    scanDirectory(it)
                } else {
                    // The extension is everything after the last dot: "Report.DOCX" gives "docx"
                    // and "a.backup.txt" gives "txt", both kept. Names with no dot give -1 and are
                    // skipped.
                    val p = it.name.lastIndexOf(".")
                    if (p > 0) {
                        val e = it.name.substring(p + 1).toLowerCase(Locale.getDefault())
                        if (documentExtensions.contains(e)) {
                            documentFiles.add(it)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_document
    }

    override fun initViews() {
        topbar.setTitle("选择文档")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topbar.addRightTextButton("确定", R.id.topbar_right_change_button).setOnClickListener {
            confirmSelection()
        }

        adapter = PickerDocumentAdapter()
        with(recycler_picker_document) {
            layoutManager = LinearLayoutManager(this@PickerDocumentActivity)
            adapter = this@PickerDocumentActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        showAdsWithTwoBanners(fl_ad, findViewById<ViewGroup>(R.id.banner))
    }

    override fun loadIfPermitted() {
        super.loadIfPermitted()
        // Without the all-files permission, nothing is scanned and the loading view is not shown.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            empty_view.show(true, "正在加载...", null, null, null)
            loadDocuments()
        }
    }

    private fun loadDocuments() {
        // The recursive scan runs off the main thread; only the adapter and view updates go back
        // to the UI thread.
        doAsync {
            App.getInstance().picturesRoot.apply {
                scanDirectory(this)
            }
            uiThread {
                adapter.setList(documentFiles)
                updateEmptyState()
            }
        }
    }

    private fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            empty_view.hide()
            recycler_picker_document.visibility = View.VISIBLE
        } else {
            // An empty scan reuses empty_view, showing the no-documents message in place of the
            // loading text.
            empty_view.show(false, "暂无文档", null, null, null)
        }
    }

    private fun confirmSelection() {
        // A null selectedFile means nothing is selected, so no result is set.
        if (adapter.selectedFile == null) {
            showWarningTip(topbar, "请选择文档")
            return
        }

        Intent().apply {
            // The non-null assertion rests on the null check above, with no other code in between.
            putExtra("Path", adapter.selectedFile!!.absolutePath)
        }.also {
            setResult(RESULT_OK, it)
            finish()
        }
    }

    /**
     * Builds an explicit intent with no extras for this screen.
     */
    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, PickerDocumentActivity::class.java)
        }
    }
}
