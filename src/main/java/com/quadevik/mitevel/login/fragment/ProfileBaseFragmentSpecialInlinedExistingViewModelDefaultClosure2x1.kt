package com.quadevik.mitevel.login.fragment

import kotlin.reflect.KClass

/**
 * Supplies the view model key: the class name of the view model.
 */
internal class ProfileBaseFragmentSpecialInlinedExistingViewModelDefaultClosure2x1(clazz: KClass<*>):() -> String{
    private val viewModelClassInlined = clazz
    override fun invoke(): String {
        return viewModelClassInlined.java.name
    }

}
