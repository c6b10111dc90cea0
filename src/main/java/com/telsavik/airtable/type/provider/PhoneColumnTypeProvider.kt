/*
 * Provides the phone column type, supplying editors, detail views, a settings preview and filter
 * matching for phone cell values. obtainDetailViewRenderer turns the initial JSON value into text
 * and checks whether the user may edit the column. It then builds a single-line phone-input
 * SyncedEditText, places it inside the inflated phone_detail_row layout and wraps the result in
 * PhoneDetailViewRenderer. That inner renderer reads the provider's json and wires the SMS and
 * call buttons to whatever text the field holds. evaluateFilter compares filter and cell values as
 * lowercased strings.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.common.ui.utils.toStringOrEmpty
import com.telsavik.airtable.component.view.DefaultTextValidator
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.ConstantHeightSquareImageView
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.navigation.core.dialPhoneNumber
import com.telsavik.airtable.navigation.core.sendSmsMessage
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.EditTextColumnTypeProvider
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.PhoneEditTextComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererStringConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.PhoneInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Passes ColumnType.PHONE to the base provider, which supplies the shared editing, permission and
 * conversion behaviour used below.
 */
@Reusable
class PhoneColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    stringUtils: StringUtils,
    mobileSessionManager: MobileSessionManager,
    cellValueRepository: CellValueRepository,
    json: Json,
) : EditTextColumnTypeProvider(
    ColumnType.PHONE,
    applicationContext,
    stringUtils,
    mobileSessionManager,
    cellValueRepository,
    json,
) {

    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = PhoneInterfaceCellEditorRenderer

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
        // Shows the stored value as plain text so the edit field can hold it. A null initialValue
        // is also handed to the converter rather than handled here.
        val text = convertCellValueToString(initialValue, opts, appBlanket, tableIdToRowUnit)
        // If the table cannot be found, the elvis operator yields false, so the field is created
        // with writing disabled rather than failing.
        val canUpdateCellsInColumn =
            tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType(TableId::class.java))?.let { table ->
                tableDataManager.canCurrentUserUpdateCellsInColumn(
                    ApplicationId(applicationId),
                    table,
                    ColumnId(columnId),
                    isViewFilterTokenEditor
                )
            } ?: false
        // Creates the field through the shared text path with DefaultTextValidator. The
        // phone-specific input settings below are applied afterwards and override what that path
        // set.
        val syncedEditText = getDetailView(
            context = context,
            columnType = ColumnType.TEXT,
            onCellValueSetCallback = callback,
            validator = DefaultTextValidator,
            initialCellValue = text,
            writeOnViewConfig = canUpdateCellsInColumn,
            isViewFilterTokenEditor = isViewFilterTokenEditor,
        )
        // Selects a phone-number keyboard, keeps input to one line and shows a Done action instead
        // of a newline key.
        syncedEditText.inputType = InputType.TYPE_CLASS_PHONE
        syncedEditText.isSingleLine = true
        syncedEditText.maxLines = 1
        syncedEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Inflated with no parent and attachToRoot false, so the layout stays detached until the
        // caller adds the view returned by getView.
        @Suppress("InflateParams")
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.phone_detail_row, null, false).let {
                // The cast throws a ClassCastException if the layout's root is not a
                // RelativeLayout.
                it as RelativeLayout
            }
        // The edit text goes into the layout's container, so it sits next to the action buttons in
        // the same row.
        rootView.findViewById<FrameLayout>(R.id.synced_edit_text_container).addView(syncedEditText)

        // The renderer is given both the root layout and the edit text, because its buttons live
        // in the layout but read from the field.
        return PhoneDetailViewRenderer(
            context,
            rootView,
            syncedEditText,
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
     * Declared as an inner class so that its init block can pass the enclosing provider's json to
     * onDataChanged.
     */
    inner class PhoneDetailViewRenderer(
        private val context: Context?,
        private val parentView: RelativeLayout,
        syncedEditText: SyncedEditText,
        applicationId: String,
        tableId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        options: ColumnTypeOptions?,
        blanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        element: JsonElement?,
    ) : EditTextDetailViewRenderer(
        syncedEditText,
        applicationId,
        tableId,
        columnId,
        isViewFilterTokenEditor,
        options,
        blanket,
        tableIdToRowUnit,
        element
    ) {

        /**
         * Declared before the init block, so Kotlin assigns both buttons before the click
         * listeners below are attached.
         */
        private val smsButton: ConstantHeightSquareImageView = parentView.findViewById(R.id.action_sms_button)
        private val callButton: ConstantHeightSquareImageView = parentView.findViewById(R.id.action_call_button)

        init {
            // Each click reads the field's current text, so edits made after creation are used.
            // Null text becomes an empty string, and a null context makes the click do nothing.
            smsButton.setOnClickListener {
                context?.sendSmsMessage(syncedEditText.text.toStringOrEmpty())
            }
            callButton.setOnClickListener {
                context?.dialPhoneNumber(syncedEditText.text.toStringOrEmpty())
            }
            // Loads the initial cell value first, then applies the permission state, so the field
            // starts with both content and editability set.
            onDataChanged(element, blanket, tableIdToRowUnit, this@PhoneColumnTypeProvider.json)
            onPermissionChanged()
        }

        /**
         * Returns the whole row, including the buttons, not only the edit field.
         */
        override fun getView(): View = parentView

        /**
         * Yields an empty string when the field's text is null.
         */
        val currentPhoneNumber: CharSequence
            get() = syncedEditText.text ?: ""


        /**
         * GONE removes the buttons from the layout entirely, so they take up no space in the row.
         */
        fun hideActionButtons() {
            callButton.visibility = View.GONE
            smsButton.visibility = View.GONE
        }
    }

    /**
     * The Compose detail view is built only from string-conversion callbacks derived from the
     * configuration.
     */
    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer = PhoneEditTextComposableDetailViewRenderer(
        createRendererStringConversionCallbacks(
            detailRendererConfig = detailRendererConfig,
        )

    )

    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?
    ): View {
        // The preview always shows the localized sample number, whatever display type or options
        // are passed.
        val samplePhoneNumber = context.getString(
            R.string.column_config_phone_sample
        )

        return ProviderViewUtils.getTextColumnConfigPreview(
            context,
            parent,
            samplePhoneNumber
        )
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        // Phone columns have no settings of their own, so the shared no-configuration renderer is
        // used, tagged with this provider's column type.
        return ProviderShared.getNoConfigurationColumnConfigRendererWithType(columnType)
    }

    public override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // An operator that this type does not support never matches any cell.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }
        // Null filter and cell values become empty strings. Both sides are lowercased with
        // Locale.ROOT so that matching ignores case the same way on every device locale. For
        // example, a filter value "Ext" and a cell value "555 EXT 2" are compared as "ext" and
        // "555 ext 2".
        val filterValueLowerCase = ColumnDataProvider
            .defaultCellValueToNullableString(filter.value).orEmpty()
            .lowercase(Locale.ROOT)

        val cellValueLowerCase = ColumnDataProvider
            .defaultCellValueToNullableString(value).orEmpty()
            .lowercase(Locale.ROOT)

        // Operator-specific matching is delegated to evaluateTextFilter, which also receives the
        // exception logger.
        return evaluateTextFilter(
            filter.operator,
            filterValueLowerCase,
            cellValueLowerCase,
            exceptionLogger,
        )
    }

    /**
     * Every phone column asks for the same card width, because opts is ignored.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 75
}
