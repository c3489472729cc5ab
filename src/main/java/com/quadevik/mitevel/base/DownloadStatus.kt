/*
 * Download states, each with the integer code written as the status of a stored download row.
 */
package com.quadevik.mitevel.base

enum class DownloadStatus(val status: Int) {
    Ready(0),
    Start(1),
    Connected(2),
    Progress(3),
    End(4),
    Error(5),
    Busy(6),
    Cancel(7),
    Other(8),
    Retry(9)
}
