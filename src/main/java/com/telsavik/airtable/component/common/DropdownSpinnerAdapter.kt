/*
 * Adapts DropdownSpinnerItem lists for a spinner: the collapsed view is always the owner's shared
 * layout, while each dropdown row is a TextView from the item layout, filled with the item's text
 * and greyed out and disabled when the item reports it is not enabled.
 */
package com.telsavik.airtable.component.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

class DropdownSpinnerAdapter<T : Any> constructor(
    context: Context,
    items: List<DropdownSpinnerItem<T>>,
    private val spinnerLayout: View,
) : ArrayAdapter<DropdownSpinnerItem<T>>(
    context,
    R.layout.common_spinner_dropdown_item,
    items
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The collapsed spinner always shows the shared layout passed in by the owner.
        return spinnerLayout
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = item?.getDropdownItemString(view.resources) ?: ""
        // A null item gets empty text and counts as enabled, because only an explicit false from
        // isEnabled marks a row disabled.
        val disabled = item?.isEnabled == false
        val enabled = !disabled
        view.setTextColor(ContextCompat.getColor(
            context,
            if (!disabled) R.color.aero_foreground_default else R.color.aero_foreground_subtlest
        ))
        view.isEnabled = enabled
        return view
    }
}
