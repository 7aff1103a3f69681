package com.valdato.moduleuser.feedback

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.moduleuser.R
import com.valdato.moduleuser.feedback.feedbackfragment.view.FeedBackFragment
import com.valdato.moduleuser.feedback.feedbacklistfragment.view.FeedBackListFragment

@Route(path = "/user/MyFeedBackActivity")
class MyFeedBackActivity : BaseActivity() {

    private lateinit var feedBackFragment:FeedBackFragment


    override fun getContentLayoutId(): Int {
        return R.layout.myfeedback_activity
    }


    /**
     * The screen sets its title and hosts FeedBackFragment in flContent, where the whole feedback
     * form and its submission live. The right icon shows the user's earlier feedback and its
     * replies over the form, kept on the back stack so back returns to the form as it was.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("意见反馈")
        val restored = supportFragmentManager.findFragmentByTag("FeedBackFragment") as? FeedBackFragment
        if (restored != null) {
            feedBackFragment = restored
        } else {
            feedBackFragment = FeedBackFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.flContent, feedBackFragment, "FeedBackFragment").commit()
        }
        mNavigationBar?.setRightIcon(R.mipmap.icon_feedbackreply, View.OnClickListener {
            // Only from the form: a tap over the list would stack a second one.
            if (!feedBackFragment.isHidden) {
                supportFragmentManager.beginTransaction().hide(feedBackFragment)
                    .add(R.id.flContent, FeedBackListFragment()).addToBackStack(null).commit()
            }
        })
    }


    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }


}
