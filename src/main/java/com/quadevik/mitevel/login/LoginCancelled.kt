/*
 * Data-free effect, emitted after a submitted profile is saved.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.BaseEffect

object LoginCancelled:BaseEffect()
