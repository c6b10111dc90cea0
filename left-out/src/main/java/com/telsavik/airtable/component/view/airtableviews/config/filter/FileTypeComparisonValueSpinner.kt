package com.telsavik.airtable.component.view.airtableviews.config.filter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import com.telsavik.airtable.component.common.DropdownSpinnerManager
import com.telsavik.airtable.type.provider.base.OnCellValueSetCallback
import com.telsavik.airtable.type.provider.base.ProviderDefaults

/**
 * View that displays a dropdown spinner, with options for the file type value that a
 * file type filter operator should check for.
 *
 * @param context The context to use when creating the view
 * @param callback The callback to invoke when an option is selected from the dropdown spinner
 */
class FileTypeComparisonValueSpinner(context: Context, callback: OnCellValueSetCallback) {

    /** The spinner view that users interact with to select a file type */
    private val spinner = AppCompatSpinner(context)

    /**
     * A [DropdownSpinnerManager] that manages the spinner view and handles the logic for
     * updating the spinner with the provided options and invoke the
     * callback when a new option is selected.
     */
    val spinnerManager: DropdownSpinnerManager<String> = DropdownSpinnerManager(spinner) { selectedOptionString: String ->
        //invoke the callback to set the file type
        callback.onCellValueSet(OnCellValueSetCallback.Metadata().apply {
            // The selected string is converted to a JSON element before being handed to the
            // callback as the cell value.
            value = ProviderDefaults.defaultConvertJavaRepresentationToJsonElement(selectedOptionString)
        })
    }

    /**
     * This runs after the spinner manager is built, so its spinner layout exists when the padding
     * is cleared.
     */
    init {
        // Disable the background used on the spinner to indicate if it's selected or not. In
        // general we'd like the filter spinners to not have any background.
        spinner.background = null
        // Remove any padding from the spinner
        (spinnerManager.spinnerLayout as View).setPadding(0, 0, 0, 0)
    }

    /**
     * Exposes the spinner itself for callers to add to a layout.
     */
    val view: View
        get() = spinner

    /**
     * The empty string is listed first, so it is an option users can pick like the others.
     */
    companion object {
        /** Options to display in the file type comparison value spinner. */
        val fileTypeOptions = listOf("", "image", "text")
    }
}
