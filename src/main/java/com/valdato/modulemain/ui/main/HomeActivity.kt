/*
 * Hosts a five-tab main screen in which a radio group swaps fragments inside one container by
 * showing and hiding them, so each tab keeps its state instead of being replaced. Each tab has an
 * index that serves as its saved-state key, its radio-button selector and the login tag: 0 home, 1
 * attention, 2 address book, 3 mine and 4 good. currentFragment and currentIndex record what is on
 * screen, and showFragment updates both after each switch. Tabs other than home need the logged-in
 * flag in preferences; without it a login dialog opens and the radio selection goes back to
 * currentIndex. Event-bus messages can change the index, log the user out or show text, and on
 * creation the screen requests permissions and copies map style assets.
 */
package com.valdato.modulemain.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.EventMessage
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.moduledatabase.DbToken
import com.valdato.moduledatabase.ObjectBox
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.attention.AttentionFragment
import com.valdato.modulemain.ui.fragment.book.AddressBookFragment
import com.valdato.modulemain.ui.fragment.good.GoodFragment
import com.valdato.modulemain.ui.fragment.home.HomeFragment
import com.valdato.modulemain.ui.fragment.mine.MineFragment
import app.session.AppConstants
import app.util.FileUtils
import app.event.Event
import app.common.AppManager
import app.util.StringUtils
import app.home.HomeModel
import app.home.HomePresenter
import app.home.HomePresenterImpl
import app.home.HomeView
import java.io.File
import java.io.FileOutputStream

/**
 * Registered with ARouter under this path, so other modules can open the screen by this string
 * without referencing the class.
 */
@Route(path = "/main/HomeActivity")
class HomeActivity : BaseMvpActivity<HomeView, HomeModel, HomePresenter>(), HomeView {

    /**
     * The fragment currently visible in the container. It is null until the first showFragment
     * call, which then only adds or shows and has nothing to hide.
     */
    private var currentFragment: Fragment? = null
    /**
     * Index of the tab on screen. It is 0 on a fresh start, so initFragments opens home, and the
     * login dialog uses it to restore the previous radio selection.
     */
    private var currentIndex: Int = 0
    /**
     * Cached tab fragments, kept so that hiding and showing reuses the same instances. The radio
     * listener creates any that are still null.
     */
    private var homeFragment: HomeFragment? = null
    private var goodFragment: GoodFragment? = null
    private var attentionFragment: AttentionFragment? = null
    private var addressBookFragment: AddressBookFragment? = null
    private var mineFragment: MineFragment? = null
    override var mPresenter: HomePresenter = HomePresenterImpl()

    override fun isEventBusEnabled(): Boolean = true

    override fun getNaviteColor(): Int = 3

