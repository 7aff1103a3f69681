/*
 * Runs the splash screen. It requests runtime permissions, closes early when it is not the task
 * root or was only brought to the front, and otherwise asks UpdateManager for version info. A
 * missing or matching version, a hidden or declined update, or a missing download link all lead to
 * goHome. goHome waits out a one-second animation, then routes to the home screen and finishes. An
 * event-bus event can also trigger goHome, so registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.valdato.modulemain.ui.startpage

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.UpdateBean
import com.valdato.modulecommon.utils.update.UpdateProgressDialog
import com.valdato.modulemain.R
import app.common.UpdateManager
import widget.popup.DialogUtils
import app.event.Event
import app.util.AppUtils
import app.util.EventBusHelper
import app.util.StringUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.startpage_activity.*

@Route(path = "/main/StartPageActivity")
class StartPageActivity : BaseActivity() {

    override fun getNaviteColor(): Int = Color.TRANSPARENT

    override fun getContentLayoutId(): Int = R.layout.startpage_activity


    // An alpha animation from full opacity to full opacity, so it changes nothing visible and only
    // acts as a one-second timer for goHome.
    private var welcomeAnimation: AlphaAnimation? = null
    // Decided in checkUpdate: always true for upgradeType 1, and otherwise based on the stored
    // no-remind time.
    var isShowUpdate: Boolean = false
    private var updateDialog : Dialog?=null


    @SuppressLint("CheckResult")
    fun requestPermissions() {
        // Permission results only go to the logger; startup continues whether or not they are
        // granted.
        RxPermissions(this)
            .request(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe(PermissionResultCallback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        requestPermissions()
        welcomeAnimation = AlphaAnimation(1f, 1f)
        welcomeAnimation?.duration = 1000
        // When another activity already sits below this one in the task, the splash closes without
        // checking for updates.
        if (!isTaskRoot) {
            finish()
            return
        }
        // Also closes when the launch only brought an existing task to the front.
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        checkUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The update dialog is dismissed whenever the activity is destroyed, including when it
        // is recreated for a configuration change.
        updateDialog?.dismiss()
        EventBusHelper.unregister(this)
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // Only the event whose action equals this exact string is handled; all other events are
        // ignored.
        when (event?.action) {
            "0x1088" -> goHome()
        }
    }

    fun goHome() {
        // Navigation happens in onAnimationEnd, one second after the call, and then the splash
        // finishes so Back does not return to it.
        welcomeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                ARouter.getInstance().build("/main/HomeActivity").navigation()
                finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        main_welcome_layout.startAnimation(welcomeAnimation)
    }


    fun checkUpdate() {
        UpdateManager.getInstance(this).checkUpdateVersion(this, object : UpdateManager.UpdateValueListener {
            @SuppressLint("CheckResult")
            override fun callUpdateValue(update: UpdateBean?) {
                // A null response or an empty version code is treated as no update.
                if (update == null || StringUtils.isEmpty(update.versionCode)) {
                    goHome()
                } else if (!TextUtils.equals(update.versionCode, AppUtils.getVersionName(this@StartPageActivity))) {
                    this@StartPageActivity.isShowUpdate = if (update.upgradeType == 1) {
                        true
                    } else {
                        val isRemind = mSPUtils.getString("noremind")
                        // The stored value is a millisecond timestamp; 7*24*3600*1000 is
                        // 604,800,000 ms, seven days, which fits in an Int. For example, a value
                        // stored 8 days ago is older than now minus 7 days, so the dialog shows
                        // again, while one stored 2 days ago keeps it hidden.
                        isRemind == null || isRemind.toLong() <= System.currentTimeMillis() - 7 * 24 * 3600 * 1000
                    }
                    Log.d("dev", "update.versionCode==" + update.versionCode)
                    Log.d("dev", "isShowUpdate==$isShowUpdate")
                    if (isShowUpdate) {
                        this@StartPageActivity.updateDialog = DialogUtils.showUpdateVersionDialog(this@StartPageActivity, update.upgradeType!!
                            , update.updatedMessage, update.versionCode!!, DialogInterface.OnClickListener { _, i ->
                                if (!StringUtils.isEmpty(update.downAddress)) {
                                    // Permissions are requested again before downloading; a
                                    // refusal falls through to goHome.
                                    RxPermissions(this@StartPageActivity)
                                        .request(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                                            Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(Consumer<Boolean> { it ->
                                            if (it) {
                                                // i is the clicked dialog button. LATER goes home,
                                                // while UPDATE_NOW and any other value start the
                                                // download from downAddress.
                                                when (i) {
                                                    DialogUtils.UPDATE_NOW -> UpdateProgressDialog(this@StartPageActivity).start(update.downAddress!!)
                                                    DialogUtils.LATER -> goHome()
                                                    else -> UpdateProgressDialog(this@StartPageActivity).start(update.downAddress!!)
                                                }
                                            } else {
                                                goHome()
                                            }
                                        })
                                } else {
                                    // With no download address, a click shows a toast and
                                    // startup continues.
                                    Toast.makeText(this@StartPageActivity, "暂时没有下载链接，请移步应用市场进行下载", Toast.LENGTH_SHORT).show()
                                    goHome()
                                }
                            })
                    } else {
                        goHome()
                    }
                } else {
                    goHome()
                }
            }
        })
    }

    object PermissionResultCallback : Consumer<Boolean> {
        /**
         * RxPermissions emits true only if every requested permission was granted.
         */
        override fun accept(granted: Boolean) {
            if (granted) {
                Logger.e("授权成功")
            } else {
                Logger.e("权限获取失败")
            }
        }
    }
}
