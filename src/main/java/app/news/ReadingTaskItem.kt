/*
 * One reading-task step with coins, minutes and a completion flag, each defaulting to zero or
 * false; it is the element type of NewsReadingTask.taskList.
 */
package app.news

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.JsonAdapter as UseAdapterFactory

@UseAdapterFactory(ExtReflectiveTypeAdapterFactory::class)
data class ReadingTaskItem(
    @JsonField("reward_coins")
    var rewardCoins: Int = 0,
    @JsonField("reading_min")
    var readingMin: Int = 0,
    @JsonField("has_complete")
    var hasComplete: Boolean = false

)