    override fun getContentLayoutId(): Int = R.layout.home_activity

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager has already re-added the fragments, so they are
        // looked up by the index keys that onSaveInstanceState wrote instead of being created
        // again, which would stack duplicates in the container.
        if (savedInstanceState != null) {
            homeFragment = supportFragmentManager.getFragment(savedInstanceState, "0") as HomeFragment?
            goodFragment = supportFragmentManager.getFragment(savedInstanceState, "4") as GoodFragment?
            attentionFragment = supportFragmentManager.getFragment(savedInstanceState, "1") as AttentionFragment?
            addressBookFragment = supportFragmentManager.getFragment(savedInstanceState, "2") as AddressBookFragment?
            mineFragment = supportFragmentManager.getFragment(savedInstanceState, "3") as MineFragment?
            // The tab that was showing comes back shown, so it is the one that showFragment hides.
            currentFragment = listOfNotNull(homeFragment, goodFragment, attentionFragment, addressBookFragment, mineFragment).firstOrNull { !it.isHidden }
            // If home was the visible tab it equals currentFragment and showFragment returns
            // early; otherwise home is shown and the previously visible tab is hidden.
            showFragment(0, homeFragment!!)
        } else {
            initFragments()
        }
        requestPermissions()
        setupRadioGroup()
    }

    /**
     * Only EventMessage payloads are handled; any other data is left to the superclass call.
     */
    override fun onEventBus(msg: Event<Any>?) {
        super.onEventBus(msg)
        val event = msg?.data
        if (event is EventMessage) {
            // The first id only sets currentIndex without switching the fragment or the radio
            // button, so it changes where a cancelled login dialog returns the selection.
            when (event.id) {
                "0x1234" -> currentIndex = 0
                "0x109402" -> {
                    // Logout sequence: close every activity, drop the token type, access token and
                    // logged-in flag from preferences, delete all stored DbToken rows, cancel all
                    // in-flight OkGo requests, then open the login route.
                    AppManager.getInstance().finishAllActivity()
                    mSPUtils!!.remove(AppConstants.TOKEN_TYPE)
                    mSPUtils!!.remove(AppConstants.ACCESS_TOKEN)
                    mSPUtils!!.remove(AppConstants.USER_LOGGED)
                    val dDataBase = ObjectBox.boxStore.boxFor(DbToken::class.java)
                    dDataBase.removeAll()
                    OkGo.cancelAll(OkGo.getInstance().okHttpClient)
                    ARouter.getInstance().build("/user/LoginActivity").navigation()
                }
                "0x109403" -> {
                    // Shows the event title as a message, but only when it is not empty.
                    if (!StringUtils.isEmpty(event.title)) {
                        showMessage(event.title)
                    }
                }
            }
        }
    }

    /**
     * Back moves the whole task to the background instead of finishing, so this activity and its
     * fragments stay alive; returning true consumes the key. Every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            true
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The extra carries the tab index as text; for example "3" checks the mine button. The
        // radio listener then does the switch and the login check, but only if that button was not
        // already checked.
        if (intent.hasExtra("whichPage")) {
            val whichPage = intent.getStringExtra("whichPage")
            currentIndex = Integer.parseInt(whichPage)
            selectRadioButton(currentIndex)
        }
    }

    /**
     * Only fragments that are attached are saved. The keys are the tab indices that initView reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (homeFragment != null && homeFragment!!.isAdded)
            supportFragmentManager.putFragment(outState, "0", homeFragment!!)
        if (goodFragment != null && goodFragment!!.isAdded)
            supportFragmentManager.putFragment(outState, "4", goodFragment!!)
        if (attentionFragment != null && attentionFragment!!.isAdded)
            supportFragmentManager.putFragment(outState, "1", attentionFragment!!)
        if (addressBookFragment != null && addressBookFragment!!.isAdded)
            supportFragmentManager.putFragment(outState, "2", addressBookFragment!!)
        if (mineFragment != null && mineFragment!!.isAdded)
            supportFragmentManager.putFragment(outState, "3", mineFragment!!)
    }

    /**
     * Checks the home button rather than running the default restore; if that changes the
     * selection, the radio listener shows home.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        selectRadioButton(0)
    }

    /**
     * All five fragments are created up front, but only the one for currentIndex is added; the
     * others are added on their first selection.
     */
    private fun initFragments() {
        homeFragment = HomeFragment()
        goodFragment = GoodFragment()
        attentionFragment = AttentionFragment()
        addressBookFragment = AddressBookFragment()
        mineFragment = MineFragment()
        val fragment2 = getFragment2(currentIndex)
        if (fragment2 != null) {
            showFragment(currentIndex, fragment2)
        }
    }

    /**
     * Setting isChecked fires the radio group's listener only when the button was not already
     * checked. Indices outside 0–4 do nothing.
     */
    private fun selectRadioButton(index: Int) {
        when (index) {
            0 -> {
                val rbHome = findViewById<RadioButton>(R.id.rbHome)
                rbHome.isChecked = true
            }
            1 -> {
                val rbAttention = findViewById<RadioButton>(R.id.rbAttention)
                rbAttention.isChecked = true
            }
            2 -> {
                val rbBook = findViewById<RadioButton>(R.id.rbBook)
                rbBook.isChecked = true
            }
            3 -> {
                val rbMine = findViewById<RadioButton>(R.id.rbMine)
                rbMine.isChecked = true
            }
            4 -> {
                val rbGood = findViewById<RadioButton>(R.id.rbGood)
                rbGood.isChecked = true
            }
        }
    }

    // Returns the existing fragment for the index, or a new (unstored) one
    private fun getFragment2(index: Int): Fragment? {
        // Indices outside 0–4 fall back to home, the same as 0.
        return when (index) {
            0 -> homeFragment ?: HomeFragment()
            4 -> goodFragment ?: GoodFragment()
            1 -> attentionFragment ?: AttentionFragment()
            2 -> addressBookFragment ?: AddressBookFragment()
            3 -> mineFragment ?: MineFragment()
            else -> homeFragment ?: HomeFragment()
        }
    }

    private fun showFragment(index: Int, fragment: Fragment) {
        // Selecting the tab that is already visible commits nothing.
        if (fragment === currentFragment)
            return
        // A fragment that has not been added yet is added to the container; one already added is
        // only shown. The previous one is hidden, never removed. Example: going from home to mine
        // for the first time adds mine, hides home and sets currentIndex to 3.
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            if (fragment.isAdded) {
                transaction.show(fragment)
            } else {
                transaction.add(R.id.fragment_content, fragment)
            }
        } else {
            if (fragment.isAdded) {
                transaction.show(fragment)
                transaction.hide(currentFragment!!)
            } else {
                transaction.add(R.id.fragment_content, fragment)
                transaction.hide(currentFragment!!)
            }
        }
        // Allowing state loss lets a switch run after the state has been saved, where a plain
        // commit would throw. The fields below are updated at once even though the transaction
        // runs later.
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
        currentIndex = index
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions() {

        // With several permissions, RxPermissions emits a single boolean that is true only when
        // every one of them is granted.
        RxPermissions(this)
                .request("android.permission.CAMERA", "android.permission.INTERNET",
                        "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe { granted ->
                    if (granted) {
                        Logger.e("授权成功")
                        // Style files go into the app's external files directory and are copied
                        // only when they are missing, so later launches skip the copy.
                        val path = "${getExternalFilesDir(null)}/amapstyle/"
                        if (FileUtils.createOrExistsDir(path)) {
                            if (!FileUtils.isFileExists("$path/style.data")) {
                                copyAssets(this@HomeActivity, "style.data", "$path/style.data")
                            }

                            if (!FileUtils.isFileExists("$path/style_extra.data")) {
                                copyAssets(this@HomeActivity, "style_extra.data", "$path/style_extra.data")
                            }
                        }
                    } else {
                        showMessage("权限获取失败")
                    }
                }
    }

    private fun setupRadioGroup() {
        // Each button maps to its tab index; index stays 0 for home. For the login-gated tabs, a
        // false USER_LOGGED flag opens the dialog with that tab's index as the tag and returns
        // before showFragment, so the old fragment stays visible while the new button stays
        // checked until the dialog resets it.
        val rg = findViewById<RadioGroup>(R.id.rg)
        rg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                var fragment: BaseFragment? = null

                var index = 0 // 默认为首页
                when (checkedId) {
                    R.id.rbHome -> {
                        if (homeFragment == null) {
                            homeFragment = HomeFragment()
                        }
                        fragment = homeFragment
                    }

                    R.id.rbGood -> {
                        if (!mSPUtils!!.getBoolean(AppConstants.USER_LOGGED)) {
                            showLoginDialog("4")
                            return
                        }
                        index = 4
                        if (goodFragment == null) {
                            goodFragment = GoodFragment()
                        }
                        fragment = goodFragment
                    }

                    R.id.rbAttention -> {
                        if (!mSPUtils!!.getBoolean(AppConstants.USER_LOGGED)) {
                            showLoginDialog("1")
                            return
                        }
                        index = 1
                        if (attentionFragment == null) {
                            attentionFragment = AttentionFragment()
                        }
                        fragment = attentionFragment
                    }

                    R.id.rbBook -> {
                        if (!mSPUtils!!.getBoolean(AppConstants.USER_LOGGED)) {
                            showLoginDialog("2")
                            return
                        }
                        index = 2
                        if (addressBookFragment == null) {
                            addressBookFragment = AddressBookFragment()
                        }
                        fragment = addressBookFragment
                    }
                    R.id.rbMine -> {
                        if (!mSPUtils!!.getBoolean(AppConstants.USER_LOGGED)) {
                            showLoginDialog("3")
                            return
                        }
                        index = 3
                        if (mineFragment == null) {
                            mineFragment = MineFragment()
                        }
                        fragment = mineFragment
                    }
                }
                showFragment(index, fragment!!)
            }
        })
    }

    /**
     * The dialog cannot be closed by touching outside it, so one of its buttons must be used. Both
     * buttons re-check the button for currentIndex; that fragment is already currentFragment, so
     * showFragment makes no change. The positive button also passes the tab index to the login
     * route as "from".
     */
    private fun showLoginDialog(from: String) {
        val chooseDialog = ChooseDialog(this)
        chooseDialog.setContentText("浏览当前内容需登录!")
        chooseDialog.setCanceledOnTouchOutside(false)
        chooseDialog.setAnimationEnable(true)
        chooseDialog.setTitle("温馨提示")
        chooseDialog.setPositiveListener("去登录") { dialog ->
            ARouter.getInstance().build("/user/LoginActivity")
                    .withString("from", from)
                    .navigation()
            selectRadioButton(currentIndex)
            chooseDialog.dismiss()
        }
        chooseDialog.setNegativeListener("取消") { dialog ->
            chooseDialog.dismiss()
            selectRadioButton(currentIndex)
        }
        chooseDialog.show()

    }

    /**
     * Copies an asset path recursively. A non-empty listing means a directory: the target folders
     * are created and each child is copied in turn. An empty listing means a file, which is
     * streamed in 1024-byte chunks until read returns -1. Example: "style.data" lists nothing, so
     * it is copied straight to the target file.
     */
    fun copyAssets(context: Context, oldPath: String, newPath: String) {
        try {
            val fileNames = context.assets.list(oldPath)
            if (fileNames!!.size > 0) {  // 如果是目录
                val file = File(newPath)
                file.mkdirs()  // 如果文件夹不存在，则递归
                for (fileName in fileNames) {
                    copyAssets(context, "$oldPath/$fileName", "$newPath/$fileName")
                }
            } else {  // 如果是文件
                val `is` = context.assets.open(oldPath)
                val fos = FileOutputStream(File(newPath))
                val buffer = ByteArray(1024)
                var byteCount = 0
                while (true) {
                    byteCount = `is`.read(buffer)
                    if (byteCount == -1) {
                        break
                    }
                    fos.write(buffer, 0, byteCount)
                }
                fos.flush()
                `is`.close()
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object
}
