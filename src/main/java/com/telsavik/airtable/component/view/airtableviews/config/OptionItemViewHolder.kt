/*
 * Binds an OptionItem to an OptionItemView and reports the item's id through the callback on
 * click.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import androidx.recyclerview.widget.RecyclerView

class OptionItemViewHolder(
    view: OptionItemView,
    private val optionSelectCallback: (String) -> Unit
) : RecyclerView.ViewHolder(view) {
    fun bind(optionItem: OptionItem) {
        val optionItemView = itemView as OptionItemView
        optionItemView.updateData(optionItem.name, optionItem.selected, optionItem.iconRes)
        // The listener is replaced on each bind, so a recycled row reports its current item.
        optionItemView.setOnClickListener {
            optionSelectCallback(optionItem.id)
        }
    }
}
