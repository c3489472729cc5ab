/*
 * When a fragment result reports a local config change by its request key, this listener shows a
 * fresh language-choice dialog through the main fragment's child fragment manager.
 */
package com.quadevik.mitevel.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadevik.mitevel.base.local.location.ChooseLanguagesDialog

class LocalConfigListener(private val fragment: MainFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "key_local_config_changed") {
            ChooseLanguagesDialog().apply { arguments = Bundle() }.show2(fragment.childFragmentManager)
        }
    }
}
