/*
 * Binds ChoiceModel rows for a MultiType adapter by showing the checked or unchecked icon from
 * isCheck and the title. Each bind routes root clicks through ChoiceClickListener type 0, which
 * calls onItemClick with the model id. View holders inflate item_choice and fail fast if either
 * child view is missing.
 */
package com.quadevik.mitevel.base.ui.choicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ChoiceItemBinding
import com.drakeet.multitype.ItemViewBinder
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R

/**
 * onItemClick receives the model's id, not its adapter position.
 */
class ChoiceItemBinder(val onItemClick: (Int) -> Unit) : ItemViewBinder<ChoiceModel, BindingViewHolder<ChoiceItemBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ChoiceItemBinding>, item: ChoiceModel
    ) {
        val isCheck = item.isCheck
        val binding = holder.binding
        if (isCheck) {
            binding.ivChoice.setImageResource(R.mipmap.ic_common_checked)
        } else {
            binding.ivChoice.setImageResource(R.mipmap.ic_common_unchecked)
        }
        binding.tvChoice.text = item.title
        // A fresh listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.root.setOnClickListener(
            ChoiceClickListener(0, this, item)
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BindingViewHolder<ChoiceItemBinding> {
        val inflate = inflater.inflate(R.layout.item_choice, parent, false)
        // A missing view throws with its resource name before the binding is built.
        val ivChoice = inflate.findViewById<AppCompatImageView>(R.id.iv_choice)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_choice))
        val tvChoice = inflate.findViewById<AppCompatTextView>(R.id.tv_choice)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_choice))
        // The root of item_choice must be a ConstraintLayout, or this cast throws.
        return BindingViewHolder(ChoiceItemBinding.bind(inflate as ConstraintLayout))
    }


}
