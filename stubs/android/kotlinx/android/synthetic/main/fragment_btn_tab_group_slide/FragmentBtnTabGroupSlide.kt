// Stand-in for the kotlin-android-extensions synthetic views of layout fragment_btn_tab_group_slide (the plugin does not exist
// for Kotlin 2.x): the two properties BtnTabGroupSlideFragment reads, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_btn_tab_group_slide

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.rongcloud.im.R
import net.lucode.hackware.magicindicator.MagicIndicator

// Like the plugin's properties these have platform types (ViewPager!, MagicIndicator!): null when the fragment has no view
// or the layout lacks the id, usable with and without `?.`. Class.cast gives the platform type.

val Fragment.viewPager
    get() = ViewPager::class.java.cast(view?.findViewById<View>(R.id.viewPager))

/**
 * Looked up on every read, like viewPager. The plugin caches the views.
 */
val Fragment.magicIndicator
    get() = MagicIndicator::class.java.cast(view?.findViewById<View>(R.id.magicIndicator))
