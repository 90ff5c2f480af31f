/*
 * Checks how ConfigHelper stores a server config in preferences field by field, and how the push
 * helper behaves with and without a context. save parses the JSON into a ConfigBean before saving,
 * and get reads one stored string back. The saves run in sequence and each one's assertions depend
 * on the state left by the ones before it.
 */
import com.google.gson.Gson
import com.login.utils.ConfigHelper
import com.melvirex.utils.JGPushHelper
import com.splash.bean.ConfigBean
import com.utils.PreferenceHelper
import org.junit.Assert.*
import org.junit.Test

class ConfigHelperTest : ShopTest() {
    private fun save(json: String) = ConfigHelper.saveData(app, Gson().fromJson(json, ConfigBean::class.java))
    private fun get(k: String) = PreferenceHelper.getInstance(app).getString(k)

    @Test fun savesKeepsAndClearsPerField() {
        // The class show mode reads 1 before anything is saved; "line3" later reads back as 3.
        assertEquals(1, ConfigHelper.getClassShowMode(app))
        save("""{"pay_list":["alipay","wxpay"],"feedback_title":"t","appload_img":"i","client_point_label":"p","class_show_mode":"line3","pay_pwd":"1"}""")
        assertEquals(listOf("alipay,wxpay", "t", "i", "p", "1"), listOf("payList", "feedBackTitle", "appLoadImg", "pointLabel", "showPayPwd").map(::get))
        assertEquals(3, ConfigHelper.getClassShowMode(app))
        // As asserted here, an empty pay list and a missing feedback title keep the old values. A
        // missing app load image becomes empty, and a missing class_show_mode reads back as 1.
        save("""{"pay_list":[],"client_point_label":"q"}""")
        assertEquals(listOf("alipay,wxpay", "t", "", "q"), listOf("payList", "feedBackTitle", "appLoadImg", "pointLabel").map(::get))
        assertEquals(1, ConfigHelper.getClassShowMode(app))
        ConfigHelper.setClassShowMode(app, "line3")
        // With the mode set to "line3", a saved "grid" leaves it at 3, and pay_pwd "0" leaves the
        // stored "1".
        save("""{"class_show_mode":"grid","pay_pwd":"0","client_point_label":"r"}""")
        assertEquals(3, ConfigHelper.getClassShowMode(app))
        assertEquals(listOf("r", "1"), listOf("pointLabel", "showPayPwd").map(::get))
        // With privilege null, alipay_open is stored but the point label stays "r" instead of
        // taking "s".
        save("""{"privilege":null,"alipay_open":"1","client_point_label":"s"}""")
        assertEquals(listOf("1", "r"), listOf("alipayOpen", "pointLabel").map(::get))
        ConfigHelper.setClassShowMode(app, "")
        assertEquals(1, ConfigHelper.getClassShowMode(app))
    }

    @Test fun pushInitAliasAndRegistrationIdOnlyWithAKey() {
        assertEquals("", JGPushHelper.getRegistrationID(app))
        JGPushHelper.initJPush(app)
        val id = JGPushHelper.getRegistrationID(app)
        assertNotEquals("", id)
        JGPushHelper.setAlias(app, 2, "u1")
        assertEquals("u1", app.getSharedPreferences("jpush", 0).getString("alias", null))
        // Calls with a null context must not throw, and the registration id then reads as empty.
        JGPushHelper.initJPush(null); JGPushHelper.setAlias(null, 1, "u2")
        assertEquals("", JGPushHelper.getRegistrationID(null))
    }
}
