/*
 * Connects an AppCompatSpinner to a list of DropdownSpinnerItem values and reports the user's
 * picks as the chosen item's value. It inflates one label-and-caret layout, gives it to a
 * DropdownSpinnerAdapter as the collapsed view, and keeps the item list and selected index itself.
 * initializeData loads the items and a starting index while the callback is detached, so the
 * starting index is not reported.
 */
package com.telsavik.airtable.component.common

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsavik.airtable.R

class DropdownSpinnerManager<T : Any>(
    private val spinner: AppCompatSpinner,
    private val onOptionSelected: (T) -> Unit,
    spinnerLayoutRes: Int = R.layout.common_spinner_view
) {

    /**
     * Handed to the adapter in init and refilled in place by updateItems, so the positions the
     * spinner reports index this list.
     */
    private val items: MutableList<DropdownSpinnerItem<T>> = mutableListOf()
    /**
     * The layout's root must be a LinearLayout for this cast; it is inflated without a parent and
     * then returned by the adapter's getView.
     */
    private val spinnerLayout: LinearLayout = ConstraintLayout.inflate(spinner.context, spinnerLayoutRes, null) as LinearLayout
    private val label: TextView
    private val caret: ImageView

    private val adapter: DropdownSpinnerAdapter<T>

    /**
     * Holds the last position set by code or reported by the listener; it starts at -1, so the
     * first real pick always differs from it.
     */
    private var selectedPosition: Int = AdapterView.INVALID_POSITION

    init {
        label = spinnerLayout.findViewById(R.id.spinner_label)
        caret = spinnerLayout.findViewById(R.id.spinner_icon)

        adapter = DropdownSpinnerAdapter(spinner.context, items, spinnerLayout)
        spinner.adapter = adapter
    }

    fun initializeData(items: List<DropdownSpinnerItem<T>>, selectionIndex: Int) {
        // Detaching the listener first keeps the starting selection from reaching
        // onOptionSelected; the listener is attached again only after the label is set.
        setOnOptionSelectedCallback(null)
        updateItems(items)
        setSelection(selectionIndex)
        setOnOptionSelectedCallback(onOptionSelected)
    }

    fun setEnabled(enabled: Boolean) {
        spinner.isEnabled = enabled
        label.isEnabled = enabled
        // Disabling hides the caret entirely instead of greying it.
        caret.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun updateItems(items: List<DropdownSpinnerItem<T>>) {
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * position must be -1 or a valid index into items, or items[position] throws; shouldUpdate is
     * passed on as the Spinner's animate flag.
     */
    private fun setSelection(position: Int, shouldUpdate: Boolean = false) {
        spinner.setSelection(position, shouldUpdate)
        selectedPosition = position
        // Position -1 clears the selection label
        val labelText = if (position == -1) ""
                        else items[position].getDropdownSelectedString(spinner.resources)
        label.text = labelText
        // Both -1 and an item whose selected string is null or empty leave the label blank, so the
        // placeholder hint shows; e.g. position -1 gives the text "" and the placeholder hint.
        if (label.text.isNullOrEmpty()) {
            label.hint = spinner.resources.getString(R.string.comparison_value_spinner_placeholder)
        } else {
            label.hint = null
        }
    }

    /**
     * Overwrites only the visible text; selectedPosition and the hint stay as setSelection left
     * them.
     */
    fun updateSelectionLabel(displayLabel: String) {
        label.text = displayLabel
    }

    fun setVisibility(visible: Boolean) {
        spinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setOnOptionSelectedCallback(callback: ((value: T) -> Unit)?) {
        callback?.let {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position comes from the adapter, which reads the same items list, so it
                    // indexes it directly. A position already set programmatically is not reported.
                    if (position == selectedPosition) return
                    selectedPosition = position
                    callback(items[position].value)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }
        } ?: run {
            // A null callback clears the listener, so selection events from the spinner are not
            // reported.
            spinner.onItemSelectedListener = null
        }
    }

    fun getSpinnerLayout(): LinearLayout {
        return spinnerLayout
    }
}
