/*
 * Callback that refreshes tabConfig only on true; false and null do nothing.
 */
package com.quadevik.mitevel.main

import com.quadevik.mitevel.main.tab.tabConfig

internal object MainActivityInitStartupClosure:( Boolean?) -> Unit {

    override fun invoke(invoke: Boolean?) {
        if(invoke==true){
            tabConfig.refresh()
        }
    }

}
