/*
 * Screen opened through the ARouter path below; when created it sets its navigation title, then
 * runs setupHeader followed by setupFooter, and useBaseLayout returns true.
 */
package com.valdato.moduleuser.servicecall

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.moduleuser.R

@Route(path = "/user/ServiceCallActivtiy")
class ServiceCallActivtiy : BaseActivity() {

    /**
     * Shares this content layout with ServiceAddActivtiy.
     */
    override fun getContentLayoutId() = R.layout.activity_servicecall

    override fun getNaviteColor() = 0

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("联系客服")
        setupHeader()
        setupFooter()
    }

    fun setupHeader() {

    }

    fun setupFooter() {

    }

    override fun useBaseLayout() = true

}
