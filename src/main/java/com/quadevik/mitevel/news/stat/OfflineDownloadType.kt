/*
 * Offline-download report types, each holding the string reported as its type.
 */
package com.quadevik.mitevel.news.stat

/**
 *  离线下载上报类型
 */
enum class OfflineDownloadType(val type: String) {
    DEFAULT("default"),
    SETTINGS("setting");
}
