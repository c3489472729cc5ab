package com.quadevik.mitevel.main

import androidx.activity.ComponentActivity

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.a_2
import com.airbnb.mvrx.r0_2
import com.quadevik.mitevel.base.local.location.CountryLanguagesState

import kotlin.reflect.KClass

/**
 * Creates the activity-scoped view model for [viewModelClass].
 */
internal class MainActivitySpecialInlinedViewModelDefaultClosure3(viewModelClass__: KClass<*>, componentActivity__: ComponentActivity, viewModelClassInlined__: KClass<*>):() -> MavericksViewModel<*> {
    private val componentActivity = componentActivity__
    private val viewModelClassInlined = viewModelClassInlined__
    private val viewModelClass = viewModelClass__

    override fun invoke(): MavericksViewModel<*> {
        val extraArgs = componentActivity.intent.extras?.get("mavericks:arg")
        return r0_2.b(
            viewModelClass.java,
            CountryLanguagesState::class.java,
            a_2(componentActivity, extraArgs),
            viewModelClassInlined.java.name,
            false,
            null,
            48
        )
    }

}
