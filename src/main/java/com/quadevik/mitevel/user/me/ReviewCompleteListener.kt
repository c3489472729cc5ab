/*
 * Completion callback for a Play in-app review info request, tied to the MeFragment that created
 * it.
 */
package com.quadevik.mitevel.user.me

import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewCompleteListener constructor(val fragment: MeFragment):OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // The result is read only on success; a failed task is ignored.
        if (task.isSuccessful){
            // 我们可以获得ReviewInfo对象
            val reviewInfo = task.result
            val currentTimeMillis = System.currentTimeMillis()
        }
    }
}
