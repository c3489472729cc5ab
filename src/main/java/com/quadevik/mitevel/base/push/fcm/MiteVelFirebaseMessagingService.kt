/*
 * Handles incoming FCM messages by dropping any that arrive outside a daily time window from
 * PushFrequencyController. Messages inside the window have their string data map turned into a
 * PushMessage and passed to pushService. When a new token arrives, a frequency controller is reset
 * before pushManager reports the token.
 */
package com.quadevik.mitevel.base.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenmero.framework.frame.utils.DateUtil as DateUtils
import com.quadevik.mitevel.base.push.data.PushMessage
import com.quadevik.mitevel.base.push.manager.pushManager
import com.quadevik.mitevel.base.push.manager.pushService
import pushcontrol.PushFrequencyController

class MiteVelFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val currentTime = System.currentTimeMillis()
        val dateStr = DateUtils.formatDate(currentTime)

        // Each bound is appended to today's formatted date and parsed; the < and > checks make
        // both bounds inclusive, so a message at exactly endTime is kept.
        val startTime = PushFrequencyController.startTime
        val endTime = PushFrequencyController.endTime
        // Messages arriving outside today's allowed push window are dropped
        if (currentTime < DateUtils.parseDateTime("$dateStr $startTime")
            || currentTime > DateUtils.parseDateTime("$dateStr $endTime")
        ) {
            return
        }

        val data = remoteMessage.data

        // Missing or unparsable values fall back: ids to -1, pushTime to now, channel to "News". A
        // flag is set only when its number is above 0, so "0" or "-1" clears it, while "abc" gets
        // the default: true for isGroup and isSound, false for the rest.
        val pushMessage = PushMessage(
            pushId = data["pushId"]?.toLongOrNull() ?: -1,
            messageType = data["messageType"]?.toLongOrNull() ?: -1,
            pushRecId = data.getOrElse("pushRecId") { "" },
            pushTitle = data.getOrElse("pushTitle") { null },
            pushContent = data.getOrElse("pushContent") { null },
            pushImageURL = data.getOrElse("large_icon_url") { null },
            deeplink = data.getOrElse("deeplink") { null },
            pushTime = data["pushTime"]?.toLongOrNull() ?: System.currentTimeMillis(),
            messageChannel = data["messageChannel"] ?: "News",
            resourceType = data["resourceType"]?.toIntOrNull() ?: 0,
            resourceID = data["resourceId"] ?: "",
            isGroup = (data["isGroup"]?.toLongOrNull() ?: 1) > 0,
            isSound = (data["isSound"]?.toLongOrNull() ?: 1) > 0,
            isVibrate = (data["isVibrate"]?.toLongOrNull() ?: 0) > 0,
            isSilent = (data["isSilent"]?.toLongOrNull() ?: 0) > 0,
            isForeground = (data["isForeground"]?.toLongOrNull() ?: 0) > 0,
        )

        pushService.onFcmMessage(pushMessage)
    }

    override fun onNewToken(token: String) {
        PushFrequencyController().reset(0L)
        pushManager.reportFCMToken(token)
    }
}
