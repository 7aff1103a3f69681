/*
 * Shows the outcome of one withdrawal request, identified by the order number passed in the intent
 * extra "order_num". On start, initView calls loadRecord, which posts that number and shows a
 * loading state. The callback hides the loading state, then reports the server message, shows an
 * empty view, or hands the record to showRecordDetail. That method fills a two-step timeline
 * (processing, then result) whose icons, titles and times depend on the record's order_status.
 */
package com.valdato.moduleuser.balance

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.RecordBean
import app.util.emptyLineValue
import app.util.gone
import app.util.StringUtils
import app.common.NotificationUtils
import app.network.JsonCallback
import kotlin.jvm.JvmField

@Route(path = "/user/RecordDetailActivtiy")
class RecordDetailActivtiy : BaseActivity() {


    /**
     * Filled from the intent extra of the same key by the generated injector class; stays null if
     * the extra is absent.
     */
    @Autowired(name="order_num")
    @JvmField var orderNum:String?=null


    override fun getNaviteColor(): Int {
        return 0
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }




    /**
     * A null record leaves the screen unchanged, as does any order_status not matched below, so
     * the layout's own defaults show in that case. The amount appears in the title only when
     * money_num is non-empty.
     */
    fun showRecordDetail(bean: RecordBean?){
        if (bean!=null){
            findViewById<TextView>(R.id.tv_title).text=if (!StringUtils.isEmpty(bean.money_num)){
                "提现${bean.money_num}元申请已提交"
            }else{
                "提现申请已提交"
            }
            // add_time holds seconds as a string; multiplying by 1000 gives the milliseconds the
            // formatter expects, and a non-numeric string makes toLong throw.
            findViewById<TextView>(R.id.tv_time).text=DateUtils.dateTimeFormat.format(bean.add_time.toLong()*1000)
            when(bean.order_status){
                "1"->{//提现成功
                    findViewById<ImageView>(R.id.img_doing).setImageResource(R.mipmap.ic_blue_draw)
                    findViewById<TextView>(R.id.tv_title_doing).text="提现处理中"
                    findViewById<TextView>(R.id.tv_time_doing).text=DateUtils.dateTimeFormat.format((bean.add_time.toLong()*1000))
                    findViewById<ImageView>(R.id.img_result).setImageResource(R.mipmap.ic_blue_draw)
                    findViewById<TextView>(R.id.tv_title_result).text="提现成功"
                    findViewById<TextView>(R.id.tv_time_result).text=DateUtils.dateTimeFormat.format((bean.end_time.toLong()*1000))
                    findViewById<TextView>(R.id.tv_error_result).gone()
                }
                "0","4"->{//提现处理中
                    findViewById<ImageView>(R.id.img_doing).setImageResource(R.mipmap.ic_blue_draw)
                    findViewById<TextView>(R.id.tv_title_doing).text="提现处理中"
                    findViewById<TextView>(R.id.tv_time_doing).text=DateUtils.dateTimeFormat.format((bean.add_time.toLong()*1000))
                    findViewById<ImageView>(R.id.img_result).setImageResource(R.mipmap.ic_gret_draw)
                    findViewById<TextView>(R.id.tv_title_result).text="提现成功"
                    // The estimated completion is one day (86400 seconds) after submission:
                    // add_time 1000 gives 87400, then 87400000 ms, shown as a date without time.
                    var addtime=(bean.add_time.toLong()+3600*24)
                    findViewById<TextView>(R.id.tv_time_result).text="预计"+DateUtils.dateFormat.format(addtime*1000)+"前"
                    findViewById<TextView>(R.id.tv_error_result).gone()
                }
                "2","3","5","6"->{//提现失败
                    findViewById<ImageView>(R.id.img_doing).setImageResource(R.mipmap.ic_blue_draw)
                    findViewById<TextView>(R.id.tv_title_doing).text="提现处理中"
                    findViewById<TextView>(R.id.tv_time_doing).text=DateUtils.dateTimeFormat.format((bean.add_time.toLong()*1000))
                    findViewById<ImageView>(R.id.img_result).setImageResource(R.mipmap.ic_blue_draw)
                    findViewById<TextView>(R.id.tv_title_result).text="提现失败"
                    findViewById<TextView>(R.id.tv_time_result).text=DateUtils.dateTimeFormat.format((bean.end_time.toLong()*1000))
                    // On failure the error line stays visible and shows the server's return text,
                    // passed through emptyLineValue.
                    findViewById<TextView>(R.id.tv_error_result).text=String.emptyLineValue(bean.pay_return_record)
                }
            }
        }
    }

    fun loadRecord(orderNum:String?){
        // Both callback paths below call hideLoding, so the indicator is cleared on error, on
        // success, and even when the body is null.
        showLoding("")
        OkGo.post<BaseResponse<RecordBean>>("https://api.example/v2.00/android/user/money/record/")
                .params("order_num",orderNum)
                .execute(object : JsonCallback<BaseResponse<RecordBean>>(NotificationUtils.getPrivteKey()) {

                    override fun onError(response: Response<BaseResponse<RecordBean>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<RecordBean>>?) {
                        val listBaseResponse = response?.body()
                        hideLoding()
                        listBaseResponse?.let {
                            // Only code 200 counts as success; any other code shows responseMsg as
                            // a short message and keeps the current view.
                            if (listBaseResponse.responseCode == 200) {
                                if (listBaseResponse.data!=null) {
                                    hideEmpty()
                                    showRecordDetail(listBaseResponse.data)
                                } else {
                                    // A 200 response without data shows the empty placeholder
                                    // instead of the timeline.
                                    showEmpty(R.mipmap.empty_nodata, "暂无数据")
                                }
                            }else{
                                showShortMessage(listBaseResponse.responseMsg)
                            }
                        }
                    }

                })
    }


    override fun getContentLayoutId(): Int {
        return R.layout.recorddetail_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("提现结果")
        // Reads orderNum, so the injector must have filled it before initView runs.
        loadRecord(orderNum)
        initData()
    }

    fun initData(){

    }

    override fun useBaseLayout(): Boolean {
        return true
    }

}
