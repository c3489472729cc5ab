/*
 * Turns a failed Play Services task into Failure(ApiException()) for a suspended
 * ApiResult<String>, resuming only while the continuation is active.
 */
package com.quadevik.mitevel.base.share.manager

import kotlinx.coroutines.CancellableContinuation
import network.ApiException
import network.ApiResult
import com.google.android.gms.tasks.OnFailureListener

class ImageLoadCallback(
    val continuation: CancellableContinuation<ApiResult<String>>,
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(ApiResult.Failure<String>(ApiException())))
        }
    }
}
