/*
 * Drives the goods screens against the stub server as one of two accounts and checks both the
 * screens and the server's goods records. click waits 600 ms and clears toasts before each tap,
 * toast waits for the next toast, and pick confirms a picker's first entry. rows lays a list out
 * at 1080×1920 so its rows exist before their text is read, and child returns a view from the
 * first row. By the tests' own names and checks, a new goods has status "2" and is listed in
 * myList("2"), taking it off sale sets "3", and marking it sold sets "4".
 */
package com.valdato.modulemain.ui.fragment.good

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.PopupWindow
import android.widget.RadioButton
import app.api.PhoneApi
import app.session.UserSession
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.home.CategroyFragment
import com.valdato.modulemain.ui.main.HomeActivity
import com.valdato.modulemain.ui.search.SearchActivity
import com.valdato.modulemain.ui.sellers.SellersListActivtiy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.StubServerRule

/** Goods published by a seller, listed, searched, opened, followed, called and moved between states. */
@RunWith(RobolectricTestRunner::class)
class GoodsTest {
    /** A plain screen to host a list page in (GoodFragment's pager hosts it in the app). */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat views need an AppCompat theme before super.onCreate inflates anything.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    private fun logIn(name: String) {
        // Ends both stub sessions and clears the stored login flag, so the next login starts from
        // nobody logged in.
        for (i in 1..2) server.sessions.end(i.toString())
        SPUtils(RuntimeEnvironment.getApplication()).putBoolean(UserSession.USER_LOGGED, false)
        Screen.logIn(name, "abc12345")
    }

    private fun until(condition: () -> Boolean) =
        assertTrue(Screen.waitFor({ Screen.advance(16); condition() }, 5000))

    private fun toast(): String? {
        until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun click(view: View) {
        // The 600 ms pause lets earlier work finish, and the toast reset ties any later toast to
        // this tap.
        Screen.advance(600)
        ShadowToast.reset()
        view.performClick()
    }

    /** Opens the picker behind this field and confirms its first entry. */
    private fun pick(a: Activity, id: Int) {
        // The tap is repeated on each poll until the picker dialog is up.
        until { click(a.findViewById(id)); Screen.dialog() != null }
        // Confirms the picker's preselected entry, so publish uses whatever the data lists first
        // for category, level and date.
        Screen.dialog()!!.findViewById<View>(R.id.tv_picker_submit).performClick()
    }

    /** Fills the publish form (spot goods) with this title and sends it; the toast. */
    private fun publish(title: String): String? {
        val a = Robolectric.buildActivity(PutGoodActivity::class.java).setup().get()
        pick(a, R.id.tv_catagory)
        pick(a, R.id.tv_level)
        pick(a, R.id.tv_birth)
        a.findViewById<View>(R.id.cb_yes).performClick()
        a.findViewById<EditText>(R.id.editInfo).setText(title)
        a.findViewById<EditText>(R.id.editProduct).setText("冷冻 分割 出口级")
        a.findViewById<EditText>(R.id.edit_address).setText("天津港")
        a.findViewById<EditText>(R.id.edit_weight).setText("20")
        click(a.findViewById(R.id.btnOk))
        // The first toast after submitting: either the form's own check or the server's answer.
        return toast()
    }

    private fun rows(list: RecyclerView): String {
        // A list not shown in a window gets no layout pass of its own; measuring with spec 0
        // (unspecified) and laying it out makes the adapter bind rows. Each call lays out again,
        // so new data shows up.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return Screen.texts(list)
    }

    private fun child(list: RecyclerView, id: Int): View {
        // rows() inside the poll means each check sees freshly laid-out children.
        until { rows(list); list.childCount > 0 }
        return list.getChildAt(0).findViewById(id)
    }

    private fun detail(goodsId: String, type: String = "2"): Activity {
        // Only the id is set; the screen fills in the rest from the server, which is why it waits
        // for the title. The default type "2" is the value a list row sends.
        val bean = GoodListBean().apply { id = goodsId }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
            .putExtra("bean", bean).putExtra("type", type)
        val a = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        // An empty title means the server's answer has not arrived yet.
        until { a.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        return a
    }

    private fun myList(type: String): RecyclerView {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = GoodListFragment().newInstance(type)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Only the page's RecyclerView is kept; the host activity and fragment stay alive behind
        // it.
        return page.requireView().findViewById(R.id.rv)
    }

    @Test
    fun publishedGoodsGoOnSaleOnHomeAndInTheSellersList() {
        logIn("zhangsan")
        // An empty title is refused before anything is sent, so the next id, "4", does not exist
        // on the server.
        assertEquals("标题不能为空", publish(""))
        assertNull(server.goods.byId("4"))
        assertEquals("发布成功，审核中", publish("智利冻羊排"))
        // The published goods has status "2" and must show both on home and in the seller's "2"
        // list.
        assertEquals("2", server.goods.byId("4").status)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv)
        until { rows(list).contains("智利冻羊排") }
        val mine = myList("2")
        until { rows(mine).contains("智利冻羊排") }
    }

    @Test
    fun publishChecksTheFormFirstAndTheServerReviewsTheSeller() {
        logIn("lisi")
        val a = Robolectric.buildActivity(PutGoodActivity::class.java).setup().get()
        // An empty form stops at its first missing field, the category.
        click(a.findViewById(R.id.btnOk))
        assertEquals("请选择分类", toast())
        // This account passes the form checks, but the server refuses it for lacking real-name
        // verification, and still no goods "4" exists.
        assertEquals("请先完成实名认证", publish("乌拉圭牛舌"))
        assertNull(server.goods.byId("4"))
    }

    @Test
    fun listRowsNeedLoginThenRealNameToCallAndOpenTheDetail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv)
        // Without a login, opening a row shows a login prompt in a dialog instead of the detail.
        click(child(list, R.id.llyt_detail))
        assertEquals("浏览当前内容需登录!", Screen.dialog()!!.findViewById<TextView>(R.id.tv_choose_content).text.toString())
        Screen.dialog()!!.dismiss()

