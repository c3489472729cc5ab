/*
 * Report channels; FIREBASE carries the wire value firebase_report.
 */
package com.quadevik.mitevel.webview.jsnativemethod

enum class ReportType(val type: String) {
    FIREBASE("firebase_report")
}
