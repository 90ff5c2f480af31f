import android.view.View
import android.widget.ImageView
import cn.rongcloud.im.R
import com.main.activity.MainActivity
import com.ralvevio.fragment.RalveVioShoppingCartRootFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ShoppingCartTest : ShopTest() {
    private lateinit var root: View
    @Before fun open() {
        serve("home_layout.json" to "[]", "ralvevio_categories.json" to "[]")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // waitFor gives false after 5 s, so a cart fragment that never appears fails here rather
        // than in a later view lookup.
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is RalveVioShoppingCartRootFragment } })
        root = main.vioTab<RalveVioShoppingCartRootFragment>(); idle()
    }
    private fun tap(id: Int) { root.findViewById<View>(id).performClick(); idle() }
    private fun tap(i: Int, id: Int) { vioRow(root.findViewById(R.id.recyclerView), i).findViewById<View>(id).performClick(); idle() }
    private fun count(i: Int) = text(vioRow(root.findViewById(R.id.recyclerView), i), R.id.commodityNumberText)
    private fun label() = text(root, R.id.confirmTextView)
    private fun allIcon() = shadowOf(root.findViewById<ImageView>(R.id.choiceAllImage).drawable).createdFromResId

    @Test fun checkedQuantitiesAreCountedAndStopAtOne() {
        // The label counts the quantities of checked rows, not the rows. Row 0 checked at quantity
        // 1 gives 1. One more on rows 0 and 1 gives 2, because row 1 is unchecked. One reduce on
        // row 0 brings it back to 1.
        assertEquals(3, rows(root, R.id.recyclerView)); assertEquals("结算（0）", label())
        tap(0, R.id.choiceImageView); assertEquals("结算（1）", label())
        tap(0, R.id.addImageView); tap(1, R.id.addImageView); assertEquals("结算（2）", label())
        tap(0, R.id.reduceImageView); assertEquals("结算（1）", label())
        tap(0, R.id.reduceImageView)
        assertEquals("数量不能为0！", ShadowToast.getTextOfLatestToast()); assertEquals("1", count(0))
        // Row 1 was raised to 2 earlier, so checking only that row gives 2.
        tap(0, R.id.choiceImageView); tap(1, R.id.choiceImageView); assertEquals("结算（2）", label())
    }

    /**
     * Manage mode swaps the label for delete and hides the total while keeping its space. Leaving
     * manage mode shows 0, which shows that select-all inside it cleared the selection.
     */
    @Test fun selectAllTogglesAndManageModeKeepsDelete() {
        tap(R.id.choiceAllLayout)
        assertEquals("结算（3）", label()); assertEquals(R.mipmap.shopping_cart_choice_image_checked, allIcon())
        tap(R.id.rightLayout)
        assertEquals("完成 删除", text(root, R.id.rightText) + " " + label())
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.allMoneyView).visibility)
        tap(R.id.choiceAllLayout)
        assertEquals("删除", label()); assertEquals(R.mipmap.shopping_cart_choice_image_normal, allIcon())
        tap(R.id.rightLayout)
        assertEquals("管理 结算（0）", text(root, R.id.rightText) + " " + label())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.allMoneyView).visibility)
        tap(R.id.choiceAllLayout); assertEquals("结算（3）", label())
    }
}
