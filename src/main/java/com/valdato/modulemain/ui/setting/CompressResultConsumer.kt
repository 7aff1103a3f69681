/*
 * Receives the compressed files on the main thread, turns them into a list of path strings and,
 * one second later, passes that list to the activity's uploadHeaderImage.
 */
package com.valdato.modulemain.ui.setting

import com.orhanobut.logger.Logger

import io.reactivex.functions.Consumer

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CompressResultConsumer(private val activity: UserSettingActivity) :
    Consumer<List<File>> {
    override fun accept(fileList: List<File>) {
        val upFileList = ArrayList<String>()
        val iterator = fileList.iterator()
        while (iterator.hasNext()) {
            val f = iterator.next()
            upFileList.add(f.path)
        }

        Logger.e("$upFileList")
        // GlobalScope is not bound to the activity's lifecycle, so the check below skips the
        // upload if the activity is finishing or destroyed when the 1000 ms delay ends.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.uploadHeaderImage(upFileList)
            }
        }
    }
}
