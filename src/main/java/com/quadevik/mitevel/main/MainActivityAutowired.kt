/*
 * ARouter injector for MainActivity: inject fills newsCategory, tabIndex and tabName from the
 * launching intent's extras, then sets taskService from the "/task/service" lookup. Each extra
 * read uses the field's current value as its default, so a missing extra leaves that field
 * unchanged.
 */
package com.quadevik.mitevel.main

import androidx.activity.t_2
import androidx.appcompat.app.d0_2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadevik.mitevel.task.export.TaskService

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired".
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The cast of target to MainActivity throws ClassCastException for any other type.
     */
    override fun inject(target: Any) {
        serializationService = t_2.g(SerializationService::class.java) as SerializationService?
        val substitute = target as MainActivity

        // The elvis covers a null extras bundle; getString with a default covers a missing
        // "news_category" key.
        substitute.newsCategory = substitute.intent.extras?.getString("news_category", substitute.newsCategory) ?: substitute.newsCategory
        // getIntExtra needs no null check, since it returns the default when there are no extras.
        substitute.tabIndex = substitute.intent.getIntExtra("tab_index", substitute.tabIndex)
        substitute.tabName = substitute.intent.extras?.getString("tab_name", substitute.tabName) ?: substitute.tabName
        // The as cast makes a null or non-TaskService result throw here.
        substitute.taskService = d0_2.a("/task/service") as TaskService
    }
}
