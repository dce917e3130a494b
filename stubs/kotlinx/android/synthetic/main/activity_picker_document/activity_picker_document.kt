// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_picker_document
// (the compiler plugin is gone from current Kotlin): one findViewById per view the code uses.
package kotlinx.android.synthetic.main.activity_picker_document

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.ralmeria.lines.rone.R

val Activity.topbar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topbar)!!
val Activity.recycler_picker_document: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_picker_document)!!
val Activity.empty_view: QMUIEmptyView get() = findViewById<QMUIEmptyView>(R.id.empty_view)!!
val Activity.fl_ad: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_ad)!!
