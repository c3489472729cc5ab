package com.quadevik.mitevel.login.export.data

/**
 * value is the Int code of each outcome; a user cancel is kept distinct from FAILED.
 */
enum class LoginStatus(val value: Int) {
    FAILED(0),  //失败
    SUCCESS(1),  //成功
    CANCEL(2) //用户取消
}
