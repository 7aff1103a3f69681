/*
 * Binds one followed-merchant row from the item's follow_business. It shows a circular avatar
 * loaded from image_path, or the default header icon when the path is empty, then the username,
 * credit score and follower count.
 */
package com.valdato.modulemain.ui.fragment.attention

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.AttentionStoreBean
import app.util.StringUtils
import app.common.ImageLoader

/**
 * 我收藏的商家adapte
 */
class AttentionStoreAdapter(layoutResId: Int, data: MutableList<AttentionStoreBean>) :
    BaseQuickAdapter<AttentionStoreBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Overwritten at the start of each convert, so it holds only the most recently bound row's
     * data.
     */
    var followBusiness: AttentionStoreBean.FollowBusinessBean? = null

    override fun convert(helper: BaseViewHolder, item: AttentionStoreBean) {
        followBusiness = item.follow_business

        val view = helper.getView<ImageView>(R.id.iv_img)
        if (!StringUtils.isEmpty(followBusiness?.image_path)) {
            ImageLoader.loadImageCircle(view, "http://cdn.shop.example/media/" + followBusiness?.image_path)
        } else {
            ImageLoader.loadCircleImageSource(view, R.mipmap.icon_header_default, 4)
        }
        helper.setText(R.id.tv_name, followBusiness?.username)
        // For example, a credit_score of 90 gives 店铺信用分：90分, and a collect_num of 12 below gives
        // 12人 关注.
        helper.setText(R.id.tv_score, "店铺信用分："+followBusiness?.credit_score+"分")
        helper.setText(R.id.tv_count, followBusiness?.collect_num+"人 关注")

    }
}
