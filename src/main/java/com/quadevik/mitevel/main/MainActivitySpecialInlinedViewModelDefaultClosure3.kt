/*
 * Factory for the activity-scoped view model whose state is CountryLanguagesState, built the same
 * way as the LoginViewState and MainState closures. The arguments under "mavericks:arg" go into an
 * ActivityViewModelContext, and the instance is fetched by viewModelClassInlined's class name.
 */
package com.quadevik.mitevel.main

import androidx.activity.ComponentActivity

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.quadevik.mitevel.base.local.location.CountryLanguagesState

import kotlin.reflect.KClass

/**
 * Creates the activity-scoped view model for [viewModelClass].
 */
@OptIn(InternalMavericksApi::class)
internal class MainActivitySpecialInlinedViewModelDefaultClosure3(viewModelClass__: KClass<*>, componentActivity__: ComponentActivity, viewModelClassInlined__: KClass<*>):() -> MavericksViewModel<*> {
    /**
     * The fields hold the constructor arguments until invoke, so the activity's intent is read at
     * call time, not at construction.
     */
    private val componentActivity = componentActivity__
    private val viewModelClassInlined = viewModelClassInlined__
    private val viewModelClass = viewModelClass__

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MavericksViewModel<*> {
        val extraArgs = componentActivity.intent.extras?.get("mavericks:arg")
        // The unchecked cast only fits the provider's generic signature. False lets the provider
        // create the view model if none exists under the key.
        return MavericksViewModelProvider.get(
            viewModelClass.java as Class<out MavericksViewModel<CountryLanguagesState>>,
            CountryLanguagesState::class.java,
            ActivityViewModelContext(componentActivity, extraArgs),
            viewModelClassInlined.java.name,
            false
        )
    }

}
