/*
 * Carries the action that ThrottleClickListener runs once its interval check passes.
 */
package com.fenmero.framework.frame.utils

import android.view.View

class LambdaClickListener(
    intervalMillis: Long,
    val clickAction: (View) -> Unit
) : ThrottleClickListener(intervalMillis)