        logIn("lisi")
        // Logged in but not verified, a call asks for real-name verification first.
        click(child(list, R.id.tv_call))
        assertEquals("为保障交易信息真实，请实名认证", Screen.dialog()!!.findViewById<TextView>(R.id.tv_choose_content).text.toString())
        Screen.dialog()!!.dismiss()
        click(child(list, R.id.llyt_detail))
        // Drains every recorded intent and takes the last one aimed at ProductDetailActivity,
        // since earlier taps may have queued others.
        val started = generateSequence { shadowOf(home.application).nextStartedActivity }.toList()
        val open = started.last { it.component?.className == ProductDetailActivity::class.java.name }
        assertEquals("2", open.getStringExtra("type"))
        // The first home row is goods "3", and its detail is opened with type "2".
        assertEquals("3", (open.getSerializableExtra("bean") as GoodListBean).id)
    }

    @Test
    fun searchFindsTheKeywordAndABlankOneSendsNothing() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rv)
        click(a.findViewById(R.id.tv_search))
        // A condition that is never true just runs the clock for 500 ms; a blank keyword sends no
        // search, so no empty view appears.
        Screen.waitFor({ false }, 500)
        assertFalse(Screen.texts(a.window.decorView).contains("暂无数据"))

        a.findViewById<EditText>(R.id.editSearch).setText("牛腱")
        click(a.findViewById(R.id.tv_search))
        // The keyword matches one goods; the next, unknown keyword must give zero rows and the
        // empty message.
        until { list.adapter!!.itemCount == 1 }
        assertTrue(rows(list).contains("阿根廷牛腱"))

        a.findViewById<EditText>(R.id.editSearch).setText("羊驼")
        click(a.findViewById(R.id.tv_search))
        until { list.adapter!!.itemCount == 0 && Screen.texts(a.window.decorView).contains("暂无数据") }
    }

    @Test
    fun visitorFollowsTheGoodsAndDialsTheSeller() {
        logIn("zhangsan")
        val a = detail("3")
        click(a.findViewById(R.id.llyt_attention))
        assertEquals("关注成功", toast())
        // The follow count goes 0 to 1 on follow and back to 0 on unfollow.
        assertEquals("1", a.findViewById<TextView>(R.id.tv_coll).text.toString())
        click(a.findViewById(R.id.llyt_attention))
        assertEquals("取消关注成功", toast())
        assertEquals("0", a.findViewById<TextView>(R.id.tv_coll).text.toString())

        shadowOf(a.application).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        click(a.findViewById(R.id.llyt_call))
        var dial: Intent? = null
        // Polls the recorded intents until a dial intent comes up; any other intents before it are
        // discarded.
        until { dial = shadowOf(a.application).nextStartedActivity; dial?.action == Intent.ACTION_DIAL }
        assertEquals("tel:13800000002", dial!!.data.toString())
    }

    @Test
    fun aCallFromTheSellersListDialsOnceWithHomeBelow() {
        logIn("zhangsan")
        // A paused and stopped HomeActivity lies beneath, as when the sellers' list is opened from
        // home.
        Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), SellersListActivtiy::class.java).putExtra("sellers", "2")
        val a = Robolectric.buildActivity(SellersListActivtiy::class.java, intent).setup().get()
        shadowOf(a.application).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val pager = a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_home)
        until { (pager.adapter?.count ?: 0) > 0 }
        click(child(pager.getChildAt(0).findViewById(R.id.rv), R.id.tv_call))
        // Runs the clock 1 s, then collects every dial intent; exactly one must be there.
        Screen.waitFor({ false }, 1000)
        val dials = generateSequence { shadowOf(a.application).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }
        assertEquals(listOf("tel:13800000002"), dials.map { it.data.toString() }.toList())
    }

    @Test
    fun callWithoutThePermissionFailsAndOwnersSeeNoCallOrFollow() {
        logIn("zhangsan")
        val a = detail("3")
        click(a.findViewById(R.id.llyt_call))
        var asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        // Waits for the activity's permission request, then answers it with DENIED for each
        // permission.
        until { asked = shadowOf(a).lastRequestedPermission; asked != null }
        a.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions,
            IntArray(asked!!.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("权限获取失败", toast())

        val own = detail("1")
        // On the owner's own goods both the call and the follow entries are hidden.
        assertEquals(View.GONE, own.findViewById<View>(R.id.llyt_call).visibility)
        assertEquals(View.GONE, own.findViewById<View>(R.id.llyt_attention).visibility)
    }

    @Test
    fun sellerTakesGoodsOffSaleAndTheyMoveToTheOffSaleList() {
        logIn("zhangsan")
        val onSale = myList("2")
        click(child(onSale, R.id.tvDown))
        assertEquals("请确认是否下架?", Screen.dialog()!!.findViewById<TextView>(R.id.tv_choose_content).text.toString())
        // Confirms the take-off dialog; the server then moves goods "2" to "3", and the row leaves
        // the on-sale list and joins the off-sale one.
        Screen.dialog()!!.findViewById<View>(R.id.tv_choose_positive).performClick()
        until { server.goods.byId("2").status == "3" }
        until { !rows(onSale).contains("阿根廷牛腱") }
        val offSale = myList("3")
        until { rows(offSale).contains("阿根廷牛腱") }
    }

    @Test
    fun theEditFormShowsTheGoodsCategoryAndProductionDateAndSendsThem() {
        logIn("zhangsan")
        // Gives the goods a production date on the server, so the edit form has one to show.
        server.goods.byId("2").productionDate = "2026-12-17"
        click(child(myList("2"), R.id.tvEditor))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val form = Robolectric.buildActivity(PutGoodActivity::class.java, intent).setup().get()
        assertEquals("羊肉", form.findViewById<TextView>(R.id.tv_catagory).text.toString())
        assertEquals("2026-12-17", form.findViewById<TextView>(R.id.tv_birth).text.toString())
        // The level picker is opened and cancelled, so the level sent is the one loaded with the
        // goods.
        until { click(form.findViewById(R.id.tv_level)); Screen.dialog() != null }
        Screen.dialog()!!.findViewById<View>(R.id.tv_picker_cancel).performClick()
        form.findViewById<EditText>(R.id.editProduct).setText("冷冻 分割")
        form.findViewById<EditText>(R.id.edit_address).setText("天津港")
        click(form.findViewById(R.id.btnOk))
        assertEquals("发布成功，审核中", toast())
        // Category, production date and level all come from the loaded goods, since none was
        // picked in this test.
        assertEquals("2", server.goods.byId("2").categoryId)
        assertEquals("2026-12-17", server.goods.byId("2").productionDate)
        assertEquals("B", server.goods.byId("2").level)
    }

    @Test
    fun editingSpotGoodsSendsThemAsSpot() {
        logIn("zhangsan")
        server.goods.byId("1").productionDate = "2026-12-17"
        val list = myList("2")
        until { rows(list).contains("巴西冻牛肉") }
        // Finds the row by its text, since the test does not fix the order of rows.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { Screen.texts(it).contains("巴西冻牛肉") }
        click(row.findViewById(R.id.tvEditor))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val form = Robolectric.buildActivity(PutGoodActivity::class.java, intent).setup().get()
        form.findViewById<EditText>(R.id.editProduct).setText("冷冻 分割")
        form.findViewById<EditText>(R.id.edit_address).setText("天津港")
        click(form.findViewById(R.id.btnOk))
        assertEquals("发布成功，审核中", toast())
        // Sending the edit keeps isFutures at "2", the value the test name treats as spot.
        assertEquals("2", server.goods.byId("1").isFutures)
    }

    @Test
    fun ownerMarksGoodsSoldOnTheDetailAndAStaleStateChangesNothing() {
        logIn("zhangsan")
        val a = detail("1")
        // On the owner's own detail the sold action sets status "4" and closes the screen.
        click(a.findViewById(R.id.tv_success))
        assertEquals("操作成功", toast())
        assertTrue(a.isFinishing)
        assertEquals("4", server.goods.byId("1").status)

        // Opens goods "2" as type "3" while the server holds it at "2", so tv_up changes nothing
        // and the screen stays open.
        val stale = detail("2", "3")
        click(stale.findViewById(R.id.tv_up))
        Screen.waitFor({ false }, 500)
        assertFalse(stale.isFinishing)
        assertEquals("2", server.goods.byId("2").status)
    }

    @Test
    fun theDailyDealQuestionMarksACalledGoodsSold() {
        logIn("lisi")
        // The second account calls goods "2"; the 1 s run lets the call finish before the seller
        // logs in.
        PhoneApi.instance.getCallPhone("2")
        Screen.waitFor({ false }, 1000)
        logIn("zhangsan")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbGood).performClick()
        var popup: PopupWindow? = null
        // The deal popup is the latest popup shown once the Good tab opens; its list is
        // rv_deal_state.
        until { popup = shadowOf(home.application).latestPopupWindow; popup?.isShowing == true }
        val deals = popup!!.contentView.findViewById<RecyclerView>(R.id.rv_deal_state)
        assertTrue(rows(deals).contains("阿根廷牛腱"))
        click(child(deals, R.id.tv_deal_yes))
        // Answering yes sets goods "2" to status "4" and closes the popup.
        until { server.goods.byId("2").status == "4" && popup?.isShowing == false }
    }

    @Test
    fun anEmptyCategoryShowsTheEmptyViewAndOneSellersPageOnlyItsGoods() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Each CategroyFragment is used as a view: set as the host's content in turn, with
        // onResume called by hand so it loads.
        val empty = CategroyFragment(host).apply { initView(); setData("4", "HomeFragment", null) }
        val seller = CategroyFragment(host).apply { initView(); setData("1", "SellersListActivtiy", "2") }
        for (page in listOf(empty, seller)) {
            host.setContentView(page)
            page.onResume()
            // The empty category must show the reload entry, and the seller's page its own goods.
            until { Screen.texts(page).contains(if (page === empty) "重新加载" else "乌拉圭牛腩") }
        }
        // The seller's page must not list the other goods.
        assertFalse(rows(seller.findViewById(R.id.rv)).contains("巴西冻牛肉"))
    }
}
