/*
 * Names Int codes for resourceType; its default 0 matches neither.
 */
package com.quadevik.mitevel.base.push.data

enum class ResourceType(val type: Int) {
    News(1),
    Video(2)
}
