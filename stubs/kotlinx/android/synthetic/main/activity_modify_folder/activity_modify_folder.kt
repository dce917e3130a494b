// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_modify_folder
// (the compiler plugin is gone from current Kotlin): one findViewById per view the code uses.
package kotlinx.android.synthetic.main.activity_modify_folder

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.ralmeria.lines.rone.R

val Activity.topbar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topbar)!!
val Activity.et_title: EditText get() = findViewById<EditText>(R.id.et_title)!!
val Activity.recycler_taiben: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_taiben)!!
val Activity.qib_add: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_add)!!
val Activity.qib_empty_add: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_empty_add)!!
val Activity.fl_ad: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_ad)!!
