/*
 * Runs a teleprompter recording screen: it loads a script record by id, shows its title and text
 * in an overlay that can be moved and resized over a camera preview, and records video to an mp4
 * file that is then saved to the album. The selected flags of qib_start, qib_setting and
 * qib_filter hold the screen state: recording, settings panel open, and filter panel open. Other
 * code sets these flags by calling performClick on the button, so the same toggle logic always
 * runs. While recording, a main-looper handler scrolls the text one pixel per step. The settings
 * and filter panels cannot both be open; opening one closes the other first and waits 200 ms
 * before sliding in.
 */
package com.ralmeria.lines.rone.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralmeria.lines.rone.App
import com.ralmeria.lines.rone.R
import com.ralmeria.lines.rone.util.FileUtils
import com.ralmeria.lines.rone.util.GalleryUtils
import com.ralmeria.lines.rone.ad.AdActivity
import com.ralmeria.lines.rone.adapter.ColorAdapter
import com.ralmeria.lines.rone.adapter.FilterAdapter
import com.ralmeria.lines.rone.entity.TaibenModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import com.quexin.pickmedialib.util.permission.PermissionUtils

import com.hjq.permissions.XXPermissions

import kotlinx.android.synthetic.main.camera_a.*

import org.jetbrains.anko.startActivity
import org.litepal.LitePal

import java.io.File

