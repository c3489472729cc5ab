/*
 * Lists the platforms a stat event can target; reportEvent checks each one against reportTypes
 * before sending.
 */
package com.fenmero.global.statistics

/**
 * 上报第三方平台的类型
 */
enum class ReportType {
    FIREBASE,
    FACEBOOK,
    SA,
    MIXPANEL
}
