/*
 * Binds each DriverLevel to a row with its driver name, tinting the row whose driverId equals the
 * id last given to refreshData and painting all others white.
 */
package com.valdato.modulecommon.ui.levelpop

import android.graphics.Color
import app.util.emptyValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.DriverLevel

class DriverLevelAdapter(
    layoutResId: Int,
    list: MutableList<DriverLevel>?
) : BaseQuickAdapter<DriverLevel, BaseViewHolder>(
    layoutResId,
    list
) {
    private var driverId:String? = null

    override fun convert(
        helper: BaseViewHolder,
        item: DriverLevel
    ) {

        // Equality is by value, so a null selection also matches items whose driverId is null.
        if (driverId == item.driverId) {
            helper.setBackgroundColor(R.id.rl_item_bg, Color.parseColor("#4D017BFF"))
        } else {
            helper.setBackgroundColor(R.id.rl_item_bg, Color.WHITE)
        }
        helper.setText(R.id.tv_name, String.emptyValue(item.driverName))
    }

    /**
     * Stores the id only; rows already on screen change colour only when they are bound again.
     */
    fun refreshData(id: String?) {
        driverId = id
    }

}
