/*
 * Builds and fills one filter-condition row in a view's filter settings. The row inflates a layout
 * holding four dropdowns (conjunction, column, operator and date modifier), a remove button and a
 * slot for a comparison-value editor. setData fills each dropdown from a FilterRowViewData and
 * rebuilds the editor. User choices go back through ActionsListener. The editor is chosen from a
 * comparison column type that comes from the operator config and date modifier. The spinner item
 * classes turn model values into labels, and addEllipsesIfNecessary marks operators that still
 * need a value.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActivity
import com.telsavik.airtable.component.common.DropdownSpinnerItem
import com.telsavik.airtable.component.common.DropdownSpinnerManager
import com.telsavik.airtable.model.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.model.api.Conjunction
import com.telsavik.airtable.model.api.DateComparisonValueType
import com.telsavik.airtable.model.api.DateModifier
import com.telsavik.airtable.model.api.FilterComparisonValueType
import com.telsavik.airtable.model.api.FilterOperator
import com.telsavik.airtable.model.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.Operator
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory
import com.telsavik.airtable.type.provider.base.OnCellValueSetCallback
import com.telsavik.airtable.util.getComparisonColumnType
import com.google.gson.JsonElement

/**
 * A ConstraintLayout that fills its parent's width and wraps its height. The table id, provider
 * factory and AppBlanket are used only to build the comparison-value editor.
 */
