// Stand-in for the kotlin-android-extensions synthetic accessors of layout dialog_picker_taibens
// (the compiler plugin is gone from current Kotlin): one findViewById per view the code uses, on
// the Dialog that shows the layout.
package kotlinx.android.synthetic.main.dialog_picker_taibens

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.ralmeria.lines.rone.R

val Dialog.recycler_picker_taiben: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_picker_taiben)!!
val Dialog.qib_close: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_close)!!
val Dialog.qib_confirm: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_confirm)!!
