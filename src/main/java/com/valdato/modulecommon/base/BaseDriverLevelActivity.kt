/*
 * Builds the shared base screen and an optional driver picker on top of it. When useBaseLayout is
 * true, onCreate wraps the subclass layout in a common frame with a navigation bar;
 * hasDriverLevelPop then adds a dropdown list of DriverLevel items. The driver list comes from
 * DriverSingleton when it is already filled, and otherwise from a network request; both paths end
 * in onLevelsLoaded. onLevelsLoaded marks the driver stored in the DbDriver row for the current
 * user, falling back to the first entry. Picking a driver writes that row back, and onResume
 * re-reads it when shouldRefreshLevel is true.
 */
package com.valdato.modulecommon.base

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.LevelDataCallback
import app.session.AppConstants
import app.common.NotificationUtils
import app.event.Event
import app.common.AppManager
import app.util.EventBusHelper
import app.util.clickN
import app.util.emptyValue
import app.util.getInputMethodManager
import app.util.gone
import app.util.isVisible
import app.util.textWatcher
import app.util.visible
import app.util.StringUtils
import app.network.JsonCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.DriverLevel
import com.valdato.modulecommon.entity.DriverSingleton
import com.valdato.modulecommon.ui.levelpop.DriverLevelAdapter
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulecommon.widget.EmptyView
import com.valdato.modulecommon.widget.actionbar.NavigationBar
import com.valdato.modulecommon.widget.clearedit.ClearEditText
import com.valdato.moduledatabase.DbDriver
import com.valdato.moduledatabase.DbDriver_
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.moduledatabase.User_
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.modulesystem.provider.CommonContentProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  Activity基类
 */
