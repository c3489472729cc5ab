/*
 * Failure callback that ignores the Throwable and resumes the waiting Boolean continuation
 * normally with false.
 */
package com.quadevik.mitevel.news.service

import kotlin.coroutines.Continuation

internal class NewsServiceImplReplyCommentClosure2x1(
    private val continuation: Continuation<Boolean>,
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable): Unit = continuation.resumeWith(Result.success(false))
}
