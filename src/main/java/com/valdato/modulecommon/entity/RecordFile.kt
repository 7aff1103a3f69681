/*
 * Serializable record-file holder whose nullable string fields (ids, name, URL, creation time)
 * start empty.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

class RecordFile() : Serializable {
    /**
     * "id": ""
     * "alarmId":" ""
     * "alarmSignId": ""
     * "fileName ": "",
     * "fileUrl ": "",
     * "createTime ": "",
     */
    var id: String? = ""
    var alarmId: String?= ""
    var alarmSignId: String?= ""
    var fileName: String?= ""
    var fileUrl: String?= ""
    var createTime: String?=""

    /**
     * Fills in only fileUrl; all other fields keep their empty-string defaults.
     */
    constructor(fileUrl: String?) : this() {
        this.fileUrl = fileUrl
    }
}
