package com.quadevik.mitevel.user.me

import com.google.android.play.core.review.ReviewInfo
import o7.OnCompleteListener
import o7.Task

class ReviewCompleteListener constructor(val fragment: MeFragment):OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.o()){
            // 我们可以获得ReviewInfo对象
            val reviewInfo = task.k()
            val currentTimeMillis = System.currentTimeMillis()
        }
    }
}
