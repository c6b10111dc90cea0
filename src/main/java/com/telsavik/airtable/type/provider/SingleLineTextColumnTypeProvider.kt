/*
 * Supplies the editors, previews, column settings and filtering for single-line text columns,
 * including their URL and email display variants. The View-based detail path turns the cell value
 * into text, checks whether the current user may edit the column, configures a one-line edit text
 * with a Done action, and wraps it in a renderer chosen by display type. The inner config renderer
 * builds a default-value editor, turns its text into a NewColumnConfig, and saves and restores
 * that text through a Bundle. Filtering lowercases both sides before comparing their string forms.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.view.DefaultTextValidator
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.EditTextColumnTypeProvider
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.SingleLineEditTextDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.BasicTextInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Every constructor argument is passed straight to EditTextColumnTypeProvider, with the column
 * type fixed to TEXT.
 */
@Reusable
class SingleLineTextColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,

    stringUtils: StringUtils,
    mobileSessionManager: MobileSessionManager,
    cellValueRepository: CellValueRepository,
    json: Json,
) : EditTextColumnTypeProvider(
    type = ColumnType.TEXT,
    applicationContext = applicationContext,
    stringUtils = stringUtils,
    mobileSessionManager = mobileSessionManager,
    cellValueRepository = cellValueRepository,
    json = json,
) {

    override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
        // The string conversion callbacks are built from the detail configuration and handed to
        // the Compose single-line renderer.
        val props = createRendererStringConversionCallbacks(detailRendererConfig)

        return SingleLineEditTextDetailViewRenderer(props)
    }

    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        // No instance is constructed here, so every call returns the same
        // BasicTextInterfaceCellEditorRenderer reference.
        return BasicTextInterfaceCellEditorRenderer
    }

    // region Detail View Operations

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
        callback: OnCellValueSetCallback,
    ): DetailViewRenderer {
        // The editor starts from the converted text form of the initial value, not from the raw
        // JSON.
        val textValue = convertCellValueToString(initialValue, opts, appBlanket, tableIdToRowUnit)
        val table = tableRepository.getTable(applicationId = ApplicationId(applicationId), tableId = assertModelIdType(tableId, TableId::class.java))
        // If the table lookup returns null, the field is read-only. Because && short-circuits, the
        // permission check only runs with a non-null table.
        val canEdit = table != null && tableDataManager.canCurrentUserUpdateCellsInColumn(ApplicationId(applicationId), table, ColumnId(columnId), isViewFilterTokenEditor)
        val editText = getDetailView(context, ColumnType.TEXT, callback, DefaultTextValidator, textValue, canEdit, isViewFilterTokenEditor)
        // Prepare the EditText, including an action for the IME Action button
        editText.isSingleLine = true
        // maxLines is set along with isSingleLine, and the IME action is Done, so the keyboard
        // shows no newline key for this field.
        editText.maxLines = 1
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Only URL and EMAIL get a wrapping layout and an extra button. A null display type, or
        // any other, falls through to the plain editor.
        return when (displayType) {
            DisplayType.URL -> {
                // URL type, returns a new layout containing the auxiliary button and this edit text
                val layout = LayoutInflater.from(context).inflate(R.layout.url_detail_row, null) as RelativeLayout
                // The row layout is inflated with a null parent, so it stays detached until the
                // renderer's parentView is placed. The edit text goes into the row's container
                // frame.
                val root = layout.findViewById<FrameLayout>(R.id.synced_edit_text_container)
                root.addView(editText)
                // The URL renderer gets both the whole row and the edit text inside it, together
                // with the ids and the initial JSON value.
                UrlDetailViewRenderer(
                    context = context,
                    parentView = layout,
                    syncedEditText = editText,
                    applicationId = applicationId,
                    tableId = tableId,
                    columnId = columnId,
                    isViewFilterTokenEditor = isViewFilterTokenEditor,
                    opts = opts,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    initialData = initialValue,
                )
            }
            // This follows the same steps as the URL branch and differs only in the layout and the
            // renderer class.
            DisplayType.EMAIL -> {
                // EMAIL type, returns a new layout containing the auxiliary button and this edit text
                val layout = LayoutInflater.from(context).inflate(R.layout.email_detail_row, null) as RelativeLayout
                val root = layout.findViewById<FrameLayout>(R.id.synced_edit_text_container)
                root.addView(editText)
                EmailDetailViewRenderer(
                    context = context,
                    parentView = layout,
                    syncedEditText = editText,
                    applicationId = applicationId,
                    tableId = tableId,
                    columnId = columnId,
                    isViewFilterTokenEditor = isViewFilterTokenEditor,
                    opts = opts,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    initialData = initialValue,
                )
            }
            else -> {
                // Single line text type. Just return the edit text field, with linkification turned off
                editText.setLinkifyMask(0)
                // Only the plain branch assigns this view id to the edit text.
                editText.id = R.id.simple_synced_edit_text
                EditTextDetailViewRenderer(
                    syncedEditText = editText,
                    applicationId = applicationId,
                    tableId = tableId,
                    columnId = columnId,
                    isViewFilterTokenEditor = isViewFilterTokenEditor,
                    opts = opts,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    initialData = initialValue,
                )

            }
        }
    }

    // endregion

    // region Column Config

    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
    ): View? {
        // TEXT shows a drawable preview, while EMAIL and URL show a localized sample string as
        // text. Any other display type, including null, gets no preview.
        return when (displayType) {
            DisplayType.TEXT ->
                return ProviderViewUtils.getImageColumnConfigPreview(
                    context, parent, R.drawable.column_text_preview
                )
            DisplayType.EMAIL -> {
                val sample = context.getString(R.string.column_config_email_sample)
                ProviderViewUtils.getTextColumnConfigPreview(context, parent, sample)
            }
            DisplayType.URL -> {
                val sample = context.getString(R.string.column_config_url_sample)
                ProviderViewUtils.getTextColumnConfigPreview(context, parent, sample)
            }
            else -> null
        }
    }

    /**
     * Each call builds a new config renderer with its own view state, using the activity, the
     * column and the renderer options.
     */
    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer = SingleLineTextColumnConfigRenderer(context, column, configOpts)

    /**
     * It is declared inner so it can read the provider's columnType when building a
     * NewColumnConfig.
     */
    private inner class SingleLineTextColumnConfigRenderer(
        private val context: Context,
        private val column: Column,
        private val rendererOpts: ColumnConfigRendererOptions,
    ) : ColumnConfigRenderer {
        // This is computed once at construction from immutable inputs, so it stays fixed for the
        // renderer's lifetime.
        private val canSetDefault: Boolean = canSetDefault()

        // Both views stay null until views is read. The config, save and restore members use safe
        // calls, so before that point they see no default-value text and restore nothing.
        private var layout: LinearLayout? = null
        private var defaultValueEditText: EditText? = null

        // Each read inflates a new header layout and edit text and replaces the fields. Text typed
        // into an earlier copy is therefore no longer read by newColumnConfig or the save method.
        override val views: List<View?>? get() {
            if (!canSetDefault) return null
            layout = ProviderShared.getColumnConfigItem(
                context, context.getString(R.string.column_config_single_line_default_value_header)
            )
            defaultValueEditText = LayoutInflater.from(context).inflate(
                R.layout.column_config_no_underline_text, layout, false
            ) as EditText
            // A default that is not a JSON string gives null here, and TextView.setText treats
            // null as empty text.
            defaultValueEditText!!.setText(column.defaultValue.asStringOrNull())
            layout?.addView(defaultValueEditText)
            return listOf(layout)
        }

        // A default is set only when defaults are allowed and the field is non-empty. For example,
        // "hello" becomes JsonPrimitive("hello"), while an empty field leaves defaultValue as
        // NewColumnConfig sets it.
        override val newColumnConfig: NewColumnConfig get() {
            val newConfig = NewColumnConfig(columnType)
            if (canSetDefault) {
                defaultValueEditText?.text?.toString()?.let {
                    if (it.isNotEmpty()) {
                        newConfig.defaultValue = JsonPrimitive(it)
                    }
                }
            }
            setValidatorName(newConfig)
            return newConfig
        }

        // This config has no required options, so the renderer always reports itself ready.
        override fun sufficientOptionsSet(): Boolean {
            return true
        }

        override fun obtainSavedColumnConfig(): Bundle? {
            // The bundle is never null. It holds the default-value text only when defaults are
            // allowed and the edit text has been created.
            val savedObject = Bundle()
            if (canSetDefault) {
                defaultValueEditText?.text?.toString()?.let {
                    savedObject.putString(BUNDLE_DEFAULT_VALUE, it)
                }
            }
            return savedObject;
        }

        override fun applySavedColumnConfig(savedColumnConfig: Bundle?) {
            if (canSetDefault) {
                // If the bundle is null or lacks the key, getString yields null and the field is
                // cleared.
                defaultValueEditText?.setText(savedColumnConfig?.getString(BUNDLE_DEFAULT_VALUE))
            }
        }

        private fun canSetDefault(): Boolean {

            // Primary columns and the URL and EMAIL display types get no default-value editor.
            return !rendererOpts.isPrimaryColumn && column.displayType == DisplayType.TEXT
        }

        // EMAIL maps to "email" type options and URL maps to "url". Other display types leave
        // typeOptions as the constructor set it.
        private fun setValidatorName(newConfig: NewColumnConfig) {
            when (column.displayType) {
                DisplayType.EMAIL -> newConfig.typeOptions = NewColumnConfig.SingleLineTextColumnTypeOptions("email")
                DisplayType.URL -> newConfig.typeOptions = NewColumnConfig.SingleLineTextColumnTypeOptions("url")
                else -> {}
            }
        }

    }

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext
    ): Boolean {
        // An operator that is not supported for these type options never matches.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }

        // Null cell or filter values become empty strings, and both sides are lowercased, so
        // "Apple" and "apple" compare as equal text.
        val lhs = ColumnDataProvider.defaultCellValueToNullableString(value).orEmpty().lowercase()
        val rhs = ColumnDataProvider.defaultCellValueToNullableString(filter.value).orEmpty().lowercase()
        // The filter value is passed before the cell value.
        return evaluateTextFilter(filter.operator, rhs, lhs, exceptionLogger)
    }

    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        // This width is the same for every set of options.
        return 75
    }

    // endregion

    // region Constants
    companion object {
        /**
         * This key is shared by the save and restore methods for the default-value text.
         */
        private const val BUNDLE_DEFAULT_VALUE = "default_value"
    }

    // endregion
}
