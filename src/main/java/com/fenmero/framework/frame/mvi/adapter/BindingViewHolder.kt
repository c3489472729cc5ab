/*
 * Holds a view binding in a RecyclerView view holder built on the binding's root view.
 */
package com.fenmero.framework.frame.mvi.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<out T : ViewBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
