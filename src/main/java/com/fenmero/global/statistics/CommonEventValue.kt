/*
 * Groups shared enum values for event properties. Each constant's value is the string sent when it
 * is passed to PropertySetter or returned as an action. Its desc is a readable label that the
 * senders shown here never read.
 */
package com.fenmero.global.statistics

object CommonEventValue {
    /**
     * 按钮类型
     */
    enum class DialogButton(override val value: String, val desc: String) : EventValue {
        OK("1", "确定"),
        CANCEL("2", "取消")
    }

    /**
     * 执行结果
     */
    enum class Result(override val value: String, val desc: String) : EventValue {
        /**
         * Results are sent as numeric strings from "0" to "3", with EMPTY marking a success that
         * returned nothing.
         */
        FAILED("0", "失败"),
        SUCCESS("1", "成功"),
        EMPTY("2", "成功-空"),
        CANCEL("3", "取消"),
    }

    /**
     * Suited to ActionSource.action, whose value fills the action key of every event bundle.
     */
    enum class Action(override val value: String, val desc: String) : EventValue {
        SHOW("show", "展示"),
        CLOSE("close", "关闭"),
        AUTH("auth", "三方授权"),
        /**
         * Its value is empty, so an event using it as its action reports an empty action property.
         */
        EMPTY("", ""),
        CLICK("click", "点击"),
        ERROR("error", "错误"),
        PAIED("paied", "支付"),
    }


    /**
     * switch值
     */
    enum class Switch(override val value: String, val desc: String) : EventValue {
        /**
         * CLOSE is sent as "0" and OPEN as "1".
         */
        CLOSE("0", "关"),
        OPEN("1", "开")
    }

    enum class RoomFollow(override val value: String, val desc: String) : EventValue {
        FOLLOW("1", "关注"),
        UNFOLLOW("2", "取关")
    }

    enum class FROM(override val value: String, val desc: String) : EventValue {
        UNKNOWN("unknown", "未知"),
        ME_ENTRANCE("me_entrance", "Me页面_入口"),
        PUSH("push", "push=PUSH跳转"),
    }

    enum class Feedback(override val value: String, val desc: String) : EventValue {
        VIEW_DETAIL("view_detail", "查看详情"),
        LIKE("like", "点赞"),
        UNLIKE("unlike", "取消点赞"),
        SHARE("share", "分享"),
        FAV("fav", "收藏"),
        REPORT("report", "举报"),
        COMMENT("comment", "评论"),
        VIEW_PORTION("view_portion", "部分查看"),
        PUSH_REJECT("push_reject", "push拒绝"),
        PUSH_ERROR("push_error", "push错误"),
        PUSH_RECEIVE("push_receive", "push已接收"),
        PUSH_DISPLAY("push_display", "push已展示"),
        PUSH_CLICK("push_click", "push点击"),
        DEEPLINK_CLICK("deeplink_click", "deeplink点击")
    }
}
