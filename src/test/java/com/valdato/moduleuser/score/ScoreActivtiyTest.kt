/*
 * Logs in, opens the credit score screen and waits until three score records are listed and the
 * level label is set. It then checks one record text and that the score view shows 700.
 */
package com.valdato.moduleuser.score

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdato.moduleuser.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Screen
import start.StubServerRule

/** The credit score, its level word and the score records. */
@RunWith(RobolectricTestRunner::class)
class ScoreActivtiyTest {
    @get:Rule
    val backend = StubServerRule()

    @Test
    fun showsScoreLevelAndRecords() {
        Screen.logIn("zhangsan", "abc12345")
        val screen = Robolectric.buildActivity(ScoreActivtiy::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // The list and the level both arrive after the request, so one poll waits for both
        // together.
        assertTrue(Screen.waitFor({ rv.adapter!!.itemCount == 3 && screen.findViewById<TextView>(R.id.tv_score_level).text.toString() == "信用中等" }, 5000))
        // 100 ms more lets the rows lay out before their texts are read.
        Screen.advance(100)
        val texts = Screen.texts(rv)
        listOf("完成企业认证").forEach { assertTrue(it, texts.contains(it)) }
        assertTrue(Screen.texts(screen.findViewById(R.id.tvScore)).contains("700"))
    }
}
