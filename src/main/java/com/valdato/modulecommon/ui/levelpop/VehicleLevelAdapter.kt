/*
 * Binds each VehicleLevel to a row with its vehicleCode as title and plateNumber as subtitle,
 * tinting the row whose vehicleId matches the id last given to refreshData.
 */
package com.valdato.modulecommon.ui.levelpop

import android.graphics.Color
import app.util.emptyValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.VehicleLevel

class VehicleLevelAdapter(
    layoutResId: Int,
    list: MutableList<VehicleLevel>?
) :
    BaseQuickAdapter<VehicleLevel, BaseViewHolder>(layoutResId, list) {
    private var vehicleId:String? = null
    override fun convert(helper: BaseViewHolder, item: VehicleLevel) {
        if (vehicleId == item.vehicleId) {
            helper.setBackgroundColor(R.id.rl_item_bg, Color.parseColor("#4D017BFF"))
        } else {
            // White is set explicitly because view holders are recycled; without it a reused row
            // could keep the highlight.
            helper.setBackgroundColor(R.id.rl_item_bg, Color.WHITE)
        }
        helper.setText(R.id.tv_name, String.emptyValue(item.vehicleCode))
        helper.setText(R.id.tv_subtitle, String.emptyValue(item.plateNumber))
    }

    /**
     * The change takes effect only when rows are bound again.
     */
    fun refreshData(id: String?) {
        vehicleId = id
    }

}
