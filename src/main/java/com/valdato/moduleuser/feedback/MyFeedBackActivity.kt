package com.valdato.moduleuser.feedback

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.moduleuser.R
import com.valdato.moduleuser.feedback.feedbackfragment.view.FeedBackFragment

@Route(path = "/user/MyFeedBackActivity")
class MyFeedBackActivity : BaseActivity() {

    private lateinit var feedBackFragment:FeedBackFragment


    override fun getContentLayoutId(): Int {
        return R.layout.myfeedback_activity
    }


    /**
     * The screen sets its title and hosts FeedBackFragment in flContent, where the whole feedback
     * form and its submission live.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("意见反馈")
        feedBackFragment = FeedBackFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, feedBackFragment).commit()
    }


    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }


}