abstract class BaseDriverLevelActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything else reads it; because it is lateinit, any access
     * before onCreate throws.
     */
    lateinit var mSPUtils: SPUtils
    private var emptyView: EmptyView? = null
    var mNavigationBar: NavigationBar? = null
    /**
     * Inflated only when both useBaseLayout and hasDriverLevelPop are true; otherwise it stays
     * null and the dropdown null checks skip their work.
     */
    private var levelPopView: View? = null
    private var levelNameView: TextView? = null
    private var levelUpDownIcon: ImageView? = null
    private var levelRecyclerView: RecyclerView? = null
    private var searchEditText: ClearEditText? = null
    /**
     * The User row whose user_id matches the id stored in SPUtils, looked up once in onCreate;
     * when it is null, saving, resume refresh and onLevelsLoaded all return early.
     */
    private var userInfo: User? = null
    private var levelDataListener: LevelDataCallback<DriverLevel?>? = null
    /**
     * Backing list of the adapter, so it is refilled with clear and addAll rather than replaced,
     * keeping the adapter pointed at the same instance.
     */
    private var levelList: MutableList<DriverLevel> = ArrayList()
    /**
     * Full unfiltered list; the search filter and the blank-query restore both read from it.
     */
    private var allLevelList: MutableList<DriverLevel> = ArrayList()
    /**
     * Created on first use and shares the levelList instance, so changes to levelList appear after
     * notifyDataSetChanged.
     */
    private val levelAdapter: DriverLevelAdapter by lazy { DriverLevelAdapter(R.layout.item_expandable_child, levelList) }

    /**
     * Upsert keyed by the user id as a string, which keeps one DbDriver row per user. A null level
     * writes null into every driver field, and a null userInfo writes nothing.
     */
    fun saveDriverLevel(level: DriverLevel?) {
        if (userInfo != null) {
            val dbDriver = ObjectBox.boxStore.boxFor(DbDriver::class.java).query()
                .equal(DbDriver_.uuId, userInfo!!.user_id.toString())
                .build().use { it.findFirst() }
            if (dbDriver != null) {
                dbDriver.uuId = userInfo!!.user_id.toString()
                dbDriver.driverId = level?.driverId
                dbDriver.driverName = level?.driverName
                dbDriver.lineId = level?.lineId
                dbDriver.mobile = level?.mobile
                dbDriver.workNo = level?.workNo
                ObjectBox.boxStore.boxFor(DbDriver::class.java).put(dbDriver)
            } else {
                val dbDriverInfo = DbDriver()
                dbDriverInfo.uuId = userInfo!!.user_id.toString()
                dbDriverInfo.driverId = level?.driverId
                dbDriverInfo.driverName = level?.driverName
                dbDriverInfo.lineId = level?.lineId
                dbDriverInfo.mobile = level?.mobile
                dbDriverInfo.workNo = level?.workNo
                ObjectBox.boxStore.boxFor(DbDriver::class.java).put(dbDriverInfo)
            }
        }
    }

    /**
     * Needs levelPopView already inflated and added to the root, which onCreate does just before
     * this call; the dropdown starts hidden.
     */
    protected fun initLevelPop() {
        //初始化各个控件
        levelPopView?.gone()
        levelRecyclerView = levelPopView?.findViewById(R.id.rvLevel)
        val llLevel = levelPopView?.findViewById<LinearLayout>(R.id.llLevel)
        val llLevelContent = levelPopView?.findViewById<LinearLayout>(R.id.llLevelContent)
        searchEditText = levelPopView?.findViewById(R.id.edSearchKeyWord)
        searchEditText?.hint = "搜索驾驶员"
        levelRecyclerView?.setLayoutManager(LinearLayoutManager(this))
        levelRecyclerView?.setAdapter(levelAdapter)
        // On selection this updates the title, tells the listener, closes the dropdown, marks the
        // chosen driverId in the adapter and persists it, so onResume and later onLevelsLoaded
        // calls reselect it.
        levelAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val level = adapter.getItem(position) as DriverLevel?
                if (levelNameView != null) {
                    levelNameView!!.text = StringUtils.isEmptyStr(level?.driverName, "")
                }
                if (levelDataListener != null) {
                    levelDataListener!!.onResponeLevelData(level)
                }
                if (levelPopView != null) {
                    levelPopView!!.gone()
                }
                levelAdapter.refreshData(level?.driverId)
                adapter.notifyDataSetChanged()

                //保存选中的驾驶员信息
                saveDriverLevel(level)
            }
        })
        if (searchEditText != null) {
            searchEditText!!.textWatcher {
                // Each change rebuilds levelList from allLevelList with a case-sensitive substring
                // match. For example, with names "Li Ming", "Wang Li" and "Zhao", typing "Li"
                // keeps the first two. A blank query restores everything and reselects the stored
                // driver.
                onTextChanged { text, start, before, count ->
                    levelList.clear()
                    if (text != null && !text.isBlank()) {
                        val filterList = ArrayList<DriverLevel>()
                        for (level in allLevelList) {
                            if (!StringUtils.isEmpty(level.driverName) && level.driverName!!.contains(
                                    text
                                )
                            ) {
                                filterList.add(level)
                            }
                        }
                        levelList.addAll(filterList)
                        levelAdapter.notifyDataSetChanged()
                    } else {
                        levelList.addAll(allLevelList)
                        if (userInfo != null) {
                            val driver = ObjectBox.boxStore.boxFor(DbDriver::class.java)
                                .query().equal(DbDriver_.uuId, userInfo!!.user_id.toString()).build()
                                .use { it.findFirst() }
                            if (driver != null) {
                                levelAdapter.refreshData(driver.driverId)
                                val layoutManager =
                                    levelRecyclerView?.layoutManager as LinearLayoutManager
                                // The index taken from allLevelList is valid for the shown list,
                                // because levelList was just refilled from allLevelList in the
                                // same order.
                                val index = allLevelList.indexOfFirst { it.driverId == driver.driverId }
                                layoutManager.scrollToPositionWithOffset(index, 0)
                            } else {
                                // With no stored row for this user, the first driver is marked but
                                // not saved.
                                val level = allLevelList.firstOrNull()
                                levelAdapter.refreshData(level?.driverId)
                            }
                        }
                        levelAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        if (levelPopView != null) {
            // A tap on the dropdown's own area toggles it too; since it is open, that closes it
            // and flips the arrow back down.
            levelPopView!!.clickN {
                if (levelPopView != null) {
                    if (levelPopView!!.isVisible()) {
                        levelPopView!!.gone()
                        levelUpDownIcon?.setImageResource(R.mipmap.icon_down)
                        levelPopView!!.setAnimation(AnimationUtils.loadAnimation(this, R.anim.mask_out))
                    } else {
                        levelPopView!!.visible()
                        levelUpDownIcon?.setImageResource(R.mipmap.icon_up)
                        levelPopView!!.setAnimation(AnimationUtils.loadAnimation(this, R.anim.mask_in))
                    }
                }
            }
        }
    }

    private fun initNavigationBar() {
        //  导航栏添加事件
        mNavigationBar = findViewById<View>(R.id.navigationBar) as NavigationBar?
        if (mNavigationBar != null) {
            mNavigationBar!!.setCenterView(
                layoutInflater
                    .inflate(R.layout.navigationbar_line_center_layout, null)
            )
        }
        levelNameView = mNavigationBar?.findViewById<View>(R.id.tv_navi_leve) as TextView?
        levelUpDownIcon = mNavigationBar?.findViewById<View>(R.id.iv_navi_updown) as ImageView?
        if (mNavigationBar != null) {
            // Tapping the center title toggles the dropdown, with an up arrow while it is open and
            // a down arrow while it is closed.
            mNavigationBar!!.centerView?.clickN {

                if (levelPopView != null) {
                    if (levelPopView!!.isVisible()) {
                        levelPopView!!.gone()
                        levelUpDownIcon?.setImageResource(R.mipmap.icon_down)
                        levelPopView!!.setAnimation(AnimationUtils.loadAnimation(this, R.anim.mask_out))
                    } else {
                        levelPopView!!.visible()
                        levelUpDownIcon?.setImageResource(R.mipmap.icon_up)
                        levelPopView!!.setAnimation(AnimationUtils.loadAnimation(this, R.anim.mask_in))
                    }
                }
            }
        }
    }

    open fun getEmptyView(): EmptyView? {
        // The ViewStub with id empty is inflated once and cached. After inflation the stub is
        // removed from the hierarchy, so a fresh lookup would no longer find it. The result is
        // null when the layout has no such stub.
        if (emptyView == null) {
            val vs: View? = findViewById(R.id.empty)
            if (vs != null && vs is ViewStub) {
                emptyView = vs.inflate() as EmptyView
            }
        }
        return emptyView
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. When the focused view is an EditText and the touch falls
        // outside it, the keyboard is hidden, and the event still reaches super, so the tap is not
        // consumed.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isOutsideEditText(view, ev) && view != null) {
                //隐藏键盘
                val token = view.windowToken
                hideKeyboard(token)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    protected open fun loadDriverLevels() {
        // A response with result true passes data to onLevelsLoaded; result false shows a retry
        // toast; a request error shows the exception message.
        OkGo.get<BaseResponse<List<DriverLevel>>>(" /v2_5/dispatchapp/basedata/getBusinessDriversByLinePermission")
                .execute(object :
                        JsonCallback<BaseResponse<List<DriverLevel>>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<List<DriverLevel>>>?) {
                        super.onError(response)

                        showShortMessage(response?.exception?.message)
                    }
                    override fun onSuccess(response: Response<BaseResponse<List<DriverLevel>>>?) {
                        if (response != null) {
                            if (response.body()!!.result) {
                                onLevelsLoaded(response.body().data)
                            } else {
                                Toast.makeText(this@BaseDriverLevelActivity, "未获取到数据，请稍后重试", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
    }
    /**
     * 隐藏emptyView
     */
    open fun hideEmpty() {
        // Returns when the layout has no empty stub; the click listener is cleared along with
        // hiding.
        if (getEmptyView() == null) {
            return
        }
        getEmptyView()?.visibility = View.GONE
        getEmptyView()?.setOnClickListener(null)
    }
    /**
     * 是否添加导航栏
     */
    open fun useBaseLayout(): Boolean {
        // When true, onCreate inflates activity_base, adds contentLayoutId into fl_content, and
        // sets up the navigation bar; the dropdown exists only on this path.
        return false
    }
    /**
     * 获取内容子布局的Id
     */
    abstract val contentLayoutId: Int

    /**
     * 是否注册Eventbus,是:重写此方法并返回true
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * 是否需要显示驾驶员下拉菜单
     */
    open fun hasDriverLevelPop():Boolean {
        // When true, onCreate also loads the driver list, whether or not the base layout and
        // dropdown exist.
        return false
    }
    /**
     * 是否需要更新驾驶员信息并更新列表
     */
    open fun shouldRefreshLevel():Boolean {
        // When true, each onResume re-reads the stored driver and reselects it in the title,
        // adapter and listener.
        return false
    }
    /**
     * 状态栏样式 0 白色状态栏 图标黑色，1 透明
     * 2 透明背景黑色字体 ，3 白色图标，4 全屏黑色字体
     */
    abstract val naviteColor: Int

    /**
     * 初始化一些基础数据
     */
    protected open fun initData() {}

    /**
     * 初始化控件View
     */
    abstract fun initView(savedInstanceState: Bundle?)
    /**
     * Main-thread subscriber with an empty default body; it receives events only for instances
     * registered through isEventBusEnabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: Event<Any>?) {}
    /**
     * initData and initView run before the driver list loads, so a listener set there is already
     * in place when onLevelsLoaded reports the selection, which can happen synchronously on the
     * cached path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mSPUtils = SPUtils(CommonContentProvider.appContext)
        // The stored user id is read as a string and matched against User_.user_id; the first
        // match, or null, becomes userInfo.
        userInfo = ObjectBox.boxStore.boxFor(User::class.java).query()
            .equal(User_.user_id, mSPUtils.getString(AppConstants.USER_ID)).build().use { it.findFirst() }
        //  初始化Activity统一管理
        AppManager.getInstance().addActivity(this)
        if (useBaseLayout()) {
            setContentView(R.layout.activity_base)
            val rootView = findViewById<ViewGroup>(R.id.fl_content)
            rootView.addView(layoutInflater.inflate(contentLayoutId, null))
            initNavigationBar()
            if (hasDriverLevelPop()) {
                levelPopView = layoutInflater.inflate(R.layout.layout_drivervehicle_level_pop, null)
                rootView.addView(levelPopView)
                // Runs after initNavigationBar, so levelUpDownIcon already exists when the
                // dropdown's own click handler flips the arrow.
                initLevelPop()
            }
        } else {
            setContentView(contentLayoutId)
        }
        initData()
        initView(savedInstanceState)
        setStatusBarStyle(naviteColor)
        if (isEventBusEnabled()) {
            EventBusHelper.register(this)
        }
        if (hasDriverLevelPop()) {
            // A non-empty cached list skips the network request; onLevelsLoaded fills this cache
            // after a fetch.
            val driverList = DriverSingleton.instance.driverList
            if (driverList != null && driverList.isNotEmpty()) {
                onLevelsLoaded(DriverSingleton.instance.driverList)
            } else {
                loadDriverLevels()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addActivity and register in onCreate, using the same isEventBusEnabled check
        // so unregister matches register.
        AppManager.getInstance().removeActivity(this)
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate. While a fetch is still pending, allLevelList is empty,
        // findCurrentLevel returns null, and the listener receives null.
        if (shouldRefreshLevel()) {
            if (userInfo == null) return
            val driver = ObjectBox.boxStore.boxFor(DbDriver::class.java).query()
                .equal(DbDriver_.uuId, userInfo!!.user_id.toString()).build().use { it.findFirst() }
            if (driver == null) return
            val level = findCurrentLevel(driver, allLevelList)
            levelNameView?.text = String.emptyValue(level?.driverName)
            levelAdapter.refreshData(level?.driverId)
            val layoutManager = levelRecyclerView?.layoutManager as LinearLayoutManager
            val index = allLevelList.indexOfFirst { it.driverId == level?.driverId }
            layoutManager.scrollToPositionWithOffset(index, 0)
            levelAdapter.notifyDataSetChanged()
            if (levelDataListener != null) {
                levelDataListener!!.onResponeLevelData(level)
            }
        }
    }

    open fun setOnLevelDataListener(levelDataListener: LevelDataCallback<DriverLevel?>) {
        // Holds a single listener; each call replaces the previous one.
        this.levelDataListener = levelDataListener
    }
    /**
     * 显示emptyView
     */
    open fun showEmpty(iconResId: Int, emptyTextContent: String?) {
        // Does nothing when the layout has no empty stub.
        if (getEmptyView() == null) {
            return
        }
        getEmptyView()?.showEmpty(iconResId, emptyTextContent)
        getEmptyView()?.visibility = View.VISIBLE
    }

    /**
     * 显示异常错误页面
     */
    open fun showError(
        emptyImageDrawable: Int,
        errorButtonText: String?,
        onClickListener: View.OnClickListener?
    ) {
        // errorButtonText is asserted non-null with !!, so a null value throws once an empty view
        // exists.
        if (getEmptyView() == null) {
            return
        }
        getEmptyView()?.visibility = View.VISIBLE
        getEmptyView()?.showError(emptyImageDrawable, errorButtonText!!, onClickListener)
    }

    fun showShortMessage(message: String?) {
        // A null message is passed straight to Toast.makeText.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * 判断触摸位置是否在输入框外
     */
    private fun isOutsideEditText(view: View?, event: MotionEvent): Boolean {
        // The comparison uses screen coordinates on both sides, rawX and rawY against
        // getLocationOnScreen. For example, an EditText at (100, 200) sized 300 by 80 spans x 100
        // to 400 and y 200 to 280, so a touch at rawX 50 counts as outside. Edge points count as
        // inside, and any focus that is not an EditText returns false.
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            //判断触摸位置是否在输入框外
            return (event.rawX < left || event.rawX > right
                    || event.rawY < top || event.rawY > bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im: InputMethodManager? = getInputMethodManager()
            if (im != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    protected fun onLevelsLoaded(list: List<DriverLevel>?) {
        // Both lists are cleared before the early returns, so a null user, a null list or an empty
        // list leaves nothing listed. Only the empty case shows a toast.
        allLevelList.clear()
        levelList.clear()
        if (userInfo == null) return
        val driver = ObjectBox.boxStore.boxFor(DbDriver::class.java).query()
            .equal(DbDriver_.uuId, userInfo!!.user_id.toString()).build().use { it.findFirst() }
        if (list == null || list.isEmpty()) {
            Toast.makeText(this@BaseDriverLevelActivity, "未获取到数据，请稍后重试", Toast.LENGTH_SHORT)
                .show()
            return
        }
        for (level in list) {
            allLevelList.add(level)
            levelList.add(level)
        }
        val level = findCurrentLevel(driver, allLevelList)
        levelNameView?.text = String.emptyValue(level?.driverName)
        levelAdapter.refreshData(level?.driverId)
        val layoutManager = levelRecyclerView?.layoutManager as LinearLayoutManager
        val index = allLevelList.indexOfFirst { it.driverId == level?.driverId }
        layoutManager.scrollToPositionWithOffset(index, 0)
        levelAdapter.notifyDataSetChanged()
        // Caches the loaded list so later activities with the dropdown skip the request in
        // onCreate.
        DriverSingleton.instance.driverList = allLevelList

        levelDataListener?.onResponeLevelData(level);
    }

    /**
     * Returns the entry whose driverId matches the stored row, or else the first entry. For
     * example, with levels A (id 5) and B (id 9), a stored id of 9 returns B; a stored id of 7 or
     * a null row returns A; an empty or null list returns null.
     */
    fun findCurrentLevel(driver: DbDriver?, levels: List<DriverLevel>?): DriverLevel? {
        if (levels == null || levels.isEmpty()) {
            return null
        }
        if (driver != null) {
            val level = levels.firstOrNull{ it.driverId == driver.driverId}
            if (level != null) {
                return level
            }
        }
        //如果没有找到当前正在进行 的驾驶员，那么使用默认的驾驶员
        return levels.get(0)
    }

    protected fun setStatusBarStyle(native_color: Int) {
        // Codes 0 to 4 map to preset bar styles, and any other value changes nothing. Each branch
        // applies its settings only when init is called at the end.
        when (native_color) {
            0 -> {
                //默认配置;
                val bar = ImmersionBar.with(this)
                // White status bar with dark icons, fitted to system windows and not full screen.
                bar.statusBarColor(R.color.white)
                bar.fitsSystemWindows(true)
                bar.transparentNavigationBar()
                bar.navigationBarDarkIcon(true)
                bar.statusBarDarkFont(true)
                bar.fullScreen(false)
                bar.init()
            }
            1 -> {
                //顶部透明状态栏+全屏;
                val bar = ImmersionBar.with(this)
                // Transparent status and navigation bars with full-screen content and default icon
                // colors.
                bar.transparentStatusBar()
                bar.transparentNavigationBar()
                bar.fullScreen(true)
                bar.init()
            }
            2 -> {
                //沉浸式 (透明状态栏+透明导航栏 黑色字体)
                val bar = ImmersionBar.with(this)
                bar.transparentStatusBar()
                bar.transparentNavigationBar()
                bar.fullScreen(true)
                bar.statusBarDarkFont(true)
                bar.init()
            }
            3 -> {
                //白色状态栏图标+白色导航栏;
                val bar1 = ImmersionBar.with(this)
                // Light status icons with a white navigation bar and dark navigation icons; the
                // status bar color is left unchanged.
                bar1.statusBarDarkFont(false)
                bar1.navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                bar1.init()
            }
            4 -> {
                //全屏+黑色字体
                val bar4 = ImmersionBar.with(this)
                // Full screen with dark status bar icons, leaving the bar colors as they are.
                bar4.statusBarDarkFont(true)
                bar4.fullScreen(true)
                bar4.init()
            }
            else -> {}
        }
    }

}
