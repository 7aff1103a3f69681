/*
 * Shows the current user's invite code page: initView builds the rule list and starts one GET
 * request, and its callback fills the code image, code text, titles and rules from the CodeBean in
 * the response. The rules list is shared with RuleAdapter, so the callback refreshes the rows by
 * changing that list in place and then notifying the adapter. The copy button copies whatever
 * tv_code shows at click time, so it holds the loaded code only after a successful response that
 * had a referee_num.
 */
package com.valdato.modulemain.ui.friend

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.common.NotificationUtils
import app.util.gone
import app.util.visible
import app.util.StringUtils
import app.network.JsonCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CodeBean
import com.valdato.modulenetwork.entity.BaseResponse

@Route(path = "/code/FriendCodeActivtiy")
class FriendCodeActivtiy : BaseActivity() {

    /**
     * This same list instance is handed to RuleAdapter in initView; assigning a new list here
     * instead of mutating it would leave the adapter bound to the old one.
     */
    var rules = mutableListOf<String>()

    /**
     * Null until initView creates it, which is why the response callback refreshes it with a
     * null-safe call.
     */
    var adapter: RuleAdapter? = null

    fun loadInviteCode() {
        // The loading indicator is hidden in both onError and onSuccess, so each finished request
        // closes it.
        showLoding("")
        OkGo.get<BaseResponse<CodeBean>>("https://www.app.example/v2.00/android/user/invite/code/")
            .execute(object :
                JsonCallback<BaseResponse<CodeBean>>(NotificationUtils.privteKey) {
                override fun onError(response: Response<BaseResponse<CodeBean>>?) {
                    super.onError(response)
                    hideLoding()
                }

                override fun onSuccess(response: Response<BaseResponse<CodeBean>>?) {
                    val body = response?.body()
                    val handlerResult = body
                    hideLoding()
                    // A null body ends here with nothing changed; any responseCode other than 200
                    // only shows responseMsg and leaves the views as they were.
                    if (handlerResult != null) {
                        when {
                            handlerResult.responseCode == 200 -> {
                                if (handlerResult.data != null) {
                                    if (!StringUtils.isEmpty(handlerResult.data?.code_image_url)) {
                                        ImageLoader.loadCircleImageNoCache(
                                            findViewById<ImageView>(R.id.img_code),
                                            handlerResult.data?.code_image_url,
                                            4
                                        )
                                    }
                                    // When referee_num is empty, tv_code keeps its earlier text
                                    // and a short message is shown instead.
                                    if (!StringUtils.isEmpty(handlerResult.data?.referee_num)) {
                                        findViewById<TextView>(R.id.tv_code).setText(handlerResult.data?.referee_num)
                                    } else {
                                        showShortMessage("联系客服设置邀请码")
                                    }
                                    if (!StringUtils.isEmpty(handlerResult.data?.title_1)) {
                                        findViewById<TextView>(R.id.tv_title).setText(handlerResult.data?.title_1)
                                    }
                                    if (!StringUtils.isEmpty(handlerResult.data?.title_2)) {
                                        findViewById<TextView>(R.id.tv_subtitle).setText(handlerResult.data?.title_2)
                                    }
                                    // A null or empty activated_rule hides the list but leaves
                                    // rules untouched; a non-empty one replaces the whole
                                    // contents, so reloading does not append duplicates.
                                    if (!handlerResult.data?.activated_rule.isNullOrEmpty()) {
                                        visible(findViewById(R.id.rv))
                                        rules?.clear()
                                        handlerResult.data?.activated_rule?.let { rules?.addAll(it) }
                                    } else {
                                        gone(findViewById(R.id.rv))
                                    }

                                    // Runs whenever data was non-null, whether the list was
                                    // refilled or left unchanged.
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                            else -> {
                                showShortMessage(handlerResult.responseMsg)
                            }
                        }
                    }
                }
            })
    }

    fun setCopyClickListener() {
        // The text is read from tv_code when the button is clicked, not taken from the response.
        findViewById<TextView>(R.id.tv_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val manager = this@FriendCodeActivtiy.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", findViewById<TextView>(R.id.tv_code).text.toString())
                // 将ClipData内容放到系统剪贴板里。
                manager.setPrimaryClip(mClipData);
                this@FriendCodeActivtiy.showShortMessage("已复制“邀请码”到剪切板，截图当前页面分享给好友可以获取积分哦~")
            }
        })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.newcodefriend_activity
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("邀请好友")
        loadInviteCode()

        // The layout manager and adapter go on the same R.id.rv view that the callback shows or
        // hides.
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        adapter = RuleAdapter(R.layout.friend_item, rules)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter

        setCopyClickListener()
    }
}
