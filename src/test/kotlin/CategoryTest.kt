/*
 * Robolectric tests for the category tab and the search screen. The first serves ten categories,
 * each with one child. It checks that tapping a title scrolls the list and moves the underline,
 * and that scrolling back moves it again. It also checks that search and a child open the right
 * screens, passing the category id on. The second checks that an empty keyword is refused with a
 * toast, and that a trimmed keyword lists two matches whose rows open their detail.
 */
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.main.activity.MainActivity
import com.ralvevio.activity.*
import com.ralvevio.fragment.RalveVioClassifyListRootFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Three items: two in category 11 whose titles contain 手机, one in 21; the row counts below depend
 * on this.
 */
const val VIO_ITEMS = """[{"id":"1","category":"11","title":"红手机"},{"id":"2","category":"11","title":"蓝手机"},{"id":"3","category":"21","title":"耳机"}]"""

/** Root view of the hosted fragment of type [T] (MainActivity's tabs). */
inline fun <reified T> FragmentActivity.vioTab(): View = supportFragmentManager.fragments.first { it is T }.requireView()
/**
 * Uses the view holder at adapter position i; the !! throws NullPointerException when that row is
 * not laid out.
 */
fun vioRow(rv: View, i: Int): View = (rv as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
/**
 * Returns the next activity started from the given activity, or null if there is none.
 */
fun vioNext(a: Activity) = shadowOf(a).nextStartedActivity

class CategoryTest : ShopTest() {
    @Test fun categoriesFollowTheListAndOpenSearchAndChildren() {
        // Gives ids 1..10 with child ids made by appending 1, for example 1 has child 11 and 10
        // has child 101.
        val cats = (1..10).joinToString(",", "[", "]") { """{"id":"$it","class_name":"c$it","children":[{"id":"${it}1","class_name":"k$it"}]}""" }
        serve("home_layout.json" to "[]", "ralvevio_categories.json" to cats, "ralvevio_items.json" to VIO_ITEMS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is RalveVioClassifyListRootFragment } })
        val root = main.vioTab<RalveVioClassifyListRootFragment>()
        val titles = root.findViewById<RecyclerView>(R.id.titleRecyclerView)
        val list = root.findViewById<RecyclerView>(R.id.listRecyclerView)
        // childCount > 0 waits for layout as well as data, so visible positions can be checked.
        assertTrue(waitFor { rows(root, R.id.listRecyclerView) == 10 && list.childCount > 0 })
        fun first() = (list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        fun lineShown(i: Int) = vioRow(titles, i).findViewById<View>(R.id.lineView).visibility == View.VISIBLE
        vioRow(titles, 3).performClick(); idle()
        // Tapping title 3 is expected to make position 3 the first visible item and move the line
        // to that title.
        assertEquals(3, first()); assertTrue(lineShown(3)); assertFalse(lineShown(0))
        list.scrollBy(0, -10000); idle()
        assertEquals(0, first()); assertTrue(lineShown(0)); assertFalse(lineShown(3))
        root.findViewById<View>(R.id.searchRootLayout).performClick()
        assertEquals(RalveVioSearchActivity::class.java.name, vioNext(main).component?.className)
        vioRow(vioRow(list, 0).findViewById(R.id.recyclerView), 0).performClick()
        val intent = vioNext(main)
        // Child 11 of category 1 is passed under the key categroy.
        assertEquals("11", intent.getStringExtra("categroy"))
        val shop = Robolectric.buildActivity(RalveVioCommodityListActivity::class.java, intent).setup().get().window.decorView
        // Two of the three items belong to category 11.
        assertTrue(waitFor { rows(shop, R.id.recyclerView) == 2 })
    }

    @Test fun searchRefusesEmptyKeywordAndListsMatchesThatOpenTheirDetail() {
        serve("ralvevio_items.json" to VIO_ITEMS)
        val search = Robolectric.buildActivity(RalveVioSearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.searchTextView).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast()); assertNull(vioNext(search))
        // Surrounding spaces are expected to be trimmed, as the screen title checked below shows.
        search.findViewById<EditText>(R.id.keywordEditText).setText(" 手机 ")
        val list = launch(RalveVioCommodityListActivity::class.java, search) { search.findViewById<View>(R.id.searchTextView).performClick() }
        val root = list.window.decorView
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 2 })
        assertEquals("手机", text(root, R.id.centerText))
        // idle lets the list lay out before the second row is tapped; that row's item id is 2.
        idle(); vioRow(root.findViewById(R.id.recyclerView), 1).performClick()
        val detail = vioNext(list)
        assertEquals(RalveVioCommodityDetailActivity::class.java.name, detail.component?.className)
        assertEquals("2", detail.getStringExtra("itemId"))
    }
}
