/*
 * Listens on the adapter's list differ for each finished list swap.
 */
package com.fenmero.framework.frame.mvi.adapter

import androidx.recyclerview.widget.AsyncListDiffer

class ListChangeListener<T : Any>(
    private val adapter: MultiTypeListAdapter<T>
) : AsyncListDiffer.ListListener<T> {

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
    }
}