class ViewConfigFilterRow(
    context: Context,
    private val activeTableId: String?,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val appBlanket: AppBlanket?,
) : ConstraintLayout(context) {

    /**
     * Each selection callback fires from the matching DropdownSpinnerManager with the chosen
     * item's value. onDelete fires from the remove button.
     */
    interface ActionsListener {
        fun onUpdateConjunction(conjunction: Conjunction?)
        fun onSelectColumn(column: Column?)
        fun onSelectOperator(operator: FilterOperator?, operatorConfig: FilterOperatorConfig?)
        fun onSelectDateModifier(dateModifier: DateModifier?)
        fun onDelete()
    }

    private val padding: Int = resources.getDimensionPixelSize(R.dimen.padding_medium)
    /**
     * Every comparison editor gets this as its minimum width, except a checkbox editor.
     */
    private val minComparisonWidth: Int = resources.getDimensionPixelSize(R.dimen.view_config_filter_comparison_value_min_width)
    private val comparisonHintText: CharSequence = resources.getText(R.string.comparison_value_placeholder)

    private val whereLabel: TextView
    private val valueLayout: FrameLayout
    private val conjunctionSpinnerManager: DropdownSpinnerManager<Conjunction>
    private val columnSpinnerManager: DropdownSpinnerManager<Column>
    private val operatorSpinnerManager: DropdownSpinnerManager<FilterOperatorData>
    private val dateModifierSpinnerManager: DropdownSpinnerManager<DateModifier>
    private val removeButton: ImageView

    /**
     * Stays null until a caller sets it; any selection or delete made before then reaches nobody.
     */
    var actionsListener: ActionsListener? = null

    /**
     * The layout must be inflated into this view before the findViewById calls, or they would find
     * nothing. Padding and layout params are set on the row itself, not on the inflated children.
     */
    init {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPadding(padding, padding, padding, padding)
        setLayoutParams(params)
        inflate(context, R.layout.view_filter_config_filter_item, this)
        whereLabel = findViewById(R.id.initial_row_where_text)
        valueLayout = findViewById(R.id.value_layout)
        conjunctionSpinnerManager = DropdownSpinnerManager(
            findViewById(R.id.conjunction)
        ) { conjunction: Conjunction -> actionsListener?.onUpdateConjunction(conjunction) }
        columnSpinnerManager = DropdownSpinnerManager(
            findViewById(R.id.column_name)
        ) { column: Column -> actionsListener?.onSelectColumn(column) }
        operatorSpinnerManager = DropdownSpinnerManager(
            findViewById(R.id.operator)
        ) { filterOperatorData: FilterOperatorData ->
            actionsListener?.onSelectOperator(
                filterOperatorData.filterOperator,
                filterOperatorData.filterOperatorConfig
            )
        }
        dateModifierSpinnerManager = DropdownSpinnerManager(
            findViewById(R.id.date_modifier)
        ) { dateModifier: DateModifier -> actionsListener?.onSelectDateModifier(dateModifier) }
        removeButton = findViewById(R.id.remove)
        // Focus is cleared on the clicked button before the listener is told to delete the row.
        removeButton.setOnClickListener { view: View ->
            view.clearFocus()
            actionsListener?.onDelete()
        }
    }

    /**
     * Can be called again on the same row. Each dropdown is re-initialised from the given data,
     * and the comparison area is rebuilt from scratch.
     */
    fun setData(viewData: FilterRowViewData, isFirstRow: Boolean) {
        // Conjunction dropdown (non-first row only)
        if (isFirstRow) {
            // On the first row the "where" label takes the conjunction's place. The conjunction
            // spinner's visibility and data are left as they are.
            whereLabel.visibility = VISIBLE
        } else {
            whereLabel.visibility = GONE
            conjunctionSpinnerManager.setVisibility(true)
            conjunctionSpinnerManager.initializeData(
                viewData.conjunctionSpinnerData.options.map { ConjunctionSpinnerItem(it) },
                viewData.conjunctionSpinnerData.selectionIndex
            )
        }

        // Column name dropdown
        columnSpinnerManager.initializeData(
            viewData.columnSpinnerData.options.map { ColumnSpinnerItem(it) },
            viewData.columnSpinnerData.selectionIndex
        )

        // Operator dropdown
        operatorSpinnerManager.initializeData(
            viewData.operatorSpinnerData.options.map { OperatorSpinnerItem(it) },
            viewData.operatorSpinnerData.selectionIndex
        )

        // Date modifier dropdown
        val dateModifierSpinnerData = viewData.dateModifierSpinnerData
        // A null dateModifierSpinnerData hides the date modifier dropdown, for example when the
        // operator takes no date modifier.
        if (dateModifierSpinnerData == null) {
            dateModifierSpinnerManager.setVisibility(false)
        } else {
            dateModifierSpinnerManager.setVisibility(true)
            dateModifierSpinnerManager.initializeData(
                dateModifierSpinnerData.options.map { DateModifierSpinnerItem(it) },
                dateModifierSpinnerData.selectionIndex
            )
        }

        // Comparison value
        val comparisonValueData = viewData.comparisonValueData
        // A null comparisonValueData hides the value area and leaves any old editor in it.
        // Otherwise the old editor is removed, so repeated setData calls never stack editors.
        if (comparisonValueData == null) {
            valueLayout.visibility = GONE
        } else {
            valueLayout.visibility = VISIBLE
            valueLayout.removeAllViews()
            // The comparison editors need an AppCompatActivity; when the context does not resolve
            // to one, no view is added, so the area stays visible with no editor in it.
            val activity = context.getActivity() as? AppCompatActivity
            val comparisonValueView = if (activity != null) {
                val editValueCallback = viewData.editValueCallback
                // A null selection is passed through as null, and getComparisonValueView then
                // works without a column's type options or id.
                val columnSelection = viewData.columnSpinnerData.selection
                val operatorSelection = viewData.operatorSpinnerData.selection
                val filterOperatorConfig = operatorSelection?.filterOperatorConfig
                val dateModifierSelection = viewData.dateModifierSpinnerData?.selection
                getComparisonValueView(
                    activity,
                    comparisonValueData,
                    editValueCallback,
                    columnSelection,
                    filterOperatorConfig,
                    dateModifierSelection
                )
            } else {
                null
            }
            comparisonValueView?.let {
                valueLayout.addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
        }
    }

    private fun getComparisonValueView(
        activity: AppCompatActivity,
        comparisonViewData: JsonElement,
        editValueCallback: OnCellValueSetCallback,
        columnSelection: Column?,
        operatorConfig: FilterOperatorConfig?,
        dateModifier: DateModifier?
    ): View {
        val view: View
        // The editor's type comes from the operator and date modifier, not from the column, so it
        // can differ from the selected column's own type.
        val comparisonColumnType = getComparisonColumnType(operatorConfig, dateModifier)
        val comparisonColumnTypeOptions = when (comparisonColumnType) {
            // Number comparisons start from integer options. Only a column with format "duration"
            // lends its format and durationFormat. For example, a duration column gets a duration
            // editor, while a currency column gets plain integer options.
            ColumnType.NUMBER -> {
                val integerTypeOptions = ModelUtils.getIntegerTypeOptions()
                val columnTypeOptions = columnSelection?.typeOptions
                if (columnTypeOptions?.format == "duration") {
                    integerTypeOptions.format = columnTypeOptions.format
                    integerTypeOptions.durationFormat = columnTypeOptions.durationFormat
                }
                integerTypeOptions
            }

            ColumnType.DATE -> {
                // A copy of the selected column's typeOptions, so the column keeps its own
                // isDateTime.
                columnSelection?.typeOptions?.copy(isDateTime = false)
            }

            ColumnType.RATING -> {
                // Keep the rating input from being set to zero by the user
                columnSelection?.typeOptions?.copy(shouldPreventRatingDetailViewFromBeingSetToZeroByUser = true)
            }

            else -> {
                // Other types reuse the column's typeOptions as they are. With no column selected
                // this is null.
                columnSelection?.typeOptions
            }
        }

        // Attachment file-type comparisons skip the column type provider and use a fixed list of
        // file types instead.
        if (Operator.isAttachmentFiletypeComparisonValueType(operatorConfig?.comparisonValueType)) {
            val fileTypeComparisonValueSpinner = FileTypeComparisonValueSpinner(activity, editValueCallback)
            // A JSON null gives a null selection. Otherwise the element is read with Gson's
            // asString.
            val selection = if (!comparisonViewData.isJsonNull) comparisonViewData.asString else null
            // indexOf returns -1 for a null value or one not in fileTypeOptions, and
            // coerceAtLeast(0) turns that into 0. For example, an unknown type string selects the
            // first option.
            val selectionIndex = FileTypeComparisonValueSpinner.fileTypeOptions.indexOf(selection).coerceAtLeast(0)
            fileTypeComparisonValueSpinner.spinnerManager.initializeData(
                FileTypeComparisonValueSpinner.fileTypeOptions.map { FileTypeDropdownSpinnerItem(it) },
                selectionIndex
            )
            view = fileTypeComparisonValueSpinner.view
        } else {
            // The provider for the computed comparison type renders the editor. It receives the
            // possibly adjusted type options, the current JSON value and the callback that reports
            // edits.
            view = columnTypeProviderFactory
                .provideColumnType(comparisonColumnType)
                .obtainDetailViewRendererForFilterConfig(
                    activity,
                    activeTableId,
                    columnSelection?.id,
                    null,
                    comparisonColumnTypeOptions,
                    appBlanket,
                    comparisonViewData,
                    editValueCallback
                )
                .view
        }

        // Any padding the renderer gave the editor is cleared, so the row's own padding sets the
        // spacing.
        view.setPadding(0, 0, 0, 0)
        // A checkbox editor keeps its natural width; every other editor is stretched to at least
        // minComparisonWidth.
        if (comparisonColumnType != ColumnType.CHECKBOX) {
            view.minimumWidth = minComparisonWidth
        }
        // Automatically set a hint if an allowed TextView type, so the user knows this should be filled out
        if (view is TextView && view.getHint().isNullOrEmpty()) {
            view.hint = comparisonHintText
        }
        return view
    }

    class ConjunctionSpinnerItem(value: Conjunction) : DropdownSpinnerItem<Conjunction>(value) {
        override fun getDropdownItemString(resources: Resources): String {
            return resources.getString(
                when (value) {
                    Conjunction.AND -> R.string.filter_config_conjunction_and
                    Conjunction.OR -> R.string.filter_config_conjunction_or
                }
            )
        }
    }
    class ColumnSpinnerItem(value: Column) : DropdownSpinnerItem<Column>(value) {

        /**
         * Disables any entry that has a computation error in the column's formula
         */
        override fun isEnabled(): Boolean {
            // A disabled entry stays in the list but cannot be chosen.
            return !value.isFormulaicColumnInError
        }

        override fun getDropdownItemString(resources: Resources): String {
            return value.name
        }
    }

    class OperatorSpinnerItem(value: FilterOperatorData) : DropdownSpinnerItem<FilterOperatorData>(value) {

        /**
         * The collapsed spinner shows the bare operator label; only the open list may add
         * ellipses.
         */
        override fun getDropdownSelectedString(resources: Resources): String {
            return resources.getString(value.filterOperatorConfig.labelRes)
        }

        override fun getDropdownItemString(resources: Resources): String {
            return addEllipsesIfNecessary(
                resources,
                getDropdownSelectedString(resources),
                value.filterOperatorConfig.comparisonValueType == FilterComparisonValueType.EMPTY
            )
        }
    }

    class DateModifierSpinnerItem(
        value: DateModifier
    ) : DropdownSpinnerItem<DateModifier>(value) {
        override fun getDropdownSelectedString(resources: Resources): String {
            return resources.getString(value.humanReadableValueResource)
        }

        override fun getDropdownItemString(resources: Resources): String {
            // This works like OperatorSpinnerItem: ellipses are added unless the modifier's
            // comparison type is EMPTY.
            return addEllipsesIfNecessary(
                resources,
                getDropdownSelectedString(resources),
                value.comparisonValueType == DateComparisonValueType.EMPTY
            )
        }
    }
}

/**
 * When an operator filter comparison value needs more info, add some ellipsis
 */
internal fun addEllipsesIfNecessary(
    resources: Resources,
    optionLabel: String,
    comparisonTypeEmpty: Boolean
): String {
    // Both conditions must hold. The comparison must take a value (not EMPTY), and the label must
    // contain at least one word character. For example, a label of letters on a non-empty operator
    // is passed into the ellipses format string, while a label made only of symbols such as "="
    // comes back unchanged.
    return if (!comparisonTypeEmpty && optionLabel.contains(wordMatcher)) {
        resources.getString(R.string.filter_operator_has_comparison_value_ellipses).format(optionLabel)
    } else {
        optionLabel
    }
}

/**
 * Matches a single letter, digit or underscore. contains succeeds if such a character appears
 * anywhere in the label.
 */
private val wordMatcher = "\\w".toRegex()
