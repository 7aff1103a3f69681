/*
 * Shows an about screen inside the shared base layout, titled "关于我们", with the app version read
 * through getVersionName and printed after the "版本:v" prefix.
 */
package com.valdato.modulemain.ui.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulemain.R
import app.util.getVersionName

@Route(path = "/home/AboutActivity")
class AboutActivity : BaseActivity() {
    override fun useBaseLayout(): Boolean = true
    override fun getNaviteColor(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int = R.layout.about_activity

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("关于我们")
        var tv_version: TextView = findViewById(R.id.tv_version)
        // If getVersionName returns "1.2", the text shown is "版本:v1.2".
        tv_version.text = "版本:v" + getVersionName(this)
    }
}
