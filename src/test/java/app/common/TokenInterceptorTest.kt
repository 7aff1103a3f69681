/*
 * Runs the app against a stub server whose session clock the test can move forward, to see what a
 * lapsed access token does. inviteScreenAfter logs in, waits for the Mine tab to show the
 * username, then advances the server's sessions before tapping the invite entry. The invite
 * screen's request is therefore the first to meet the old token. After three hours the invite code
 * still arrives; after 31 days home finishes and the login opens. The last test sends two requests
 * at once after the lapse and expects both answered, with home still open.
 */
package app.common

import android.widget.RadioButton
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.attention.AttentionFragment
import com.valdato.modulemain.ui.friend.FriendCodeActivtiy
import com.valdato.modulemain.ui.main.HomeActivity
import com.valdato.moduleuser.login.mvp.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screen
import start.StubServerRule
import start.click
import start.text

/** An expired access token is refreshed once and the request retried; a refused refresh leads to the login. */
@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /** Logs in, leaves the server's clock the given time later and opens the invite screen from the Mine tab. */
    private fun inviteScreenAfter(seconds: Long): Pair<HomeActivity, FriendCodeActivtiy> {
        Screen.logIn("zhangsan", "abc12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbMine).performClick()
        // Waiting for the username means the profile request has already been answered before the
        // clock moves.
        assertTrue(Screen.waitFor({ home.text(R.id.tv_username) == "zhangsan" }, 10000))
        server.sessions.advance(seconds)
        home.click(R.id.llyt_friend)
        // The click only records an intent; building FriendCodeActivtiy from it runs the screen as
        // the app asked for it.
        val intent = shadowOf(home.application).nextStartedActivity
        return home to Robolectric.buildActivity(FriendCodeActivtiy::class.java, intent).setup().get()
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestSucceeds() {
        // 3 * 3600 = 10,800 seconds, three hours.
        val (_, invite) = inviteScreenAfter(3 * 3600)
        assertTrue(Screen.waitFor({ invite.text(R.id.tv_code) == "YQ000001" }, 10000))
    }

    @Test
    fun refusedRefreshOpensTheLogin() {
        // 31 * 24 * 3600 = 2,678,400 seconds, 31 days.
        val (home, _) = inviteScreenAfter(31L * 24 * 3600)
        assertTrue(Screen.waitFor({ home.isFinishing }, 10000))
        assertEquals(LoginActivity::class.java.name, shadowOf(home.application).nextStartedActivity.component?.className)
    }

    @Test
    fun twoRequestsAtOnceAfterTheTokenLapsedAreBothAnsweredAndTheUserStaysLoggedIn() {
        // Gives account "2" a followed goods, so the goods page has a row to show while the store
        // page stays empty.
        server.goods.byId("1").followers.add("2")
        Screen.logIn("lisi", "abc12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        server.sessions.advance(3 * 3600)
        home.findViewById<RadioButton>(R.id.rbAttention).performClick()
        Screen.advance(600)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<AttentionFragment>().single()
        assertTrue(Screen.waitFor({
            Screen.advance(16)
            // Both pages must have loaded within the same wait: the followed goods on one, the
            // empty message on the other.
            Screen.texts(tab.attenGoodFragment!!.requireView()).contains("巴西冻牛肉") &&
                Screen.texts(tab.attentionStoreFragment!!.requireView()).contains("暂无数据")
        }, 10000))
        Screen.advance(600)
        // Home must still be open after a further 600 ms, so neither answer led to the login.
        assertFalse(home.isFinishing)
    }
}
