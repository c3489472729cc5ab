/*
 * Receives Tencent XGPush callbacks: it forwards the registration token to pushManager and turns
 * text messages into PushMessage objects for pushService. A text message is dropped unless the
 * current time falls between PushFrequencyController's start and end times on today's date. The
 * message's customContent is read as a JSON string map. Each field is parsed with a fallback
 * default, and numeric flags become booleans by testing for a value above zero. Any exception
 * while parsing or dispatching is caught and logged, and the other result callbacks do nothing.
 */
package com.quadevik.mitevel.base.push.tpns

import android.content.Context
import android.util.Log
import com.fenmero.framework.frame.utils.DateUtil as DateUtils
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.push.data.PushMessage
import com.quadevik.mitevel.base.push.manager.pushManager
import com.quadevik.mitevel.base.push.manager.pushService
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import pushcontrol.PushFrequencyController

class MiteVelMessageReceiver : XGPushBaseReceiver() {

    override fun onRegisterResult(context: Context, errorCode: Int, message: XGPushRegisterResult) {
        val token = message.token
        // The token is reported whatever errorCode holds, and the !! assertion throws if the
        // result carries no token.
        pushManager.reportXGToken(token!!)
    }

    override fun onUnregisterResult(context: Context, errorCode: Int) {
    }

    override fun onSetTagResult(context: Context, errorCode: Int, tagName: String) {
    }

    override fun onDeleteTagResult(context: Context, errorCode: Int, tagName: String) {
    }

    override fun onQueryTagsResult(context: Context, errorCode: Int, data: String, operateName: String) {
    }

    override fun onSetAttributeResult(context: Context, errorCode: Int, s: String) {
    }

    override fun onDeleteAttributeResult(context: Context, errorCode: Int, s: String) {
    }

    override fun onSetAccountResult(context: Context, errorCode: Int, account: String) {
    }

    override fun onDeleteAccountResult(context: Context, errorCode: Int, account: String) {
    }

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        val now = System.currentTimeMillis()
        val nowYMD = DateUtils.formatDate(now)
        // The start and end times are appended to today's formatted date and then parsed, so the
        // window is bounded within one calendar day and both bounds count as inside.
        val sTime = PushFrequencyController.startTime
        val eTime = PushFrequencyController.endTime
        // Messages are only handled inside today's configured time window
        if (now < DateUtils.parseDateTime("$nowYMD $sTime") || now > DateUtils.parseDateTime("$nowYMD $eTime")) {
            message.toString()
            return
        }
        message.toString()
        // runCatching covers the JSON parsing, the field conversion and the pushService call; a
        // failure in any of them goes to onFailure and the message is discarded.
        kotlin.runCatching {
            val messageContent = message.customContent
            val messageJson = getGson().fromJson(messageContent, Map::class.java) as Map<String, String>

            // Missing or non-numeric ids and types become -1, while title, content, icon and
            // deeplink stay null when absent.
            val pushid = (messageJson["pushId"]?.toLongOrNull() ?: -1L)
            val pushtype = (messageJson["messageType"]?.toLongOrNull() ?: -1L)
            val pushtitle = (messageJson["pushTitle"])
            val pushcontent = (messageJson["pushContent"])
            val pushicon = (messageJson["large_icon_url"])
            val pushurl = (messageJson["deeplink"])
            // A missing pushTime falls back to the receive time; the channel defaults to "News"
            // and the two id strings to empty.
            val pushTime = (messageJson["pushTime"]?.toLongOrNull() ?: System.currentTimeMillis())
            val msgChannel = (messageJson["messageChannel"]) ?: "News"
            val resourceId = (messageJson["resourceId"]) ?: ""
            val pushRecId = (messageJson["pushRecId"]) ?: ""
            val resourceType = messageJson["resourceType"]?.toIntOrNull() ?: 0

            // For each flag field, a numeric value replaces the default and anything else keeps
            // it; grouping and sound default to 1, while vibrate, silent and foreground default to
            // 0.
            var isGroupPushModel: Long = 1
            (messageJson["isGroup"]?.toLongOrNull())?.apply {
                isGroupPushModel = this
            }

            var isShock = 0L
            (messageJson["isVibrate"]?.toLongOrNull())?.apply {
                isShock = this
            }

            var isSilentModel = 0L
            (messageJson["isSilent"]?.toLongOrNull())?.apply {
                isSilentModel = this
            }

            var isSignalModel = 0L
            (messageJson["isForeground"]?.toLongOrNull())?.apply {
                isSignalModel = this
            }

            var muteMode = 1L
            (messageJson["isSound"]?.toLongOrNull())?.apply {
                muteMode = this
            }

            // Each flag becomes true only when above zero: isSound "0" gives false, while a
            // missing isSound keeps 1 and gives true.
            var pushRealmEntity = PushMessage(
                pushId = pushid,
                messageType = pushtype,
                pushRecId = pushRecId,
                pushTitle = pushtitle,
                pushContent = pushcontent,
                pushImageURL = pushicon,
                deeplink = pushurl,
                isGroup = isGroupPushModel > 0,
                isSound = muteMode > 0,
                isVibrate = isShock > 0,
                isSilent = isSilentModel > 0,
                isForeground = isSignalModel > 0,
                messageChannel = msgChannel,
                resourceID = resourceId,
                resourceType = resourceType,
                pushTime = pushTime
            )

            pushService.onXgMessage(pushRealmEntity)
        }.onFailure {
            Log.e("tag_push", "receive msg error:$it")
        }
    }

    override fun onNotificationClickedResult(context: Context, message: XGPushClickedResult) {
    }

    override fun onNotificationShowedResult(context: Context, notifiShowedRlt: XGPushShowedResult) {
    }
}
