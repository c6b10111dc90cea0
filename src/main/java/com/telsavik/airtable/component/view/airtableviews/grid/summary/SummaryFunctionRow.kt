/*
 * Draws one grid column's summary control. It inflates a layout that holds a dropdown spinner and
 * a histogram message, and it passes spinner picks to actionsListener. A presenter fills it
 * through the SummaryFunctionView methods: setSpinnerOptions supplies the choices, and
 * updateComputedValues sets the closed-spinner label and shows the histogram message.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.summary

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.component.common.DropdownSpinnerItem
import com.telsavik.airtable.component.common.DropdownSpinnerManager
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.SummaryFunctionConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

class SummaryFunctionRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), SummaryFunctionView {

    ////////////////////////////////////
    //// Interfaces ///// ///// ///// ///
    ////////////////////////////////////

    interface ActionsListener {
        /**
         * Receives the config that the user chose in the spinner.
         */
        fun onOptionSelected(summaryConfig: SummaryFunctionConfig)
    }

    ////////////////////////////////////
    //// State ///// ///// ///// ///// ///
    ////////////////////////////////////

    var actionsListener: SummaryFunctionRow.ActionsListener? = null

    ////////////////////////////////////
    //// View components ///// ///// /////
    ////////////////////////////////////

    private val spinner: AppCompatSpinner = inflate(context, R.layout.layout_grid_column_summary_row, this).run {
        // Inflating with this row as root adds the layout to the row. The histogramMessage lookup
        // below depends on that, so this property must stay declared before the spinner manager
        // and the message view.
        findViewById<AppCompatSpinner>(R.id.summary_type)
    }
    private val spinnerManager: DropdownSpinnerManager<SummaryFunctionConfig> = DropdownSpinnerManager(spinner, {
        // The listener is read when a pick happens, so a pick made while actionsListener is null
        // is dropped.
        actionsListener?.onOptionSelected(it)
    })
    private val histogramMessage: TextView = findViewById(R.id.histogram_message)

    ////////////////////////////////////////////
    //// View/UI utils ///// ///// ///// /////
    ////////////////////////////////////////////

    override fun setIsEnabled(enabled: Boolean) {
        spinnerManager.setEnabled(enabled)
    }

    override fun setSpinnerOptions(options: List<SummaryFunctionConfig>, selectedIndex: Int) {
        val spinnerItems = options.map { SpinnerItem(it) }
        // selectedIndex is passed to the manager unchanged, including -1 when the presenter finds
        // no matching option.
        spinnerManager.initializeData(spinnerItems, selectedIndex)
    }

    override fun updateComputedValues(columnSummary: ColumnSummary) {
        val selectedSummaryType = SummaryFunctionConfig.getBySummaryFunctionType(columnSummary.summaryFunction)
        // The label starts as the type's cell text. Only when a computed value is present is it
        // combined with that value through the format string.
        var selectionLabel = resources.getString(selectedSummaryType.cellDisplayRes)
        // Add computed value if it exists
        if (columnSummary.displaySummaryValue.isNotBlank()) {
            val labelFormat = resources.getString(R.string.column_options_summary_dropdown_label)
            selectionLabel = String.format(
                labelFormat,
                selectionLabel,
                columnSummary.displaySummaryValue
            )
        }
        spinnerManager.updateSelectionLabel(selectionLabel)

        // The message shows only for HISTOGRAM, so switching to any other function hides it again.
        histogramMessage.isVisible =
            columnSummary.summaryFunction == SummaryFunctionType.HISTOGRAM
    }

    class SpinnerItem(item: SummaryFunctionConfig): DropdownSpinnerItem<SummaryFunctionConfig>(item) {
        /**
         * Dropdown entries use menuDisplayRes, while the closed spinner label uses cellDisplayRes,
         * so the two texts for the same option can differ.
         */
        override fun getDropdownItemString(resources: Resources): String =
            resources.getString(value.menuDisplayRes)
    }
}
