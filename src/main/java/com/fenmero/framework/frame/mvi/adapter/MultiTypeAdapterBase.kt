/*
 * Open base over the multitype adapter for the list adapters here to extend.
 */
package com.fenmero.framework.frame.mvi.adapter

import com.drakeet.multitype.MultiTypeAdapter

open class MultiTypeAdapterBase : MultiTypeAdapter() {}
