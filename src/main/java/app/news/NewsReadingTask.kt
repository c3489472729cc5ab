/*
 * Reading-reward task data read from JSON: a login flag, an ad key, minutes, coin amounts and
 * ReadingTaskItem entries under task_list.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

/**
 * Every property has a default, so the class can be built with no arguments and taskList then
 * starts empty.
 */
@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class NewsReadingTask(
    @JsonField("is_login")
    var isLogin: Boolean = false,
    @JsonField("ad_key")
    var adKey: Int = 0,
    @JsonField("reading_min")
    var readingMin: Int = 0,
    @JsonField("reward_coins")
    var rewardCoins: Int = 0,
    @JsonField("today_max_reward_coins")
    var todayMaxRewardCoins: Int = 0,
    @JsonField("task_list")
    var taskList: List<ReadingTaskItem> = mutableListOf()
)
