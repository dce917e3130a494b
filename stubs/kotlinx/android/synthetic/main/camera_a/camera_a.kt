// Stand-in for the kotlin-android-extensions synthetic accessors of layout camera_a (the compiler
// plugin is gone from current Kotlin): one findViewById per view the code uses.
package kotlinx.android.synthetic.main.camera_a

import android.app.Activity
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.atech.glcamera.views.GLCameraView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.ralmeria.lines.rone.R

/**
 * Each accessor here calls findViewById on every read and throws NullPointerException at once when
 * the view is absent, whereas the synthetic properties cache found views per activity and give
 * null for an absent one.
 */
val Activity.camera_view: GLCameraView get() = findViewById<GLCameraView>(R.id.camera_view)!!
val Activity.empty_view: QMUIEmptyView get() = findViewById<QMUIEmptyView>(R.id.empty_view)!!
val Activity.fl: FrameLayout get() = findViewById<FrameLayout>(R.id.fl)!!
val Activity.sl_camera: ScrollView get() = findViewById<ScrollView>(R.id.sl_camera)!!
val Activity.ll_camera: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_camera)!!
val Activity.tv_content: TextView get() = findViewById<TextView>(R.id.tv_content)!!
val Activity.qib_show: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_show)!!
val Activity.qib_move: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_move)!!
val Activity.qib_scale: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_scale)!!
val Activity.qib_back: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_back)!!
val Activity.qib_switch: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_switch)!!
val Activity.qib_start: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_start)!!
val Activity.qib_setting: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_setting)!!
val Activity.qib_filter: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_filter)!!
val Activity.chronometer_camera: Chronometer get() = findViewById<Chronometer>(R.id.chronometer_camera)!!
val Activity.cl_setting: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_setting)!!
val Activity.v_mask1: View get() = findViewById<View>(R.id.v_mask1)!!
val Activity.rg_setting: RadioGroup get() = findViewById<RadioGroup>(R.id.rg_setting)!!
val Activity.cl_text: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_text)!!
val Activity.rg_size: RadioGroup get() = findViewById<RadioGroup>(R.id.rg_size)!!
val Activity.sb_size: SeekBar get() = findViewById<SeekBar>(R.id.sb_size)!!
val Activity.tv_size_v: TextView get() = findViewById<TextView>(R.id.tv_size_v)!!
val Activity.sb_speed: SeekBar get() = findViewById<SeekBar>(R.id.sb_speed)!!
val Activity.tv_speed_v: TextView get() = findViewById<TextView>(R.id.tv_speed_v)!!
val Activity.recycler_color: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_color)!!
val Activity.cl_filter: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_filter)!!
val Activity.v_mask2: View get() = findViewById<View>(R.id.v_mask2)!!
val Activity.recycler_filter: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_filter)!!
