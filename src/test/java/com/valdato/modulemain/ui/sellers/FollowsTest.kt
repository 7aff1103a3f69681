/*
 * Tests following goods and sellers while logged in as "lisi" against the stub server. impress
 * opens a seller's centre and waits for the name to load. attention opens HomeActivity's attention
 * tab and returns its goods page and sellers page. until polls a condition while advancing the
 * clock 16 ms per poll, for at most 5 s. texts lays a view out at 1080×1920 before reading its
 * text, because RecyclerView rows exist only after layout. The tests also cover the seller's goods
 * pages, the real-name check on calls, and a seller opened without a follow flag.
 */
package com.valdato.modulemain.ui.sellers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.common.LoadingDialogManager
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.ImpressBean
import com.valdato.modulemain.ui.fragment.attention.AttentionFragment
import com.valdato.modulemain.ui.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import start.click
import start.text

/** Followed goods and sellers, the seller's centre and goods list; a seller without a follow flag sends nothing. */
@RunWith(RobolectricTestRunner::class)
class FollowsTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        Screen.logIn("lisi", "abc12345")
    }

    /**
     * The assertion fails if the condition does not become true within 5 s. Advancing the clock on
     * each poll lets posted UI work run.
     */
    private fun until(condition: () -> Boolean) =
        assertTrue(Screen.waitFor({ Screen.advance(16); condition() }, 5000))

    /**
     * Measures and lays out the view before each read. Data that arrives later would otherwise
     * never create rows to read.
     */
    private fun texts(v: View): String {
        v.measure(0, 0)
        v.layout(0, 0, 1080, 1920)
        return Screen.texts(v)
    }

    private fun impress(seller: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImpressActivtiy::class.java).putExtra("sellers", seller)
        val a = Robolectric.buildActivity(ImpressActivtiy::class.java, intent).setup().get()
        // The seller's name comes from the server, so waiting on it makes sure the centre has
        // loaded before any click.
        until { a.findViewById<TextView>(R.id.tv_name).text == "zhangsan" }
        return a
    }

    /** The attention tab's two pages (goods, sellers) as text. */
    private fun attention(): Pair<View, View> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbAttention).performClick()
        Screen.advance(600)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<AttentionFragment>().single()
        // The two page fragments are fields of AttentionFragment. The !! fails if the 600 ms
        // advance did not create them.
        return tab.attenGoodFragment!!.requireView() to tab.attentionStoreFragment!!.requireView()
    }

    @Test
    fun followedGoodsAndSellersShowUnderAttentionAndGoWhenUnfollowed() {
        // Puts account "2" among goods 1's followers on the stub server, so the goods page has a
        // followed item to list.
        server.goods.byId("1").followers.add("2")
        val shop = impress("1")
        shop.click(R.id.tv_attention)
        until { shop.text(R.id.tv_attention) == "已关注" }
        val (goods, sellers) = attention()
        until { texts(goods).contains("巴西冻牛肉") }
        // The seller must appear together with a follower count of "1人 关注", which confirms that
        // the follow was applied.
        until { texts(sellers).contains("zhangsan") && texts(sellers).contains("1人 关注") }

        // The goods follower is removed on the server as well, so both pages should fall back to
        // the "暂无数据" placeholder.
        server.goods.byId("1").followers.remove("2")
        shop.click(R.id.tv_attention)
        until { shop.text(R.id.tv_attention) == "关注" }
        val (goods2, sellers2) = attention()
        until { texts(goods2).contains("暂无数据") && texts(sellers2).contains("暂无数据") }
        assertTrue(!texts(goods2).contains("巴西冻牛肉") && !texts(sellers2).contains("zhangsan"))
    }

    @Test
    fun sellerCentreShowsCountsAndItsGoodsByCategory() {
        val shop = impress("1")
        // A fresh seller starts with "0人关注".
        assertEquals("0人关注", shop.text(R.id.tv_count))
        assertEquals("已认证", shop.text(R.id.tv_IsRealName))
        shop.click(R.id.tv_allgood)
        val intent = shadowOf(shop.application).nextStartedActivity
        val list = Robolectric.buildActivity(SellersListActivtiy::class.java, intent).setup().get()
        val pager = list.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_home)
        // Five category pages, the first titled "全部". Page 2 must list only its own category, so
        // one item appears there and the other does not.
        until { pager.adapter?.count == 5 }
        assertEquals("全部", pager.adapter!!.getPageTitle(0))
        val all = pager.getChildAt(0).findViewById<View>(R.id.rv)
        until { texts(all).contains("巴西冻牛肉") && texts(all).contains("阿根廷牛腱") }
        // Switching pages and advancing 600 ms lets the pager create page 2's view and start its
        // request.
        pager.currentItem = 2
        Screen.advance(600)
        val page2 = pager.getChildAt(2).findViewById<View>(R.id.rv)
        until { texts(page2).contains("阿根廷牛腱") }
        assertTrue(!texts(page2).contains("巴西冻牛肉"))
    }

    @Test
    fun callingAFollowedGoodsNeedsRealName() {
        server.goods.byId("1").followers.add("2")
        val rows = attention().first.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        until { texts(rows).contains("巴西冻牛肉") }
        Screen.advance(600)
        // Clicking call on the first followed row is refused with a toast asking for real-name
        // verification.
        rows.getChildAt(0).findViewById<View>(R.id.tv_call).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请先完成实名认证" }
    }

    @Test
    fun aSellerWithoutAFollowFlagSendsNothingAndLeavesNoLoading() {
        // The bean has an id and a follower count but no follow flag. The test expects the click
        // to send nothing, show no loading dialog, and leave the label as "关注".
        val bean = ImpressBean().apply { id = "1"; follow_count = "0" }
        val intent = Intent(RuntimeEnvironment.getApplication(), SellersListActivtiy::class.java).putExtra("sellers", "1").putExtra("bean", bean)
        val list = Robolectric.buildActivity(SellersListActivtiy::class.java, intent).setup().get()
        until { list.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_home).adapter?.count == 5 }
        list.click(R.id.tv_attention)
        Screen.advance(600)
        assertNull(LoadingDialogManager.getInstance().dialog)
        assertEquals("关注", list.text(R.id.tv_attention))
    }
}
