/*
 * Hosts four GoodListFragment pages in a ViewPager under a MagicIndicator tab strip, and each time
 * the view is set up it may ask the server which trades still await confirmation. initView runs
 * that check first, then builds the pages, binds the tabs, and wires the tv_news button. Pending
 * trades are loaded into dealStates and shown in a DealStatePopup. The popup's choices come back
 * through onBackData, which posts the new status and removes the answered item on success. An
 * ObjectBox DbPoup record keyed by today's date and the user id marks the check as done for the
 * day. A flag in mSPUtils, written from the event bus, decides whether tv_news opens the listing
 * screen or a verification prompt.
 */
package com.valdato.modulemain.ui.fragment.good

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.session.UserSession
import widget.popup.DealStatePopup
import app.common.DensityUtil
import app.common.NotificationUtils
import app.event.Event
import app.common.BackDataListener
import app.network.JsonCallback
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.DealStateBean
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.ui.adapter.FragmentAdapter
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.modulecommon.widget.LinePagerrGradientIndicator
import com.valdato.moduledatabase.DbManagerImpl
import com.valdato.moduledatabase.DbPoup
import com.valdato.moduledatabase.DbPoup_
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.modulemain.R
import com.valdato.modulenetwork.entity.BaseResponse
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.good_fragment.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/home/GoodFragment")
class GoodFragment : BaseFragment(), BackDataListener {


    /**
     * ARouter fills this from /user/userInfo. Every use below goes through ?., so without it the
     * user id passed on is null.
     */
    @JvmField
    @Autowired(name = "/user/userInfo")
    var userService: IUserService? = null

    /**
     * Created lazily by showDealPopup and reused across refreshes. onDestroyView dismisses it and
     * clears it, so the next view builds a new one anchored to the new tv_title.
     */
    private var dealPopup: DealStatePopup? = null


    /**
     * Page list handed to FragmentAdapter. Its order must match tabTitles, because tab index i
     * selects page i.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    private val tabTitles = mutableListOf("已上架", "已下架", "已成交", "已删除")   //tab 标题

    private lateinit var dealFragment: GoodListFragment
    private lateinit var deleteFragment: GoodListFragment
    private lateinit var soldOutFragment: GoodListFragment
    private lateinit var rackFragment: GoodListFragment

    /**
     * Backing list for the popup. refreshDealPopup refills this same instance in place, and
     * showDealPopup passes it to the popup only when it first creates the popup.
     */
    private var dealStates: MutableList<DealStateBean> = mutableListOf()

    /*是否今天已经提示过购销确认了*/
    private var dealCheckedToday = false


    override fun usesPrimaryRefreshHeader(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.good_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Status bar styling belongs to the whole window, so onHiddenChanged reapplies these same
        // settings whenever this fragment is shown again.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        // Runs before the pages are built. It starts a loading indicator that is hidden only by
        // the request callbacks or by the already-checked branch.
        checkDealConfirmation()
        initFragments()
        initIndicator()
        initNewsClick()
    }

    override fun initData() {

    }


    override fun onDestroyView() {
        // The popup is anchored to tv_title, which belongs to the view being destroyed, so the
        // popup is dismissed and dropped first.
        dealPopup?.dismiss()
        dealPopup = null
        super.onDestroyView()
    }

