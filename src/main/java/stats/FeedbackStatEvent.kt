package stats

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue

/**
 * A push's fate on the device (shown, opened): which message, when, from where, whether the system
 * lets it show, and whether the app was in front.
 */
class FeedbackStatEvent(action: CommonEventValue.Feedback) : BaseStatEvent("feedback_push") {
    override val action: EventValue = action

    val msgType = Field("msg_type")
    val timestamp = Field("timestamp")
    val msgRecId = Field("msg_rec_id")
    val source = Field("source")
    val option = Field("option")
    val state = Field("state")

    /** A property written as setValue, as the push code writes it. */
    inner class Field(key: String) {
        private val setter = PropertySetter(key)

        fun setValue(value: Any?) = setter.set(value)
    }
}
