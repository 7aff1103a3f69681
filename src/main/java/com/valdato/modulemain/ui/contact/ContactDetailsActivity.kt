/*
 * Shows the details of one contact and lets the user open the dialer with that contact's mobile
 * number. The contact arrives as linkMan, which the matching injector reads from the intent extra
 * "LinkManBean". initView fills the initial and the text fields from linkMan. It wires the call
 * button only when linkMan is non-null; if linkMan is not set by then, only the initial is
 * cleared. Tapping call checks the mobile, requests the call and phone-state permissions through
 * RxPermissions, and on grant hands the number to callPhone.
 */
package com.valdato.modulemain.ui.contact

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.util.emptyLineValue
import app.util.emptyValue
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulemain.R
import com.orhanobut.logger.Logger
import app.util.StringUtils
import kotlin.jvm.JvmField

/**
 * The route path is how other modules open this screen; the "LinkManBean" extra supplied with it
 * is what fills linkMan.
 */
@Route(path = "/book/ContactDetailsActivity")
class ContactDetailsActivity : BaseActivity() {

    //通过ARouter传递参数
    @JvmField
    @Autowired(name = "LinkManBean")
    var linkMan: LinkManBean? = null

    override fun getNaviteColor(): Int {
        return 0x03
    }

    override fun getContentLayoutId(): Int = R.layout.contactdetails_activity

    override fun initView(savedInstanceState: Bundle?) {
        // Uses the topview placeholder to reserve status-bar space instead of drawing full screen.
        ImmersionBar.with(this)
            .statusBarView(R.id.topview)
            .fullScreen(false)
            .addTag("PicAndColor")
            .init()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        val tvLinkNameFirst = findViewById<TextView>(R.id.tvLinkNameFirst)
        // Shows the first character of the name, for example "Zhang" gives "Z"; a null or empty
        // name gives an empty string.
        tvLinkNameFirst.text = linkMan?.personName?.firstOrNull()?.toString() ?: ""

        if (linkMan != null) {
            findViewById<TextView>(R.id.tvContactsName).text = String.emptyValue(linkMan?.personName)
            findViewById<TextView>(R.id.tvContactsPhone).text = String.emptyValue(linkMan?.mobile)
            //职工号
            findViewById<TextView>(R.id.tvContactsWorkNo).text = String.emptyLineValue(linkMan?.workNo)
            //岗位归属
            findViewById<TextView>(R.id.tvContactsGroup).text = String.emptyValue(linkMan?.longName)
            findViewById<TextView>(R.id.tvContactsPostName).text = String.emptyLineValue(linkMan?.post)
            findViewById<ImageView>(R.id.ivCallPhone).setOnClickListener {
                // The mobile is checked before any permission prompt, so an empty number only
                // shows a toast and never asks for permissions.
                if (!StringUtils.isEmpty(linkMan?.mobile))
                    dialWithPermission()
                else
                    Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun dialWithPermission() {
        // With several permissions, request emits a single value that is true only when all of
        // them are granted.
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
            .subscribe { granted ->
                if (granted) {
                    Logger.e("授权成功")
                    // The mobile is read again here; if it is null by now, nothing happens.
                    linkMan?.mobile?.let { callPhone(it) }
                } else {
                    Toast.makeText(this, "权限获取失败", Toast.LENGTH_SHORT).show()
                }
            }
    }

    //调起拨号界面
    fun callPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        val call = Intent(Intent.ACTION_DIAL)
        val url = "tel:$phone"
        call.data = Uri.parse(url)
        startActivity(call)
    }

}
