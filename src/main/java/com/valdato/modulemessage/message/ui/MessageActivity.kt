/*
 * Shows a paged list of push messages fetched from the server, ten per page, and marks a message
 * as read when it is tapped. The shared page counter is set by the first load, pull-to-refresh and
 * load-more, then read back by finishLoading to decide how to close the refresh layout. Results
 * are written into messages, the list the adapter was built on, and each change is followed by an
 * adapter notify call. Tapping a row toggles its expanded state and, for unread rows, sends a read
 * request whose success updates has_read and posts an event.
 */
package com.valdato.modulemessage.message.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.widget.divider.RecycleViewNBottomDivider
import com.valdato.modulemessage.R
import com.valdato.modulemessage.entity.MessageBean
import com.valdato.modulenetwork.entity.BaseResponse
import app.util.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.event.Event
import app.util.EventBusHelper
import app.common.NotificationUtils
import app.network.JsonCallback
import kotlinx.android.synthetic.main.msg_activity.*

@Route(path = "/msg/MessageActivity")
class MessageActivity : BaseActivity() {

    var selectedMessage: MessageBean? = null

    // Backing list of messageAdapter; change it in place rather than reassigning it, because the
    // adapter is built on this instance.
    var messages = mutableListOf<MessageBean>()

    val messageAdapter by lazy {
        MessageQueAdapter(R.layout.layout_messagehome_item, messages)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.msg_activity
    }

    // Page of the latest request, starting at 1; load-more raises it before the request and
    // finishLoading lowers it again after a failed load-more.
    var page = 1
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("消息盒子")
        // The request is asynchronous, so its result is handled after the adapter below has been
        // attached.
        onGetRefresh()
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = messageAdapter
        rv.addItemDecoration(RecycleViewNBottomDivider(this, LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_F7)))
        messageAdapter.addChildClickViewIds(R.id.img)
        messageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedMessage = messageAdapter.data[position]
                selectedMessage?.apply {
                    // Toggling isCheck shows or hides the row's description in MessageQueAdapter;
                    // the redraw below makes this visible at once, whatever the read request does.
                    setIsCheck(!isCheck)
                    if (!TextUtils.equals(has_read, "1")) {//未阅读
                        //阅读
                        markAsRead(id, position)
                    }
                }

                messageAdapter.notifyItemChanged(position)
            }

        })
        initRefresh()
    }


    fun onGetRefresh() {
        page = 1
        loadMessages(page)
    }


    // The parameter shadows the page field, so the page == 1 check below uses the requested page,
    // while finishLoading reads the field.
    fun loadMessages(page: Int) {
        showLoding("")
        OkGo.get<BaseResponse<List<MessageBean>>>("https://api.example/v2.00/android/user/push/message/")
                .params("page", page.toString())
                .params("limit", "10")
                .execute(object : JsonCallback<BaseResponse<List<MessageBean>>>(NotificationUtils.privteKey) {
                    // On a network or parse failure the load counts as failed, so on page 1 the
                    // list is emptied and the empty view is shown.
                    override fun onError(response: Response<BaseResponse<List<MessageBean>>>?) {
                        super.onError(response)
                        hideLoding()
                        finishLoading(false)
                    }

                    override fun onSuccess(response: Response<BaseResponse<List<MessageBean>>>?) {
                        Logger.d(response?.body())
                        hideLoding()
                        response?.apply {
                            // Only code 200 counts as success; any other code goes through
                            // finishLoading(false), like a network error.
                            if (body().responseCode == 200) {
                                val data = body()?.data ?: null
                                // A missing or empty list ends paging: on page 1 it shows the
                                // empty view, and on later pages it turns off further load-more.
                                if (data.isNullOrEmpty()) {
                                    finishLoading(true)
                                } else {
                                    // Page 1 replaces the whole list; later pages append, e.g.
                                    // page 2 adds up to ten items after the first ten.
                                    if (page == 1) {
                                        messages.clear()
                                        messages.addAll(data!!)
                                        srlRefresh.finishRefresh()
                                    } else {
                                        messages.addAll(data!!)
                                        srlRefresh.finishLoadMore()
                                    }

                                }
                                messageAdapter.notifyDataSetChanged()
                            } else {
                                finishLoading(false)
                            }
                        }


                    }

                })
    }

    // Ends a request that produced no rows. On page 1 it clears the list and shows the
    // placeholder. On later pages, noMore stops load-more; otherwise it undoes the increment, so
    // failing on page 3 sets page back to 2 and the next load-more asks for 3 again.
    fun finishLoading(noMore: Boolean) {
        if (page == 1) {
            messages.clear()
            showEmpty(R.mipmap.empty_nodata, "暂无数据")
            srlRefresh.finishRefresh()
        } else {
            if (noMore) {
                srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                page--
                srlRefresh.finishLoadMore()
            }
        }
        messageAdapter.notifyDataSetChanged()
    }

    // Pull-to-refresh always restarts at page 1, while load-more raises the counter before
    // requesting, which is why a failed load-more must lower it again.
    fun initRefresh() {
        srlRefresh?.setEnableRefresh(true) //启用刷新
        srlRefresh?.setEnableLoadMore(true) //启用加载
        srlRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadMessages(page)
            }
        })
        srlRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadMessages(page)
            }
        })
    }

    // On success, sets has_read on the message with msgId and redraws the row at position; otherwise
    // shows the server message.
    fun markAsRead(msgId: String, position: Int) {
        showLoding("")
        OkGo.post<BaseResponse<String>>("https://api.example/v2.00/android/user/push/message/")
                .params("message_id", msgId)
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        val body = response?.body()
                        hideLoding()
                        body?.apply {
                            if (responseCode == 200) {
                                // Finds the message by id rather than by position, since the list
                                // may have been reloaded while the request was in flight; the
                                // redraw still uses the original position.
                                messages.firstOrNull { it.id == msgId }?.has_read = "1"
                                messageAdapter.notifyItemChanged(position)
                                EventBusHelper.sendEvent(Event("0x99901", EventLoopMessage(628993, "", null)))
                            } else {
                                showShortMessage(responseMsg)
                            }
                        }

                    }
                })
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    fun showBackButton(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }

}
