package com.quadevik.mitevel.video.stat

import com.fenmero.global.stat.RecommendFeedbackStatEvent

/*
 * The feedback event's properties under the names the video pages set them by; each one writes its
 * PropertySetter.
 */

var RecommendFeedbackStatEvent.itemId: Any?
    get() = itemIdKey.value
    set(value) { itemIdKey.value = value }

var RecommendFeedbackStatEvent.recId: Any?
    get() = recIdKey.value
    set(value) { recIdKey.value = value }

var RecommendFeedbackStatEvent.duration: Any?
    get() = durationKey.value
    set(value) { durationKey.value = value }

var RecommendFeedbackStatEvent.portion: Any?
    get() = portionKey.value
    set(value) { portionKey.value = value }

var RecommendFeedbackStatEvent.type: Any?
    get() = typeKey.value
    set(value) { typeKey.value = value }
