package com.quadevik.mitevel.task.repository

import com.fenmero.framework.frame.storage.mmkv.MmkvObjectProperty as MmkvDelegate
import com.fenmero.framework.frame.storage.mmkv.MmkvEntity
import com.quadevik.mitevel.task.data.TasksResult

/**
 * The storage id is the timestamp, so each timestamp value keeps its own stored task info.
 */
class UserTaskInfoCache(val timestamp: Long) : MmkvEntity {
    override fun getId(): String {
        return "$timestamp"
    }

    var myUserTaskInfo: TasksResult? by MmkvDelegate(TasksResult::class.java)

}
