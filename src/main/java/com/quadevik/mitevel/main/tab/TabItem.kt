/*
 * Describes one main-screen tab by its kind, icon, names, pager index and a function that builds
 * its fragment when called, with hand-written equality and hashing over all six fields.
 */
package com.quadevik.mitevel.main.tab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

class TabItem(
    val type: ETab,
    @DrawableRes
    val icon: Int?,
    val name: String,
    @StringRes
    val displayName: Int,
    val createFragment: () -> Fragment,
    val index: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false
        if (type != other.type) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (displayName != other.displayName) return false
        // Kotlin lambdas compare by identity, so two items built from separate but identical
        // lambdas are unequal; lookups such as indexOf match only items sharing the same function
        // object.
        if (createFragment != other.createFragment) return false
        if (index != other.index) return false
        return true
    }

    /**
     * Folds in the same six fields that equals checks, so equal items hash alike; a null icon adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + displayName
        result = 31 * result + createFragment.hashCode()
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "Tab(type=$type, icon=$icon, name=$name, displayName=$displayName, createFragment=$createFragment, index=$index)"
    }
}
