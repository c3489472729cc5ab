/*
 * Contract for storing a PushMessage; insert returns a Long.
 */
package app.storage

import com.quadevik.mitevel.base.push.data.PushMessage

interface PushMessageDao {
    fun insert(message: PushMessage): Long
}
