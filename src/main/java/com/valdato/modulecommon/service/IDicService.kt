package com.valdato.modulecommon.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 字典数据服务
 */
interface IDicService : IProvider {

}
