/*
 * Shows the account balance and a list of balance-change records. initView asks BalanceApi for the
 * balance and starts loadRecords. It then attaches a sectioned adapter that holds the same
 * sections list this activity fills. Each fetched record becomes a header row plus an item row,
 * and the adapter is told to redraw. tvBalance is set from onEventBus when message 419430 delivers
 * a BalanceBean, while 419428 reloads both balance and records. Tapping a record with an order
 * number opens its detail screen.
 */
package com.valdato.moduleuser.balance

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lzy.okgo.OkGo
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.BalanceBean
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.ui.WebActivity
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.BalanceSection
import com.valdato.moduleuser.entity.DeppositRecordBean
import kotlinx.android.synthetic.main.balance_activity.*

import app.util.Logger
import app.event.Event
import app.util.StringUtils
import app.util.clickN
import app.network.JsonCallback
import app.api.BalanceApi
import app.common.NotificationUtils

/**
 * 我的余额
 * change_type
答案说明：操作类型 1、邀请好友 2、提现 3、充值  4、货款到账 5、货款支出 6.邀请好友并完成实名认证
 *order_status
答案说明：状态   0提交支付宝/微信处理中 1提现成功 2提现失败 3账号不存在 4 待审核  5 其他  6提现退回
 */
@Route(path = "/user/BalanceActivtiy")
class BalanceActivtiy: BaseActivity() {
    /**
     * Null until initView builds it. The safe calls on it in the load callback and in
     * bindClickListeners do nothing while it is null.
     */
    private var adapter : BalanceAdapter? = null

    override fun getNaviteColor() = 5

    override fun isEventBusEnabled() = true

    override fun useBaseLayout() = false

    override fun getContentLayoutId(): Int {
        return R.layout.balance_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("我的余额")
        // loadRecords starts before the adapter exists, but its callback arrives later. By then
        // the adapter has been built over the same sections list, so notifyDataSetChanged shows
        // the new rows.
        BalanceApi.instance.getAccountBalance(this)
        loadRecords()
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter keeps this sections reference, so sections must be changed in place and
        // never reassigned.
        adapter = BalanceAdapter(R.layout.balancerecord_item,R.layout.balancetime_item,sections)
        rv.addItemDecoration(RecycleViewNBottomDivider(this, LinearLayoutManager.VERTICAL, ContextCompat.getColor(this,R.color.color_F7)))
        rv.adapter = adapter
        bindClickListeners()
    }

    /**
     * records keeps the raw server list, while sections keeps the flattened header and item rows
     * the adapter draws.
     */
    private var records: MutableList<DeppositRecordBean> = ArrayList()
    private var sections: MutableList<BalanceSection> = ArrayList()

     /**
      * Appends to sections instead of building a new list, so callers must clear it first, as
      * loadRecords does. A null or empty input returns null and leaves sections untouched. Two
      * records give four rows: header(add_time1), item1, header(add_time2), item2. Every record
      * gets its own header, even when two records share an add_time.
      */
     fun buildSections(list: List<DeppositRecordBean>?): List<BalanceSection>? {
        if (list == null || list.isEmpty()) {
            return null
        }
        for (bean in list) {
            sections.add(BalanceSection(true, bean.add_time))
            sections.add(BalanceSection(false, bean))
        }
        return sections
    }

    /**
     * 获取历史记录
     */
    fun loadRecords() {
        // The loading indicator is hidden again in both onSuccess and onError.
        showLoding("")
        OkGo.get<BaseResponse<List<DeppositRecordBean>>>("https://www.service.example/v2.00/android/user/money/record/")
                .execute(object : JsonCallback<BaseResponse<List<DeppositRecordBean>>>(NotificationUtils.getPrivteKey()) {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<BaseResponse<List<DeppositRecordBean>>>?) {
                        val res = response?.body()
                        hideLoding()
                        // A null body only hides the loading indicator and shows nothing else.
                        if (res != null) {
                            val out = res;
                            // Only responseCode 200 counts as success. Any other code shows
                            // responseMsg both as a short message and as the empty-state text.
                            if (out.responseCode == 200) {
                                hideEmpty()
                                val data = out.data
                                // An empty list with code 200 shows the empty state but leaves the
                                // previous rows in sections.
                                if (data == null || data.isEmpty()) {
                                    showEmpty(R.mipmap.empty_nodata, "暂无数据")
                                } else {
                                    // Both lists are cleared before rebuilding because
                                    // buildSections appends.
                                    records.clear()
                                    sections.clear()
                                    records.addAll(data)
                                    buildSections(records)
                                    Logger.e(data.size)
                                    Logger.e(records)
                                    Logger.e(sections)
                                    adapter?.notifyDataSetChanged()
                                }
                            }else{
                                showShortMessage(out.responseMsg)
                                showEmpty(R.mipmap.empty_nodata, out.responseMsg)
                            }
                        }
                    }

                    override fun onError(response: com.lzy.okgo.model.Response<BaseResponse<List<DeppositRecordBean>>>?) {
                        super.onError(response)
                        hideLoding()
                        showEmpty(R.mipmap.empty_nodata, "暂无数据")
                    }

                })
    }

     fun bindClickListeners() {
        adapter?.addChildClickViewIds(R.id.llyt_root)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.llyt_root) {
                    // position indexes the flattened sections list, so for an item row info is the
                    // DeppositRecordBean. The detail screen opens only when order_num is
                    // non-empty, with request code 1000.
                    val info = (adapter.getItem(position) as BalanceSection?)?.info
                    val bean = info as DeppositRecordBean
                     if(!StringUtils.isEmpty(bean?.order_num)) {
                        ARouter.getInstance().build("/user/RecordDetailActivtiy").withString("order_num",bean?.order_num).navigation(this@BalanceActivtiy, 1000)
                     }
                }
            }
        })

        deposit_btn.clickN{
            // Uses the same request code 1000 as the record detail navigation.
            ARouter.getInstance().build("/user/DepositActivtiy").navigation(this, 1000); }

        tvRule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@BalanceActivtiy, WebActivity::class.java)
                intent.putExtra("action_title", "余额说明")
                intent.putExtra("action_url", "https://www.service.example/v2.00/android/base/info/doc/balance")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        })
        ivNaviBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }


    /**
     * Events arrive here because isEventBusEnabled returns true. Anything whose data is not an
     * EventLoopMessage, or whose id matches neither case, is ignored.
     */
    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        val data = event?.data
        if(data is EventLoopMessage<*>){
            when(data.id){
                // reload balance and records
                419428 ->{
                    // Refreshes the balance and reloads the record list.
                    BalanceApi.instance.getAccountBalance(this)
                    loadRecords()
                }
                // new balance delivered with the message
                419430->{
                    // For this id, obj must be a BalanceBean, or the cast throws.
                    val balanceBean: BalanceBean = data.obj as BalanceBean
                    tvBalance.text = balanceBean.money_balance
                }
            }
        }
    }
}
