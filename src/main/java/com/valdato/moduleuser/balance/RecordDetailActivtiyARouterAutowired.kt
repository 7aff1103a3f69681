/*
 * Copies the "order_num" intent extra into the activity's orderNum field when inject is called
 * with a RecordDetailActivtiy.
 */
package com.valdato.moduleuser.balance

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecordDetailActivtiy$$ARouter$$Autowired` : ISyringe{
    var serializationService:SerializationService?=null

    override fun inject(target: Any?) {
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        var substitute:RecordDetailActivtiy=target as RecordDetailActivtiy
        substitute.orderNum=substitute.getIntent().getStringExtra("order_num")
    }
}
