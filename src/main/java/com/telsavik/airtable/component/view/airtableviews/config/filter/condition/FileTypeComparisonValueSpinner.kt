package com.telsavik.airtable.component.view.airtableviews.config.filter.condition

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import com.telsavik.airtable.component.common.DropdownSpinnerManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.JsonPrimitive

/**
 * Spinner meant to have relatively minimal UI. It's under the hood implementation of a spinner dropdown selection used in
 * filter comparison value selector.
 *
 * Call view to get the view that can be added to the UI.
 *
 * spinnerManager exists so you can set items that should show when the dropdown is expanded.
 */
class FileTypeComparisonValueSpinner(
    context: Context,
    callback: OnCellValueSetCallback,
) {
    private val spinner = AppCompatSpinner(context)
    val spinnerManager: DropdownSpinnerManager<String>
    val view: View
        get() = spinner

    init {
        // Every selection is forwarded to the callback wrapped as a JSON string primitive, so the
        // cell value set is the raw option string.
        spinnerManager =
            DropdownSpinnerManager<String>(spinner, onOptionSelected = { selectedValue ->
                callback.onCellValueSet(OnCellValueSetCallback.Metadata(JsonPrimitive(selectedValue)))
            })
        // Remove the underline at the bottom
        spinner.background = null
        (spinnerManager.getSpinnerLayout() as View).setPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * The first entry is an empty string, which is offered as a selectable value alongside
         * "image" and "text" and is sent through the callback like any other.
         */
        val fileTypeOptions = listOf("", "image", "text")
    }
}
