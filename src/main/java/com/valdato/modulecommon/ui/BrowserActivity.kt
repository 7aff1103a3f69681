/*
 * Activity shown with the activity_weburl layout. In initView it reads the "type" extra, which
 * defaults to 0. Only when type is 1 does it pass the "title" extra to StringUtils.isEmptyStr with
 * an empty fallback. getNaviteColor returns 0.
 */
package com.valdato.modulecommon.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.util.StringUtils
import com.valdato.modulecommon.R
import com.valdato.modulecommon.base.BaseActivity

class BrowserActivity : BaseActivity() {
    private var pageUrl = ""

    override fun getContentLayoutId(): Int {
        return R.layout.activity_weburl
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        intent.let {
            val type = it.getIntExtra("type", 0)
            if (type == 1) {
                StringUtils.isEmptyStr(it.getStringExtra("title"), "")
            }
        }
    }

    override fun getNaviteColor(): Int {
        return 0
    }
}
