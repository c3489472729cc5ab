/*
 * Data-free effect asking the screen to move to profile setup.
 */
package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.BaseEffect

object NavigateToProfile : BaseEffect()
