package stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue

/**
 * What became of one push message (received, rejected, shown, failed: the action). The push
 * service and the notifier name the same properties differently; each pair writes one key.
 */
class MessageState(override val action: CommonEventValue.Feedback) : BaseStatEvent("push_message") {

    /** The message type. */
    val tag = PropertySetter("message_type")
    val messageType get() = tag

    val pushId = PropertySetter("push_id")

    /** Where the push came from: fcm or xg. */
    val channel = PropertySetter("push_from")
    val pushFrom get() = channel

    val pushRecId = PropertySetter("push_rec_id")

    /** The resource (news or video) the push is about. */
    val pushRequestId = PropertySetter("resource_id")
    val resourceId get() = pushRequestId

    /** Whether the system lets the app's notifications (and this channel) show. */
    val isAllow = PropertySetter("is_allow")
    val notificationEnabled get() = isAllow

    /** Why it was dropped, or how showing it went. */
    val feedback = PropertySetter("feedback")
    val result get() = feedback
}
