/*
 * Supplies the number column type: it turns raw values into JSON numbers, builds the cell editors,
 * the column settings screen, and the filter and summary settings. Cell editing has two paths. One
 * is a Compose renderer driven by a formatted-text validator. The other is a view-based EditText
 * whose keyboard, decimal-separator handling and text validator depend on the column's format
 * (duration, percent or plain). The settings renderer loads the column's type options into its
 * widgets, shows rows by display type, turns widget state back into new type options, and can save
 * and restore that state through a Bundle. Filtering parses cell and filter values to BigDecimal
 * and passes them to a shared numeric comparison.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.validation.DefaultNumberValidator
import com.telsavik.airtable.common.ui.compose.columns.validation.DurationValidator
import com.telsavik.airtable.common.ui.compose.columns.validation.FormattedTextValidator
import com.telsavik.airtable.common.ui.compose.columns.validation.multiplier
import com.telsavik.airtable.common.ui.compose.columns.validation.typedDurationFormat
import com.telsavik.airtable.model.lib.utils.getPrecisionFromTypeOptions
import com.telsavik.airtable.common.ui.compose.columns.validation.typedFormat
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.adapter.DurationFormatSpinnerAdapter
import com.telsavik.airtable.component.view.NumberOptionsView
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.kotlinxjson.jsonPrimitiveOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.api.NumberFormat
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.utils.getPrecisionFromTypeOptions
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.EditTextColumnTypeProvider
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.NumberEditTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.NumberTextInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateNumericFilter
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal
import java.text.DecimalFormatSymbols

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Column type provider for number fields.
 */
