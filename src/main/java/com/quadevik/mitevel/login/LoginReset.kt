/*
 * Data-free effect signalling that the login flow is reset.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.BaseEffect

object LoginReset:BaseEffect()
