package events

import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent

/**
 * Reports which news a list showed: the list type (4 for search results), the ids shown and the
 * keyword that produced them. Dispatched, it is reported on the single background thread.
 */
class NewsListEvent(type: Int, newsIds: List<String>, keyword: String) : StatEvent("news_list"),
    Runnable {

    enum class Action(override val value: String) : EventValue {
        SHOW("show"),
    }

    override val action: EventValue = Action.SHOW

    val typeKey = PropertySetter("type")
    val newsIdsKey = PropertySetter("news_ids")
    val keywordKey = PropertySetter("keyword")

    init {
        typeKey.set(type)
        newsIdsKey.set(newsIds.joinToString(","))
        keywordKey.set(keyword)
    }

    override fun run() {
        report()
    }
}
