/*
 * Lists the user's credit-score records page by page in a pull-to-refresh list, and shows the
 * current score and its level in a header. initView sets up the list and starts page 1. The
 * refresh and load-more listeners call loadScores, which fills the shared datas list that
 * ScoreAdapter draws, then ends the refresh or load-more state. It hands empty or failed pages to
 * finishLoading. The page field is shared state: load-more advances it before the request, and
 * finishLoading steps it back when the request fails. The header text is set apart from this, in
 * onEventBus, from a User carried by an event-bus message.
 */
package com.valdato.moduleuser.score

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.ui.WebActivity
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.moduledatabase.User
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.ScoreRecordBean
import app.event.Event
import app.util.emptyLineValue
import app.api.UserInfoApi
import app.common.NotificationUtils
import app.network.JsonCallback
import kotlinx.android.synthetic.main.score_activity.*

@Route(path = "/user/ScoreActivtiy")
class ScoreActivtiy : BaseActivity() {

    // Handed to ScoreAdapter as its data list, so rows are changed here in place and appear only
    // after notifyDataSetChanged.
    var datas = arrayListOf<ScoreRecordBean>()
    var adapter: ScoreAdapter? = null
    // Page number of the last request, starting at 1. The value 1 also marks a refresh that
    // replaces the list rather than appending to it.
    var page = 1
    override fun getContentLayoutId(): Int {
        return R.layout.score_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("我的信用分")
        UserInfoApi.instance.getEmplByUserId()
        onGetRefresh()
        rv.layoutManager = LinearLayoutManager(this)
        adapter = ScoreAdapter(R.layout.scroe_item, datas)
        rv.adapter = adapter
        rv.addItemDecoration(
                RecycleViewNBottomDivider(
                        this,
                        5,
                        ContextCompat.getColor(
                                this,
                                R.color.color_F7
                        )
                )
        )
        bindListeners()
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        when (event?.data) {
            is EventLoopMessage<*> -> {
                var message = event?.data as EventLoopMessage<*>
                // message carrying the refreshed user
                if (message?.id == 419431) {
                    var user = message?.obj as User
                    tvScore?.text = String.emptyLineValue(user?.credit_score)
                    tv_time?.text = String.emptyLineValue(user.credit_time)
                    // A null credit_score leaves the level label unchanged. The branches are tried
                    // in order, so a boundary value takes the lower band: 500 shows the 200..500
                    // label and 10000 shows the 5000..10000 label. The else branch is therefore
                    // reached only above 10000.
                    user.credit_score?.toLong()?.let { score ->
                        when {
                            score < 200L -> {
                                tv_score_level?.text = "信用较差"
                            }
                            score in 200L..500L -> {
                                tv_score_level?.text = "信用一般"
                            }
                            score in 500L..1000L -> {
                                tv_score_level?.text = "信用中等"
                            }
                            score in 1000L..2000L -> {
                                tv_score_level?.text = "信用良好"
                            }
                            score in 2000L..5000L -> {
                                tv_score_level?.text = "信用优秀"
                            }
                            score in 5000L..10000L -> {
                                tv_score_level?.text = "信用极好"
                            }
                            else -> {
                                if (score >= 10000L)
                                    tv_score_level?.text = "信用非常棒"
                            }
                        }
                    }
                }
            }
        }
    }

    // Restarts at page 1. Called from initView, from pull-to-refresh and from the empty view's
    // retry button.
    fun onGetRefresh() {
        page = 1
        loadScores(page)
    }

    // On page 1 this clears the list and shows the empty view. On later pages it keeps the loaded
    // rows and only ends the load-more state, and noMoreData matters only there: without it the
    // page is stepped back, so the next load-more asks for it again.
    fun finishLoading(noMoreData: Boolean) {
        if (page == 1) {
            datas.clear()
            showEmptyView()
            refreshLayout.finishRefresh()

        } else {
            if (noMoreData)
                refreshLayout.finishLoadMoreWithNoMoreData()
            else {
                page--
                refreshLayout.finishLoadMore()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun loadScores(page: Int) {
        // The loading indicator is hidden again in both onSuccess and onError.
        showLoding("")
        OkGo.get<BaseResponse<List<ScoreRecordBean>>>("https://www.app.example/v2.00/android/user/credit/score/")
                .params("page", page.toString())
                .params("limit", "10")
                .execute(object : JsonCallback<BaseResponse<List<ScoreRecordBean>>>(NotificationUtils.getPrivteKey()) {
                    override fun onSuccess(response: Response<BaseResponse<List<ScoreRecordBean>>>?) {
                        val baseResponse = response?.body()
                        hideLoding()
                        baseResponse?.run {
                            response?.run {
                                if (body().responseCode == 200) {
                                    // This local list shadows the field, which is why the field is
                                    // reached below through the this@ScoreActivtiy qualifier.
                                    val datas = response?.body()?.data

                                    // A null or empty page counts as the end of the data. On page
                                    // 1 this clears the list and shows the empty view; on a later
                                    // page it marks no more data and leaves page where it is.
                                    if (datas != null && datas.isNotEmpty()) {
                                        // Here page is the parameter captured by the callback,
                                        // that is, the page this request asked for.
                                        if (page == 1) {
                                            this@ScoreActivtiy.datas.clear()
                                            this@ScoreActivtiy.datas.addAll(datas)
                                            refreshLayout.finishRefresh()
                                        } else {
                                            this@ScoreActivtiy.datas.addAll(datas)
                                            refreshLayout.finishLoadMore()
                                        }
                                    } else {
                                        finishLoading(true)
                                    }
                                    adapter?.notifyDataSetChanged()
                                } else {
                                    // A responseCode other than 200 is handled like a network
                                    // failure, so on a later page the page number is stepped back
                                    // and the next load-more tries it again.
                                    finishLoading(false)
                                }
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponse<List<ScoreRecordBean>>>?) {
                        super.onError(response)
                        hideLoding()
                        // Same path as a response whose code is not 200.
                        finishLoading(false)
                    }
                })
    }

    fun bindListeners() {
        // Pull-to-refresh asks for the user data again before reloading page 1.
        refreshLayout.setOnRefreshListener {
            UserInfoApi.instance.getEmplByUserId()
            onGetRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // The field is advanced before the request, so it holds the last page asked for until
            // a failed request moves it back.
            page++
            loadScores(page)
        }
        // Opens the rule page in WebActivity, passing its title and URL as the action_title and
        // action_url extras.
        tvRule.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("action_title", "信用分规则")
            intent.putExtra(
                    "action_url",
                    "https://www.app.example/v2.00/android/base/info/doc/credit-score"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    // The retry button on the empty view restarts from page 1.
    fun showEmptyView() {
        showEmptyBtn(R.mipmap.empty_nodata, "暂无数据", "重新加载", View.OnClickListener {
            onGetRefresh()
        })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }

}
