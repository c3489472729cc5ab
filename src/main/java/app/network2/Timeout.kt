package app.network2

import java.util.concurrent.TimeUnit

/**
 * 请求超时时间设置
 *
 * @param value 超时时间
 * @param unit 时间单位
 */
@Target(AnnotationTarget.FUNCTION)
annotation class Timeout(val value: Int, val unit: TimeUnit)
