/*
 * Sealed set of events sent to the country-language view model. Some events carry data, such as
 * the activity that shows settings or the chosen country entity.
 */
package com.quadevik.mitevel.base.local.location

import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.base.local.data.CountryLangEntity

sealed class LocationEvent {
    /**
     * isHidCurrent (leave out the "global" entry) is false when not given.
     */
    class LoadingChanged(val isHidCurrent: Boolean = false) : LocationEvent()
    class Dismiss : LocationEvent()

    class Refresh : LocationEvent()

    class Reset : LocationEvent() {
        companion object {
            /**
             * One shared instance, so callers can dispatch a reset without building a new object
             * each time.
             */
            val DEFAULT = Reset()
        }
    }

    class ShowSettings(val activity: FragmentActivity) : LocationEvent()
    class CountrySelected(val country: CountryLangEntity) : LocationEvent()
}