@Reusable
class NumberColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    stringUtils: StringUtils,
    mobileSessionManager: MobileSessionManager,
    cellValueRepository: CellValueRepository,
    json: Json
) : EditTextColumnTypeProvider(
    type = ColumnType.NUMBER,
    applicationContext = applicationContext,
    stringUtils = stringUtils,
    mobileSessionManager = mobileSessionManager,
    cellValueRepository = cellValueRepository,
    json = json
) {
    
    /**
     * Three outcomes: JsonNull for null or an empty string, a JSON number for a string BigDecimal
     * accepts, and Kotlin null for anything else. For example, "12.50" gives the number 12.50.
     * Both "abc" and "1,5" make the BigDecimal constructor throw, so they give null. An Int such
     * as 5 is not a String, so it also gives null.
     */
    override fun convertJavaRepresentationToJsonElement(javaRepresentation: Any?): JsonElement? {
        return when {
            javaRepresentation == null -> {
                JsonNull
            }

            (javaRepresentation is String) -> {
                // An empty string means clearing the cell, so it gives JsonNull rather than the
                // null used for values that cannot be converted.
                if (TextUtils.isEmpty(javaRepresentation)) {
                    JsonNull
                } else {
                    try {
                        // Going through BigDecimal keeps the digits exactly as typed, with no
                        // binary floating-point rounding.
                        JsonPrimitive(BigDecimal(javaRepresentation))
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * The same renderer object is returned on every call, whatever the column options.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = NumberTextInterfaceCellEditorRenderer

    companion object {
        /**
         * These precisions are used by the settings renderer only when the column has no type
         * options: 1 decimal place for numbers, 2 for currency.
         */
        const val NUMBER_DEFAULT_PRECISION = 1
        const val CURRENCY_DEFAULT_PRECISION = 2

        const val NUMBER_MAX_PRECISION = 8
        const val NUMBER_PRECISION_SAMPLE_VALUE = 34f

        /**
         * Applied only to the PERCENT format, not LEGACY_PERCENT: a typed 45 is stored as 0.45.
         */
        const val PERCENT_SCALE_FACTOR = 100

        /**
         * These keys link obtainSavedColumnConfig to applySavedColumnConfig. If a key is renamed
         * on one side only, saved settings silently restore as defaults.
         */
        private const val BUNDLE_PRECISION = "precision"
        private const val BUNDLE_ALLOW_NEGATIVE = "allow_negative"
        private const val BUNDLE_SHOW_PERCENT = "show_percent"
        private const val BUNDLE_SYMBOL = "symbol" // currency symbol
        /**
         * Returned for every set of type options, so each number column allows the same summary
         * input kinds.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES: HashSet<SummaryFunctionInputType>
            = hashSetOf(
                SummaryFunctionInputType.DEFAULT,
                SummaryFunctionInputType.PRIMITIVE,
                SummaryFunctionInputType.NUMERIC,
            )

        /**
         * A linked map, so operators keep the order written here. The six comparisons take a
         * number, while the two emptiness checks take no value. The same map instance is returned
         * for every column.
         */
        private val FILER_OPERATOR_CONFIGS = linkedMapOf(
            FilterOperator.EQUALS to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_equal,
                comparisonValueType = FilterComparisonValueType.NUMBER,
            ),
            FilterOperator.NOT_EQUALS to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_not_equal,
                comparisonValueType = FilterComparisonValueType.NUMBER,
            ),
            FilterOperator.LESS_THAN to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_less_than,
                comparisonValueType = FilterComparisonValueType.NUMBER,
            ),
            FilterOperator.GREATER_THAN to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_greater_than,
                comparisonValueType = FilterComparisonValueType.NUMBER,
            ),
            FilterOperator.LESS_THAN_OR_EQUAL_TO to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_less_than_or_equal,
                comparisonValueType = FilterComparisonValueType.NUMBER,
            ),
            FilterOperator.GREATER_THAN_OR_EQUAL_TO to FilterOperatorConfig(
                labelRes = R.string.filter_operator_number_greater_than_or_equal,
                comparisonValueType = FilterComparisonValueType.NUMBER,
            ),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is_empty,
                comparisonValueType = FilterComparisonValueType.EMPTY,
            ),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is_not_empty,
                comparisonValueType = FilterComparisonValueType.EMPTY,
            ),
        )
    }

    /**
     * Only the DURATION format chooses the duration validator. Any other format, and null options,
     * fall back to the default number validator.
     */
    fun getFormattedTextValidator(opts: ColumnTypeOptions?): FormattedTextValidator {
        val typedFormat = opts?.typedFormat
        return if (typedFormat == NumberFormat.DURATION) {
            DurationValidator(stringUtils, opts)
        } else {
            DefaultNumberValidator(stringUtils, opts)
        }
    }

    /**
     * Compose path: string conversion callbacks, a validator chosen from the column's type
     * options, and the cell's async metadata for its application, row and column are all passed
     * into one renderer.
     */
    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer {
        val protectedValueCallbacks = createRendererStringConversionCallbacks(
            detailRendererConfig = detailRendererConfig,
        )
        return NumberEditTextComposableDetailViewRenderer(
            validator = getFormattedTextValidator(detailRendererConfig.column.typeOptions),
            detailRendererConfig = detailRendererConfig,
            callbacks = protectedValueCallbacks,
            asyncCellMetaData = getCellAsyncMetaData(
                applicationId = detailRendererConfig.applicationId,
                rowId = detailRendererConfig.rowId,
                columnId = detailRendererConfig.columnId,
            ),
        )
    }

    /**
     * View-based path. It checks whether the current user may edit the cell, creates the EditText
     * with the current value as text, sets the keyboard and separator handling for the format, and
     * wraps the result in a renderer that keeps the ids and options.
     */
    override fun obtainDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        callback: OnCellValueSetCallback
    ): BaseColumnTypeProvider.DetailViewRenderer {
        // If the table id cannot be found in the repository, table is null.
        val table = tableId.assertModelIdType<TableId>().let { tableId ->
            tableRepository.getTable(ApplicationId(applicationId), tableId)
        }
        // A missing table makes the editor read-only rather than throwing an error.
        val isEditable = table?.let {
            tableDataManager.canCurrentUserUpdateCellsInColumn(
                applicationId = ApplicationId(applicationId),
                table = it,
                columnId = ColumnId(columnId),
                isViewFilterTokenEditor = isViewFilterTokenEditor,
            )
        } ?: false
        // The initial text is the formatted string of initialValue under the same options and row
        // units that the wrapper receives later.
        val editText = getDetailView(
            context,
            ColumnType.NUMBER,
            callback,
            getTextValidator(context, opts),
            convertCellValueToString(initialValue, opts, appBlanket, tableIdToRowUnit),
            isEditable,
            isViewFilterTokenEditor,
        )

        // Duration is detected here by comparing the raw format string with DURATION's serialized
        // name. Duration columns skip the separator watcher below.
        if (opts?.format == NumberFormat.DURATION.serializedName) {
            // Duration input uses the date/time keyboard.
            editText.setRawInputType(InputType.TYPE_CLASS_DATETIME)
        } else {
            // Only columns whose negative flag is true get the signed keyboard. A null negative
            // flag counts as unsigned.
            when {
                opts?.negative == true -> {
                    editText.setRawInputType(
                        InputType.TYPE_CLASS_NUMBER
                            or InputType.TYPE_NUMBER_FLAG_SIGNED
                            or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    )
                }
                else -> {
                    editText.setRawInputType(
                        InputType.TYPE_CLASS_NUMBER
                            or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    )
                }
            }
            // Registered once per editor. Editing the Editable inside afterTextChanged calls the
            // watcher again, so each pass converts one separator until none of the opposite kind
            // is left. For example, "1,2,3" on a period device becomes "1.2,3" and then "1.2.3".
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                /**
                 * Replaces the first occurrence of the opposite decimal separator with the device's
                 * decimal separator: a comma becomes the separator when the device uses a period,
                 * and a period becomes the separator otherwise.
                 */
                override fun afterTextChanged(editable: Editable) {
                    // The separator comes from the default locale each time text changes, so a
                    // locale change applies to the next keystroke.
                    val decimalSymbol = DecimalFormatSymbols.getInstance().decimalSeparator
                    val oppositeSymbol: String = if (decimalSymbol == '.') "," else "."
                    val index: Int = editable.toString().indexOf(oppositeSymbol, 0, false)
                    if (index >= 0) {
                        editable.replace(index, index + 1, Character.toString(decimalSymbol))
                    }
                }
            })
        }
        // Single line with a Done action, so the Enter key ends editing instead of inserting a
        // newline.
        editText.setSingleLine()
        editText.setMaxLines(1)
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // The wrapper gets the initial value and options again so it can convert edits with the
        // same settings that filled the field.
        return EditTextDetailViewRenderer(
            editText,
            applicationId,
            tableId,
            columnId,
            isViewFilterTokenEditor,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue
        )
    }

    /**
     * The example text comes from stringUtils for the given display type and options. displayType
     * must not be null here.
     */
    override fun getColumnConfigPreviewView(
        context: Context, parent: PercentFrameLayout, displayType: DisplayType?, opts: ColumnTypeOptions?
    ): View {
        return ProviderViewUtils.getTextColumnConfigPreview(context, parent, stringUtils.getExampleNumber(displayType!!, opts))
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): BaseColumnTypeProvider.ColumnConfigRenderer {
        // Only the activity and the column reach the renderer; the edit callbacks and renderer
        // options are not passed on.
        return NumberColumnConfigRenderer(context, column)
    }

    /**
     * Holds the settings widgets for one column. The initial widget state comes from
     * column.typeOptions, and newColumnConfig rebuilds the options from the widgets each time it
     * is read.
     */
    private inner class NumberColumnConfigRenderer(
        context: Context, private val column: Column
    ) : BaseColumnTypeProvider.ColumnConfigRenderer {
        /**
         * The header text puts the display type's name into the number options header string.
         */
        private val numberOptionsRow: LinearLayout = ProviderShared.getColumnConfigItem(
            context,
            String.format(
                context.resources.getString(R.string.column_config_number_options_header),
                DisplayTypeManager.getDisplayName(context, column.displayType)
            )
        )

        // Falls back to the default precision when the column has no type options.
        private val numberOptionsView: NumberOptionsView = NumberOptionsView(
            context,
                if (column.typeOptions == null && column.displayType == DisplayType.CURRENCY) {
                    // A currency column with no options starts at 2 decimal places; any other
                    // display type with no options starts at 1.
                    CURRENCY_DEFAULT_PRECISION
                } else if (column.typeOptions == null) {
                    NUMBER_DEFAULT_PRECISION
                } else {
                    // When options exist, the stored precision is used even for currency.
                    getPrecisionFromTypeOptions(column.typeOptions)
                },
            column.typeOptions?.negative ?: false,
            NumberFormat.LEGACY_PERCENT.serializedName == column.typeOptions?.format,
            NumberFormat.PERCENT.serializedName == column.typeOptions?.format,

        )

        // Currency configuration; currently only symbol can be edited
        private val currencySymbolRow: LinearLayout

        /**
         * These four fields are assigned in init after numberOptionsView exists, which is why they
         * are declared without initializers.
         */
        private val currencySymbolEditText: EditText
        private val durationFormatRow: LinearLayout
        private val durationFormatSpinner: Spinner
        private val durationFormatSpinnerAdapter: DurationFormatSpinnerAdapter

        /**
         * Builds the currency row and the duration row every time, whatever the display type;
         * views later decides which rows are shown.
         */
        init {
            numberOptionsRow.addView(numberOptionsView)
            currencySymbolRow = ProviderShared.getColumnConfigItem(context, context.resources.getString(R.string.column_config_currency_symbol_header))
            // Inflated without attaching to the row, then added explicitly, so the row's layout
            // params apply and the view is added only once.
            currencySymbolEditText = LayoutInflater.from(context).inflate(R.layout.column_config_no_underline_text, currencySymbolRow, false) as EditText
            // Starts with the stored symbol, or the default symbol resource when there are no
            // options or no symbol.
            currencySymbolEditText.setText(column.typeOptions?.symbol ?: context.resources.getString(R.string.column_config_currency_default_symbol))
            currencySymbolRow.addView(currencySymbolEditText)
            durationFormatRow = ProviderShared.getColumnConfigItem(context, context.resources.getString(R.string.column_config_duration_format_header))
            val view = LayoutInflater.from(context).inflate(R.layout.column_config_duration_format_row, durationFormatRow, false)
            val layout = view as RelativeLayout
            // The duration layout must have a RelativeLayout root with a Spinner under this id;
            // otherwise these casts throw.
            val spinner = layout.findViewById<View>(R.id.duration_format_spinner)
            durationFormatSpinner = spinner as Spinner
            durationFormatSpinnerAdapter = DurationFormatSpinnerAdapter(context)
            durationFormatSpinner.setAdapter(durationFormatSpinnerAdapter)
            // The column's own duration format shows selected, so saving unchanged keeps it.
            column.typeOptions?.durationFormat?.let { durationFormatSpinner.setSelection(durationFormatSpinnerAdapter.getPosition(it)) }
            durationFormatRow.addView(layout)
        }

        /**
         * Evaluated on every read. Duration columns show only the duration row, currency columns
         * show the number options and the symbol, and every other type, including percent, shows
         * the number options alone.
         */
        override val views: List<View> get() =
            when {
                column.displayType == DisplayType.DURATION -> {
                    listOf(durationFormatRow)
                }
                column.displayType == DisplayType.CURRENCY -> {
                    listOf(numberOptionsRow, currencySymbolRow)
                }
                else -> {
                    listOf(numberOptionsRow)
                }
            }

        /**
         * A new config is built on each read from the current widget state.
         */
        override val newColumnConfig: NewColumnConfig get() {
            return NewColumnConfig(columnType).apply {
                typeOptions = when (column.displayType) {
                    DisplayType.DURATION -> {
                        // Duration columns always allow negatives and take the format selected in
                        // the spinner. Precision and symbol stay at their defaults.
                        NewColumnConfig.NumberColumnTypeOptions(
                            format = NumberFormat.DURATION.serializedName,
                            durationFormat = durationFormatSpinnerAdapter.getItem(
                                durationFormatSpinner.selectedItemPosition
                            ),
                            negative = true,
                        )
                    }
                    else -> {
                        // Read from the options view, not from the column, so unsaved edits are
                        // included.
                        val precision = numberOptionsView.precision
                        val negative = numberOptionsView.doesAllowNegatives()
                        // All column types except for DURATION, which is its own beast.
                        val defaultOptions = NewColumnConfig.NumberColumnTypeOptions()
                        // A checked percent sign overrides the display type. A NUMBER or CURRENCY
                        // column with the box checked is saved in LEGACY_PERCENT format and keeps
                        // no symbol.
                        val formattedOptions = when (
                            if (numberOptionsView.shouldShowPercentSign()) DisplayType.LEGACY_PERCENT
                            else column.displayType
                        ) {
                            // Precision 0 saves as INTEGER and any other precision as DECIMAL. For
                            // example, precision 2 saves the DECIMAL format.
                            DisplayType.NUMBER -> defaultOptions.copy(
                                format = if (precision == 0) {
                                    NumberFormat.INTEGER.serializedName
                                } else {
                                    NumberFormat.DECIMAL.serializedName
                                }
                            )
                            // The symbol is taken exactly as typed, including an empty string.
                            DisplayType.CURRENCY -> defaultOptions.copy(
                                format = NumberFormat.CURRENCY.serializedName,
                                symbol = currencySymbolEditText.text.toString(),
                            )
                            DisplayType.LEGACY_PERCENT -> defaultOptions.copy(
                                format = NumberFormat.LEGACY_PERCENT.serializedName
                            )
                            DisplayType.NEW_PERCENT -> defaultOptions.copy(
                                format = NumberFormat.PERCENT.serializedName
                            )
                            else -> defaultOptions
                        }
                        // Precision and negative always come from the widgets. For example, a
                        // NUMBER column with precision 2 and negatives off gives format DECIMAL,
                        // precision 2, negative false and validatorName "positive".
                        formattedOptions.copy(
                            negative = negative,
                            precision = precision,
                            // non-negative columns use the "positive" validator
                            validatorName = if (negative) {
                                formattedOptions.validatorName
                            } else {
                                "positive"
                            },
                        )
                    }
                }
            }
        }

        /**
         * Stores precision, the negative and percent flags, and the currency symbol under the
         * companion keys.
         */
        override fun obtainSavedColumnConfig(): Bundle {
            val savedFields = Bundle()
            savedFields.putInt(BUNDLE_PRECISION, numberOptionsView.precision)
            savedFields.putBoolean(BUNDLE_ALLOW_NEGATIVE, numberOptionsView.doesAllowNegatives())
            savedFields.putBoolean(BUNDLE_SHOW_PERCENT, numberOptionsView.shouldShowPercentSign())
            savedFields.putString(BUNDLE_SYMBOL, currencySymbolEditText.text.toString())
            return savedFields
        }

        /**
         * A null state leaves the widgets as they were loaded from the column.
         */
        override fun applySavedColumnConfig(state: Bundle?) {
            if (state == null) {
                return
            }
            // Missing keys read as 0 for precision and false for the flags, and the percent flag's
            // false default is given explicitly.
            val precision: Int = state.getInt(BUNDLE_PRECISION)
            val allowNegative: Boolean = state.getBoolean(BUNDLE_ALLOW_NEGATIVE)
            val symbol: String? = state.getString(BUNDLE_SYMBOL)
            val allowPercent: Boolean = state.getBoolean(BUNDLE_SHOW_PERCENT, false)

            // Precision and flags are applied together through setOptions, so the options view
            // receives all three at once.
            numberOptionsView.setOptions(precision, allowNegative, allowPercent)
            currencySymbolEditText.setText(symbol)
        }

        /**
         * Any widget state counts as a complete configuration; no field is required.
         */
        override fun sufficientOptionsSet(): Boolean {
            return true
        }
    }

    /**
     * The same ordered map is returned whatever the options are.
     */
    override fun getFilterOperatorConfigs(
        option: ColumnTypeOptions?
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        return FILER_OPERATOR_CONFIGS
    }

    override fun getSupportedSummaryFunctionInputTypes(typeOptions: ColumnTypeOptions?) =
        DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES

    /**
     * An unsupported operator always fails. A filter with no numeric value passes under
     * conditional field coloring. Otherwise both values are compared as BigDecimal, and a missing
     * or non-numeric value counts as 0.
     */
    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) return false

        // Cell and filter values are parsed from their JSON content directly into BigDecimal. A
        // non-numeric or absent primitive gives null here.
        val cellNumber =
            value.jsonPrimitiveOrNull()?.contentOrNull?.toBigDecimalOrNull()
        // Parsing the filter value is the same as parsing the cell value: a JSON string "10" and a
        // JSON number 10 both give 10.
        val filterNumber =
            filter.value.jsonPrimitiveOrNull()?.contentOrNull?.toBigDecimalOrNull()

        if (filterNumber == null && filterContext is FilterContext.ConditionalFieldColoring) {
            // Conditional field coloring applies when the filter has no numeric value.
            return true
        }

        // The filter number comes first and the cell number second. For example, cell "12.5" and
        // filter "10" become evaluateNumericFilter(op, 10, 12.5, logger).
        return evaluateNumericFilter(
            filter.operator,
            filterNumber ?: BigDecimal.ZERO,
            cellNumber ?: BigDecimal.ZERO,
            exceptionLogger
        )
    }

    /**
     * Two validators. Duration columns parse duration text and scale it by the format's
     * multiplier. Other columns strip units, parse a number and divide by the percent scale
     * factor. Both show unparseable text in red when focus is lost.
     */
    private fun getTextValidator(
        context: Context, opts: ColumnTypeOptions?
    ): SyncedEditText.TextValidator =
        if (opts?.format == NumberFormat.DURATION.serializedName) {
            // Input is scaled by the multiplier of the column's duration format.
            val multiplier: BigDecimal = opts.typedDurationFormat.multiplier
            // The stored value is the parsed duration p times the multiplier m, written without
            // exponent notation.
            object : SyncedEditText.TextValidator {
                override fun onTextChanged(charSeq: CharSequence): String {
                    val attempt = stringUtils.parseFormattedDurationStringToNumberOrNull(charSeq.toString())
                    // Text that cannot be parsed gives an empty string here, whereas the number
                    // branch below gives null.
                    return attempt?.multiply(multiplier)?.toPlainString() ?: ""
                }

                /**
                 * The duration text is shown unchanged while editing.
                 */
                override fun onGainFocus(charSeq: CharSequence): CharSequence {
                    return charSeq
                }

                override fun onLoseFocus(charSeq: CharSequence): CharSequence {
                    // The text is parsed again on focus loss, so invalid input keeps what the user
                    // typed but turns red.
                    val successMaybe = stringUtils.parseFormattedDurationStringToNumberOrNull(charSeq.toString())
                    return if (successMaybe == null) {
                        // invalid input, use red text
                        SpannableStringBuilder().apply {
                            append(charSeq)
                            setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.record_detail_invalid_input_text_color)),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                    } else {
                        // The display text comes from formatting the scaled value with the
                        // column's options.
                        val scaledValue = successMaybe
                            .multiply(multiplier)

                        stringUtils.formatNumber(
                            str = scaledValue.toString(),
                            opts = opts,
                        )
                    }
                }
            }
        } else {
            // Strips units before parsing; percent values are divided by the scale factor.
            object : SyncedEditText.TextValidator {
                /**
                 * Fixed when the validator is created: 100 for PERCENT, and 1 for every other
                 * format, including LEGACY_PERCENT.
                 */
                val SCALE_FACTOR: BigDecimal =
                    if (opts?.format == NumberFormat.PERCENT.serializedName) BigDecimal(PERCENT_SCALE_FACTOR) else BigDecimal.ONE

                /**
                 * For example, typing 45 in a PERCENT column stores "0.45", and in a DECIMAL
                 * column stores "45". Unparseable text gives null.
                 */
                override fun onTextChanged(charSeq: CharSequence): String? =
                    stringUtils.parseAsNumber(stringUtils.stripUnits(charSeq, opts))?.let { number ->
                        BigDecimal(number.toString()).divide(SCALE_FACTOR).toPlainString()
                    }

                /**
                 * Units are stripped when editing starts, so the user edits the bare number.
                 */
                override fun onGainFocus(charSeq: CharSequence) = stringUtils.stripUnits(charSeq, opts)

                override fun onLoseFocus(charSeq: CharSequence): CharSequence {
                    // The text goes through the same stripping and parsing as onTextChanged, so
                    // the display and the stored value agree on what counts as valid.
                    val number = stringUtils.parseAsNumber(stringUtils.stripUnits(charSeq, opts))
                    return if (number == null) {
                        // invalid input, use red text
                        SpannableStringBuilder().apply {
                            append(charSeq)
                            setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.record_detail_invalid_input_text_color)),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                    } else {
                        // The formatted display is built from the divided value, the same value
                        // that onTextChanged stores.
                        stringUtils.formatNumber(str = BigDecimal(number.toString()).divide(SCALE_FACTOR)
                                .toString(), opts)
                    }
                }
            }
        }

    /**
     * A fixed card width, whatever the options are.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 75
}
