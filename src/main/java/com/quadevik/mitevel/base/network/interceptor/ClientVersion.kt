/*
 * Enumerates client versions, each holding the integer sent as a request header.
 */
package com.quadevik.mitevel.base.network.interceptor

enum class ClientVersion(val version: Int) {
    Ver0(0), // 初始版本0
    Ver1(1); // 1版本
}