@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class CameraActivity : AdActivity() {

    override fun isAdEnabled() = false

    private lateinit var filterAdapter: FilterAdapter

    /**
     * Milliseconds between one-pixel scroll steps. The speed bar sets it to 55 - (progress + 1) *
     * 5, so progress 0 gives 50 ms and progress 1 gives this starting value of 45 ms. It is read
     * each time a step is posted, so a change takes effect during a recording.
     */
    private var scrollDelay = 45L
    /**
     * Bound to the main looper, so handleMessage can touch views directly.
     */
    private val scrollHandler = ScrollHandler()

    // 录制时逐像素滚动台本，直到滚动到底部
    private inner class ScrollHandler : Handler(Looper.getMainLooper()) {
        // Each message scrolls exactly one pixel; handleMessage then re-posts itself, so one call
        // starts a whole chain of steps.
        fun scheduleScroll() {
            sendEmptyMessage(0)
        }

        // The scroll happens before the recording check. When recording stops, the step that was
        // still pending moves the text one more pixel, and then the chain ends.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            sl_camera.scrollBy(0, 1)

            if (qib_start.isSelected) {
                // The chain also ends at the bottom of the text. For example, with 2000 px of
                // content in an 800 px tall view, steps continue only while scrollY is below 1200.
                val contentHeight = sl_camera.getChildAt(0).measuredHeight
                val scrollY = sl_camera.scrollY + sl_camera.height
                if (contentHeight > scrollY) {
                    postDelayed(object : Runnable {
                        override fun run() {
                            scheduleScroll()
                        }
                    }, scrollDelay)
                }
            }
        }
    }

    /**
     * A missing or zero "Id" extra closes the screen at once. The control listeners are set up
     * whether or not permission is granted, because each one checks camera_view.isCameraOpened()
     * itself.
     */
    override fun initViews() {
        val id = intent.getLongExtra("Id", 0)
        if (id == 0L) {
            finish()
            return
        }

        // 加载提词内容
        val taiben = LitePal.find(TaibenModel::class.java, id)
        setupTextPanel(taiben)

        // The camera opens only when all three permissions are granted. Otherwise an empty view
        // offers a request, and the camera opens from that request's onGranted callback.
        if (XXPermissions.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            camera_view.openCamera()
        } else {
            empty_view.show(false, "", "未授予权限，无法使用", "去授权", object : View.OnClickListener {
                override fun onClick(v: View) {
                    PermissionUtils.request(mActivity, "用于提词器", object : PermissionUtils.PermissionCallback {
                        override fun onGranted() {
                            empty_view.hide()
                            camera_view.openCamera()
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                }
            })
        }

        setupControls()

        showAdsWithTwoBanners(fl, findViewById<ViewGroup>(R.id.flAd))
    }

    override fun getLayoutId() = R.layout.camera_a

    /**
     * Leaving the foreground while recording stops the recording through the start button's own
     * click handler. That handler also stops the chronometer, restores the panel buttons and ends
     * the camera recording.
     */
    override fun onStop() {
        super.onStop()
        if (qib_start.isSelected) {
            qib_start.performClick()
        }
    }

    /**
     * The starting size of 17 matches the size bar's mapping of 7 + progress at progress 10. Any
     * later change to the size bar replaces it.
     */
    private fun setupTextPanel(model: TaibenModel) {
        tv_content.textSize = 17f
        tv_content.text = model.title
        tv_content.append("\n")
        tv_content.append(model.content)

        // Starts selected to match the overlay being visible. Each tap flips both the overlay's
        // visibility and the icon.
        qib_show.isSelected = true
        qib_show.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                qib_show.isSelected = !qib_show.isSelected
                if (qib_show.isSelected) {
                    ll_camera.visibility = View.VISIBLE
                    qib_show.setImageResource(R.mipmap.ic_taiben_switch_open)
                } else {
                    ll_camera.visibility = View.GONE
                    qib_show.setImageResource(R.mipmap.ic_taiben_switch_close)
                }
            }
        })

        // A 90 dp band at the top that the overlay may not enter. The same amount is also kept
        // clear above the bottom edge when moving and resizing.
        val dpInPx: Int = QMUIDisplayHelper.dp2px(this, 90).toInt()
        // The last raw pointer position. Each MOVE applies only the change since the previous
        // event, then stores the new position.
        var tdX = 0f
        var tdY = 0f
        // 拖动移动台本窗口，限制在屏幕内且不遮挡顶部区域
        qib_move.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {

                    MotionEvent.ACTION_DOWN -> {
                        tdX = event.rawX
                        tdY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val touchX = event.rawX
                        val touchY = event.rawY
                        val dx = touchX - tdX
                        val dy = touchY - tdY
                        tdX = touchX
                        tdY = touchY

                        // x is kept between 0 and screenWidth - width. For example, a 600 px wide
                        // overlay on a 1080 px screen gives x at most 480. y is kept between 90 dp
                        // and screenHeight - height - 90 dp. The maximum is checked last, so it
                        // wins when the overlay is too tall for both limits to hold.
                        val maxX = QMUIDisplayHelper.getScreenWidth(this@CameraActivity) - ll_camera.width.toFloat()
                        val maxY = QMUIDisplayHelper.getScreenHeight(this@CameraActivity) - ll_camera.height.toFloat() - dpInPx
                        var resultX = ll_camera.x + dx
                        var resultY = ll_camera.y + dy
                        if (resultX < 0) {
                            resultX = 0f
                        }
                        if (resultX > maxX) {
                            resultX = maxX
                        }
                        if (resultY < dpInPx) {
                            resultY = dpInPx.toFloat()
                        }
                        if (resultY > maxY) {
                            resultY = maxY
                        }
                        ll_camera.x = resultX
                        ll_camera.y = resultY
                    }

                }
                // Returning false lets the view's own touch handling run as well. Later MOVE
                // events arrive only if something claims the DOWN event.
                return false
            }
        })

        // The same LayoutParams object is changed and assigned again on each move, so the new size
        // triggers a layout.
        val params = ll_camera.layoutParams
        // Half the screen width is the minimum for both the width and the height.
        val minLength = QMUIDisplayHelper.getScreenWidth(this) / 2f
        var tdWidth = 0f
        var tdHeight = 0f
        // 拖动调整台本窗口大小，最小为屏幕宽度的一半
        qib_scale.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {

                    MotionEvent.ACTION_DOWN -> {
                        tdWidth = event.rawX
                        tdHeight = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val touchX = event.rawX
                        val touchY = event.rawY
                        val dx = touchX - tdWidth
                        val dy = touchY - tdHeight
                        tdWidth = touchX
                        tdHeight = touchY

                        // The size may reach only the right screen edge and the bottom 90 dp band
                        // from the current position. The maximum is applied after the minimum, so
                        // near an edge it can go below minLength. For example, with a 1080 px
                        // screen and x = 700, the width is capped at 380 rather than 540.
                        val maxX = QMUIDisplayHelper.getScreenWidth(this@CameraActivity) - ll_camera.x
                        val maxY = QMUIDisplayHelper.getScreenHeight(this@CameraActivity) - ll_camera.y - dpInPx
                        var resultX: Float = ll_camera.width + dx
                        var resultY: Float = ll_camera.height + dy
                        if (resultX < minLength) {
                            resultX = minLength
                        }
                        if (resultY < minLength) {
                            resultY = minLength
                        }
                        if (resultX > maxX) {
                            resultX = maxX
                        }
                        if (resultY > maxY) {
                            resultY = maxY
                        }
                        // The float sizes are truncated to whole pixels.
                        params.width = resultX.toInt()
                        params.height = resultY.toInt()
                        ll_camera.layoutParams = params
                    }

                }
                return false
            }
        })
    }

    private fun setupControls() {
        qib_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        qib_switch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (camera_view.isCameraOpened()) {
                    camera_view.switchCamera()
                } else {
                    qib_back.post(object : Runnable {
                        override fun run() {
                            showErrorTip(qib_back, "请先授予权限")
                        }
                    })
                }
            }
        })

        setupSettingPanel()

        setupFilterPanel()

        // Saving to the album and showing the tip happen through runOnUiThread, whichever thread
        // delivers the finished file.
        camera_view.setRecordFinishedListener(object : com.atech.glcamera.interfaces.FileCallback {
            override fun onData(file: File) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        println(file.absolutePath)
                        GalleryUtils.saveToAlbum(this@CameraActivity, file.absolutePath)
                        showSuccessTip(qib_back, "视频已保存至相册")
                    }
                })
            }
        })

        // Order matters here. The camera check comes first; open panels are closed through their
        // own click handlers; then the flag flips. When starting, the output file is set before
        // changeRecordingState(true) at the end. When stopping, no extra call is needed to stop
        // scrolling, because handleMessage stops once it sees the flag cleared.
        qib_start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!camera_view.isCameraOpened()) {
                    qib_back.post(object : Runnable {
                        override fun run() {
                            showErrorTip(qib_back, "请先授予权限")
                        }
                    })
                    return
                }
                if (qib_setting.isSelected) {
                    qib_setting.performClick()
                }
                if (qib_filter.isSelected) {
                    qib_filter.performClick()
                }

                qib_start.isSelected = !qib_start.isSelected
                if (qib_start.isSelected) {
                    // Each recording gets a new name in the app's movies folder, so earlier files
                    // are not overwritten.
                    camera_view.setOutputMP4File(File("${App.getInstance().getMoviesPath()}/${FileUtils.generateName()}.mp4"))

                    // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not
                    // shift while recording.
                    qib_setting.visibility = View.INVISIBLE
                    qib_filter.visibility = View.INVISIBLE

                    chronometer_camera.visibility = View.VISIBLE
                    // The base is reset to now so every recording's timer starts from zero.
                    chronometer_camera.base = SystemClock.elapsedRealtime()
                    chronometer_camera.start()

                    scrollHandler.scheduleScroll()
                } else {
                    qib_setting.visibility = View.VISIBLE
                    qib_filter.visibility = View.VISIBLE

                    chronometer_camera.stop()
                    chronometer_camera.visibility = View.GONE
                }
                camera_view.changeRecordingState(qib_start.isSelected)
            }
        })
    }

    private fun setupSettingPanel() {
        qib_setting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!camera_view.isCameraOpened()) {
                    qib_back.post(object : Runnable {
                        override fun run() {
                            showErrorTip(qib_back, "请先授予权限")
                        }
                    })
                    return
                }

                // 先收起滤镜面板，稍后再展开设置面板
                var delay = 0L
                if (qib_filter.isSelected) {
                    qib_filter.performClick()
                    delay = 200L
                }

                qib_setting.isSelected = !qib_setting.isSelected
                if (qib_setting.isSelected) {
                    showPanelAfterDelay(cl_setting, delay)
                    // The mask behind the panel closes it on tap, using the same toggle.
                    v_mask1.visibility = View.VISIBLE
                } else {
                    hidePanel(cl_setting)
                    v_mask1.visibility = View.GONE
                }
            }
        })

        v_mask1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                qib_setting.performClick()
            }
        })

        // rbVideo shows the text controls and hides the size ratios; rbPhoto does the opposite.
        rg_setting.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, id: Int) {
                when (id) {

                    R.id.rbVideo -> {
                        cl_text.visibility = View.VISIBLE
                        rg_size.visibility = View.GONE
                    }

                    R.id.rbPhoto -> {
                        cl_text.visibility = View.GONE
                        rg_size.visibility = View.VISIBLE
                    }

                }
            }
        })

        setupColorPanel()

        // The ratios 1:1, 2:3 and 3:4 are constrained to both the top and bottom of the parent,
        // which centres the preview vertically. 9:16 leaves the bottom unset, so that preview is
        // pinned to the top. The params are assigned back so the change is laid out.
        rg_size.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, id: Int) {
                val params = camera_view.layoutParams as ConstraintLayout.LayoutParams
                when (id) {

                    R.id.rb11 -> {
                        params.dimensionRatio = "1:1"
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    R.id.rb23 -> {
                        params.dimensionRatio = "2:3"
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    R.id.rb34 -> {
                        params.dimensionRatio = "3:4"
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    R.id.rb916 -> {
                        params.dimensionRatio = "9:16"
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }

                }
                camera_view.layoutParams = params
            }
        })
    }

    private fun setupFilterPanel() {
        qib_filter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!camera_view.isCameraOpened()) {
                    qib_back.post(object : Runnable {
                        override fun run() {
                            showErrorTip(qib_back, "请先授予权限")
                        }
                    })
                    return
                }

                // 先收起设置面板，稍后再展开滤镜面板
                var delay = 0L
                if (qib_setting.isSelected) {
                    qib_setting.performClick()
                    delay = 200L
                }

                qib_filter.isSelected = !qib_filter.isSelected
                if (qib_filter.isSelected) {
                    // The icon doubles as the open/closed indicator for the panel.
                    qib_filter.setImageResource(R.mipmap.icon_arrow_down)
                    showPanelAfterDelay(cl_filter, delay)
                    v_mask2.visibility = View.VISIBLE
                } else {
                    qib_filter.setImageResource(R.mipmap.icon_filter)
                    hidePanel(cl_filter)
                    v_mask2.visibility = View.GONE
                }
            }
        })

        v_mask2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                qib_filter.performClick()
            }
        })

        filterAdapter = FilterAdapter()
        filterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The camera filter changes only when selectPosition returns true for the tapped
                // item.
                if (filterAdapter.selectPosition(position)) {
                    camera_view.updateFilter(
                        filterAdapter.getItem(
                            position
                        ).filterType
                    )
                }
            }
        })
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_filter.adapter = filterAdapter
    }

    private fun setupColorPanel() {
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Text size is progress + 7, so progress 0 gives 7 and progress 10 gives 17. The
                // label shows the same number.
                tv_size_v.text = (progress + 7).toString()
                tv_content.textSize = (progress + 7).toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        sb_speed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_speed_v.text = (progress + 1).toString()
                // For example, progress 4 shows a speed of 5 and gives 55 - 25 = 30 ms per pixel.
                // From progress 10 upward the delay is zero or negative, and postDelayed treats
                // that as no delay.
                scrollDelay = 55L - (progress + 1) * 5
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        val adapter = ColorAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (adapter.selectPosition(position)) {
                    // Each color item is applied directly as the text color.
                    tv_content.setTextColor(adapter.getItem(position))
                }
            }
        })
        recycler_color.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (recycler_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_color.adapter = adapter
    }

    /**
     * With a delay of 0 the panel is shown at once. Otherwise the slide-in is posted on the panel
     * itself.
     */
    private fun showPanelAfterDelay(v: View, delay: Long) {
        if (delay > 0) {
            v.postDelayed(object : Runnable {
                override fun run() {
                    showPanel(v)
                }
            }, delay)
        } else {
            showPanel(v)
        }
    }

    private fun showPanel(v: View) {
        // Panels slide up from the bottom in 200 ms and leave the same way, downward.
        QMUIViewHelper.slideIn(v, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    private fun hidePanel(v: View) {
        QMUIViewHelper.slideOut(v, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /**
     * Back closes one layer at a time, in priority order. A recording asks for confirmation first.
     * Otherwise an open settings panel closes, then an open filter panel. Only when nothing is
     * open does the screen exit.
     */
    override fun handleExit() {
        if (qib_start.isSelected) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setMessage("正在录制视频，确定要退出？")
            builder.addAction("取消", DismissListener)
            builder.addAction("确定", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, which: Int) {
                    dialog.dismiss()
                    // Recording is stopped through the start button's click handler before
                    // exiting, so the camera stops recording and the chronometer stops first.
                    qib_start.performClick()
                    super@CameraActivity.handleExit()
                }
            })
            builder.show()
        } else if (qib_setting.isSelected) {
            qib_setting.performClick()
        } else if (qib_filter.isSelected) {
            qib_filter.performClick()
        } else {
            super.handleExit()
        }
    }

    companion object {
        /**
         * Passes the "Id" extra that initViews reads; an id of 0 would close the screen at once.
         */
        fun start2(context: Context, id: Long) {
            context.startActivity<CameraActivity>("Id" to id)
        }
    }
}
