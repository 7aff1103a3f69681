/*
 * Serves dictionary lookups registered with ARouter. It reads every DbMsyType row from ObjectBox
 * and keeps the rows whose type equals the requested value; queryType only delegates to
 * getMsgTyep.
 */
package app.dic

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.service.IDicService
import com.valdato.moduledatabase.DbMsyType
import com.valdato.moduledatabase.ObjectBox

@Route(path = "/dic/dictionaries", name = "字典表查询")
class DicServiceImpl : IDicService {

    override fun init(context: Context?) {

    }

    fun queryType(type: String?): MutableList<DbMsyType> {
        return getMsgTyep(type)
    }

    /**
     * 获取类型
     */
    fun getMsgTyep(adminName: String?): MutableList<DbMsyType> {
        // Loads the whole box and filters in memory with ==, so a null argument matches rows whose
        // type is null. An empty box gives an empty list, never null.
        var mbBox = ObjectBox.boxStore.boxFor(DbMsyType::class.java)
        val listMt = mbBox.all
        val wuList = ArrayList<DbMsyType>()
        if (listMt != null && listMt.isNotEmpty()) {
            for (i in listMt.indices) {
                if (listMt[i].type == adminName)
                    wuList.add(listMt[i])
            }
        }

        return wuList
    }
}
