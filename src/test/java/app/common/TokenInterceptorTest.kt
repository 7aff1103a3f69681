package app.common

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.friend.FriendCodeActivtiy
import com.valdato.modulemain.ui.main.HomeActivity
import com.valdato.moduleuser.login.mvp.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screen
import stubserver.StubServer

/** J39: an expired access token is refreshed once and the request retried; a refused refresh leads to the login. */
@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        AppManager.getInstance().finishAllActivity()
        Screen.installProviders()
        server = StubServer.start(0)
        System.setProperty("okgo.server", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    /** Logs in, leaves the server's clock the given time later and opens the invite screen from the Mine tab. */
    private fun inviteScreenAfter(seconds: Long): Pair<HomeActivity, FriendCodeActivtiy> {
        Screen.logIn("zhangsan", "abc12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbMine).performClick()
        assertTrue(Screen.waitFor({ home.findViewById<TextView>(R.id.tv_username).text.toString() == "zhangsan" }, 10000))
        server.sessions.advance(seconds)
        Screen.advance(600)
        home.findViewById<View>(R.id.llyt_friend).performClick()
        val intent = shadowOf(home.application).nextStartedActivity
        return home to Robolectric.buildActivity(FriendCodeActivtiy::class.java, intent).setup().get()
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestSucceeds() {
        val (_, invite) = inviteScreenAfter(3 * 3600)
        assertTrue(Screen.waitFor({ invite.findViewById<TextView>(R.id.tv_code).text.toString() == "YQ000001" }, 10000))
    }

    @Test
    fun refusedRefreshOpensTheLogin() {
        val (home, _) = inviteScreenAfter(31L * 24 * 3600)
        assertTrue(Screen.waitFor({ home.isFinishing }, 10000))
        assertEquals(LoginActivity::class.java.name, shadowOf(home.application).nextStartedActivity.component?.className)
    }
}
