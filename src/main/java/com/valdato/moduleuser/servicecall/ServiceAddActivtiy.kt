/*
 * Screen opened through the ARouter path below; when created it sets its navigation title, shows
 * an empty-state image with a message, then calls setupViews, and useBaseLayout returns true.
 */
package com.valdato.moduleuser.servicecall

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.moduleuser.R

@Route(path = "/user/ServiceAddActivtiy")
class ServiceAddActivtiy : BaseActivity() {

    /**
     * Uses the same content layout as ServiceCallActivtiy.
     */
    override fun getContentLayoutId() = R.layout.activity_servicecall

    override fun getNaviteColor() = 0

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("增值服务")
        showEmpty(R.mipmap.ic_empty_doing, "程序猿正在加班加点开发中")
        setupViews()
    }

    fun setupViews() {

    }

    override fun useBaseLayout() = true

}
