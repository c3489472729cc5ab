package com.quadevik.mitevel.base.push.manager

import com.quadevik.mitevel.base.push.data.PushMessage

/**
 * Takes the push messages the FCM service and the TPNS receiver get.
 */
interface PushDispatcher {
    fun onFcmMessage(message: PushMessage)

    fun onXgMessage(message: PushMessage)
}