    /**
     * 数据回调，依据返回的type不同，实现不同操作
     * @param action Int
     * @param data T
     */
    override fun onBackData(action: Int, data: Any?) {
        // Actions arrive from the popup registered in showDealPopup, and data is the good id.
        // Action 39313 posts status "2" and 39314 posts status "1"; any other action is ignored.
        when (action) {
            39313 -> {
                Logger.e("未成交")
                updateGoodStatus("2", data.toString())
            }
            39314 -> {
                Logger.e("成交")
                val str = data.toString()
                updateGoodStatus("1", str)

            }
        }
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        val message = event?.data
        // Only an EventLoopMessage with id 419431 is handled. Its obj is cast to a nullable User,
        // so any other object there throws.
        if (message is EventLoopMessage<*>) {
            if (message.id == 419431) {
                val user = message.obj as User?
                if (user != null && TextUtils.equals(user.real_name, "3")) {
                    mSPUtils.putBoolean(UserSession.USER_REALED, true)
                } else {
                    mSPUtils.putBoolean(UserSession.USER_REALED, false)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.e("$hidden")
        if (!hidden) {
            //重新显示到最前面
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        } else {

            // Hiding the fragment dismisses the popup so it does not stay over the page shown
            // instead. dealPopup itself is kept for reuse.
            dealPopup?.dismiss()

        }
    }

    /**
     * The dialog is modal: outside touches don't close it. The positive button runs
     * ConfirmDialogListener with type, where "1" opens real-name verification, and the negative
     * button only dismisses.
     */
    fun showConfirmDialog(contentText: String, type: String, positiveText: String) {
        val chooseDialog = ChooseDialog(context)
        chooseDialog.setContentText(contentText)
        chooseDialog.setCanceledOnTouchOutside(false)
        chooseDialog.setAnimationEnable(true)
        chooseDialog.setTitle("温馨提示")
        chooseDialog.setPositiveListener(positiveText, ConfirmDialogListener(type, chooseDialog))
        chooseDialog.setNegativeListener("取消", CancelDialogListener(chooseDialog))
        chooseDialog.show()
    }

    /**
     * 添加　Fragment
     */
    fun initFragments() {
        // Clearing first keeps the list at exactly four pages if this method runs again.
        fragments.clear()

        // Each page gets its own list type, "2" through "5", in the same order as tabTitles.
        rackFragment = GoodListFragment().newInstance("2")
        soldOutFragment = GoodListFragment().newInstance("3")
        dealFragment = GoodListFragment().newInstance("4")
        deleteFragment = GoodListFragment().newInstance("5")

        fragments.add(rackFragment)  //上架
        fragments.add(soldOutFragment) //下架
        fragments.add(dealFragment) //已成交
        fragments.add(deleteFragment) //已删除
        // childFragmentManager throws if the fragment is not attached.
        vpStatisInfo.adapter = FragmentAdapter(fragments, tabTitles, childFragmentManager)
    }


    /**
     * 初始化指示器
     */
    fun initIndicator() {

        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {


            override fun getCount(): Int {
                return tabTitles.size
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerrGradientIndicator(context) //创建指示器

                // MODE_EXACTLY draws the line at the fixed lineWidth, 60dp converted to pixels,
                // whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dp2px(activity, 3f).toFloat()
                indicator.roundRadius = 8f
                indicator.lineWidth = DensityUtil.dp2px(activity, 60f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator() //动画效果.加速器.

                indicator.endInterpolator = DecelerateInterpolator(2.0f) //动画效果. 减速器.

                return indicator                           //返回指示器
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#666666")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.text = tabTitles[index]
                // Tapping a title selects the matching page. ViewPagerHelper.bind below carries
                // swipes back to the indicator.
                colorTransitionPagerTitleView.setOnClickListener { vpStatisInfo.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }

        magicIndicator.navigator = commonNavigator
        // Keeps one page on each side of the current one alive, so neighbouring lists are not
        // rebuilt on every swipe.
        vpStatisInfo.offscreenPageLimit = 1
        ViewPagerHelper.bind(magicIndicator, vpStatisInfo)

    }


    /**
     * 购销确认检查，依据当天的弹框记录决定是否请求成交情况
     */
    fun checkDealConfirmation() {
        // Every path below ends in hideLoding: the already-checked branch calls it directly, and
        // the request calls it through onError or onSuccess.
        showLoding("")
        // Today's date string, together with the user id, forms the lookup key. On a new day no
        // record matches, so the check runs again.
        val currentDate = DateUtils.dateFormat.format(System.currentTimeMillis())

        // This is the record to write. Its tag is always true, marking today's check as done for
        // this user.
        val dbPoup = DbPoup()
        dbPoup.userid = userService?.queryUserId()
        dbPoup.date = currentDate
        dbPoup.tag = true
        val poups = ObjectBox.boxStore.boxFor(DbPoup::class.java).query().equal(DbPoup_.date, currentDate).equal(DbPoup_.userid, userService?.queryUserId()).build()
        // use closes the query after the first match is read.
        val poup = poups.use { it.findFirst() }

        if (poup != null) {

            // A record with tag false is handled like a missing one: all records are cleared,
            // today's record is saved with tag true, and the request still runs.
            if (!poup.tag) {
                ObjectBox.boxStore.boxFor(DbPoup::class.java).removeAll()
                DbManagerImpl.instance.saveOrUpdate(DbPoup::class.java, dbPoup)
                dealCheckedToday = false
            } else {
                // For example, a second initView on the same day finds the record saved by the
                // first one and skips the request.
                dealCheckedToday = true
            }

        } else {
            dealCheckedToday = false
            // With no record for today and this user, every DbPoup row is wiped, including other
            // users' rows and past days', before today's record is saved.
            ObjectBox.boxStore.boxFor(DbPoup::class.java).removeAll()
            DbManagerImpl.instance.saveOrUpdate(DbPoup::class.java, dbPoup)
        }


        if (!dealCheckedToday) {

            OkGo.get<BaseResponse<List<DealStateBean>>>("https://www.tradeapp.example/v2.00/android/user/trade/confirmation/")
                    .execute(object : JsonCallback<BaseResponse<List<DealStateBean>>>(NotificationUtils.getPrivteKey()) {
                        override fun onError(response: Response<BaseResponse<List<DealStateBean>>>?) {
                            super.onError(response)
                            hideLoding()
                        }

                        override fun onSuccess(response: Response<BaseResponse<List<DealStateBean>>>?) {
                            val body = response?.body()
                            hideLoding()
                            body?.let {
                                // Only code 201 carries the pending list into the popup. Any other
                                // code shows responseMsg instead, and a null body only hides the
                                // loading indicator.
                                if (body.responseCode != 201) {
                                    showMessage(body.responseMsg)
                                } else {
                                    refreshDealPopup(body.data)
                                }
                            }
                        }
                    }
                    )
        } else {
            hideLoding()
        }

    }

    /*
        实名认证点击事件
     */
    fun initNewsClick() {
        tv_news.setOnClickListener {

            // Set by onEventBus from the user's real_name.
            val isRealed = mSPUtils.getBoolean(UserSession.USER_REALED)

            if (isRealed) {
                ARouter.getInstance().build("/main/PutGoodActivity").navigation(activity)
            } else {
                showConfirmDialog("为保障交易信息真实，请实名认证", "1", "去认证")
            }

        }

    }


    /**
     * 购销确认弹框
     */
    fun showDealPopup() {
        // The popup is built once with dealStates. Later refreshes reuse it and only change the
        // contents of that shared list.
        if (dealPopup == null) {
            dealPopup = DealStatePopup(activity, dealStates)
        }

        // Registers this fragment so the popup's choices reach onBackData.
        dealPopup?.setCallback(this)
        val showing = dealPopup?.isShowing
        dealPopup?.backgroundAlpha(0.5f)
        dealPopup?.showAtLocation(tv_title, Gravity.CENTER, 0, 0)

        dealPopup?.show(tv_title)

    }


    /**
     * 修改商品在市场成交状态
     * @param goodStatus String  成交状态 1 成交 ，2未成交
     * @param goodId String 商品id
     */
    fun updateGoodStatus(goodStatus: String, goodId: String) {

        // Both callbacks hide the loading indicator, whatever the outcome.
        showLoding("")

        OkGo.post<BaseResponse<String>>("https://www.tradeapp.example/v2.00/android/user/trade/confirmation/")
                .params("goods_status", goodStatus)
                .params("goods_id", goodId)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        Logger.e("$response")
                        hideLoding()

                        response?.let {
                            //刷新移除掉的那一条目
                            when (response.body().responseCode) {
                                // Only code 200 changes the popup. The answered good is removed by
                                // id, and the popup is dismissed once its count flag reads false.
                                // Other codes are ignored and no message is shown.
                                200 -> {
                                    dealPopup?.setRefreshRemoveItem(goodId)
                                    dealPopup?.let {
                                        it.count
                                        if (!dealPopup?.count!!) dealPopup?.dismiss()
                                    }
                                }
                                else -> {}
                            }

                        }
                    }
                })
    }


    /**
     * 刷新购销确认弹框
     * @param list List<DealStateBean>?
     */
    fun refreshDealPopup(list: List<DealStateBean>?) {
        // A null or empty list returns early and leaves dealStates and any open popup unchanged.
        // Otherwise the list is replaced wholesale before the popup is shown.
        list?.let {
            if (list.isEmpty()) return
            dealStates.clear()
            dealStates.addAll(list)
            if (dealStates.isNotEmpty()) {
                showDealPopup()
            }
        }
    }


}
