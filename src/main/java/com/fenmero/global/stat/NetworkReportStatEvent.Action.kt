/*
 * Lists network action values for DNS errors and general connection errors, each with a
 * description.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.EventValue

enum class `NetworkReportStatEvent$Action`(override val value: String, val desc: String) : EventValue {
    DNS_ERROR("connect_dns_error", "连接DNS错误"),
    CONNECT_ERROR("connect_error", "连接错误");
}
