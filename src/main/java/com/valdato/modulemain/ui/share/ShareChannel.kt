package com.valdato.modulemain.ui.share

import androidx.annotation.DrawableRes

/**
 * One target of the share dialog: its id (0 to 3, as ShareDialog checks them), the name shown under
 * the icon, and the icon.
 */
data class ShareChannel(val channelId: Int, val channelName: String, @DrawableRes val channelImage: Int)
