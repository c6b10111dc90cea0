/*
 * Handles the checkbox column type: it turns booleans into cell JSON, draws a tinted icon on cards
 * for checked cells, evaluates EQUALS filters, and builds the detail and column-configuration
 * editors. In the detail editor, toggling the switch turns the new state into JSON and hands it to
 * an OnCellValueSetCallback. That callback either writes through CellValueRepository, or updates
 * the local table and then sends the value through ModelSyncApi. The configuration renderer keeps
 * the spinner it last built, and reads its icon and color when it builds the new column config or
 * saves state to a Bundle.
 */
package com.telsavik.airtable.type.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.component.view.CheckboxBlingSpinner
import com.telsavik.airtable.component.view.CheckboxDetailView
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
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.CheckboxComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.renderCheckboxCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox.CheckboxInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Registers with the base provider as ColumnType.CHECKBOX; the application context and Json are
 * handed straight to BaseColumnTypeProvider, and only the repository is kept here.
 */
@Reusable
class CheckboxColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val cellValueRepository: CellValueRepository,
    json: Json,
) : BaseColumnTypeProvider(ColumnType.CHECKBOX, applicationContext, json) {

    /**
     * Refers to the renderer without constructing it, so every call hands back the same instance.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = CheckboxInterfaceCellEditorRenderer

    override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
        // Hands this provider and the config to renderCheckboxCallbacks, so the composable
        // renderer writes values through this provider's methods.
        return CheckboxComposeDetailViewRenderer(renderCheckboxCallbacks(this, detailRendererConfig))
    }

    /**
     * Only Boolean input is expected: true becomes JsonPrimitive(true), false becomes JsonNull,
     * and any other type is reported through crashDebug and also becomes JsonNull.
     */
    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement {
        return convertJsonToAbstractBoolean(value)
    }

    override fun getCardView(
        context: Context,
        tableId: String,
        rowId: String?,
        columnId: String,
        cellValue: JsonElement?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>
    ): View? {
        // rowId, appBlanket and tableIdToRowUnit play no part; only the checked state and the icon
        // and color options decide the card view.
        val checked = CheckboxColumnDataProvider.isChecked(cellValue)
        return getCheckedIcon(
            context = context,
            checked = checked,
            opts = opts,
        )
    }

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext
    ): Boolean {
        // An operator this column does not support makes the filter reject every value rather than
        // throw.
        if (!isFilterOperatorSupported(filterOperator = filter.operator, typeOptions = typeOptions)) {
            return false
        }
        return when (filter.operator) {
            FilterOperator.EQUALS -> {
                // The cell value and the filter value both go through the same isChecked check, so
                // the match depends only on their checked state and not on their exact JSON form.
                CheckboxColumnDataProvider.isChecked(value) == CheckboxColumnDataProvider.isChecked(filter.value)
            }
            else -> false
        }
    }

    /**
     * Returns null when unchecked, so a card shows no view for an empty checkbox; a checked cell
     * gets a square image sized by the default card layout params.
     */
    fun getCheckedIcon(
        context: Context,
        checked: Boolean,
        opts: ColumnTypeOptions?,
    ): View? {
        if (checked) {
            val drawable = ConstantHeightSquareImageView(context)
            drawable.scaleType = ImageView.ScaleType.CENTER_CROP
            drawable.layoutParams = ProviderViewUtils.getDefaultCardLayoutParams()

            // A null opts gives null icon and color, and ModelUtils then chooses the drawable and
            // the tint.
            val mutableCheckboxIconDrawable = ModelUtils.getMutableCheckboxIconDrawable(
                context,
                opts?.icon,
            )
            // SRC_IN keeps the icon's alpha shape and replaces its pixels with the column color,
            // so a single icon resource can be drawn in any configured color.
            mutableCheckboxIconDrawable.setColorFilter(
                ModelUtils.getCheckboxColor(context, opts?.color),
                PorterDuff.Mode.SRC_IN
            )
            drawable.setImageDrawable(mutableCheckboxIconDrawable)
            return drawable
        } else {
            return null
        }
    }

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
    ): DetailViewRenderer {
        // A new renderer is built for each request; rowId and displayType are not passed to it,
        // because writes go through the callback, which already holds its own target.
        return CheckboxDetailViewRenderer(
            context,
            applicationId,
            tableId,
            columnId,
            isViewFilterTokenEditor,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            json,
            callback,
        )
    }

    override fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?,
    ): OnCellValueSetCallback {
        // When metadata is null, null is written as the cell value; the repository call is the
        // only side effect of this callback.
        return OnCellValueSetCallback.create { metadata ->
            val value = metadata?.value
            cellValueRepository.setPrimitiveCellValue(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                pagesContext = pagesContext,
                cellValue = value,
            )
        }
    }

    /**
     * Updates the local table first and then sends the same value through ModelSyncApi, so the UI
     * shows the new state before the server answers; the local replace comes from this client.
     */
    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
    ): OnCellValueSetCallback {
        return createLoggingCallbackWrapper(
            callback = OnCellValueSetCallback.create { metadata ->
                val value = metadata?.value
                // A null value is stored locally as JsonNull, while ModelSyncApi below receives
                // the raw value, which may still be null.
                tableDataManager.replaceCellValue(
                    applicationId = ApplicationId(applicationId),
                    tableId = tableId,
                    rowId = RowId(rowId),
                    columnId = ColumnId(columnId),
                    value = value ?: JsonNull,
                    isFromOwnClient = true,
                )
                ModelSyncApi.setPrimitiveCellValue(
                    applicationId = applicationId,
                    tableId = tableId,
                    rowId = rowId,
                    colId = columnId,
                    cellValue = value
                )
            },
            rowId = rowId,
            columnId = columnId,
            displayType = displayType,
        )
    }

    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?
    ): View {
        // The preview image is set to COLUMN_CONFIG_PREVIEW_HEIGHT_PERCENTAGE of the parent's
        // height; the cast depends on the preview carrying PercentFrameLayout.LayoutParams.
        return ProviderViewUtils.getImageColumnConfigPreview(
            context,
            parent,
            R.drawable.column_checkbox_preview
        ).apply {
            (layoutParams as PercentFrameLayout.LayoutParams).percentLayoutInfo.heightPercent =
                COLUMN_CONFIG_PREVIEW_HEIGHT_PERCENTAGE
        }
    }

    /**
     * editSingleColumnCallbacks and configOpts are ignored; the renderer needs only the column, to
     * read its current icon and color.
     */
    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions
    ): ColumnConfigRenderer = CheckboxColumnConfigRenderer(context, column)

    /**
     * The same shared map comes back whatever opts is, so callers must not change it.
     */
    override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> = FILER_OPERATOR_CONFIGS

    /**
     * Preset filters offer exactly the same operators as normal filters.
     */
    override fun getPresetFilterOperatorConfigs(opts: ColumnTypeOptions?) = getFilterOperatorConfigs(opts)

    /**
     * Declared inner so it can reach the provider's tableRepository, tableDataManager and
     * convertJavaRepresentationToJsonElement.
     */
    inner class CheckboxDetailViewRenderer(
        context: Activity,
        applicationId: String,
        tableId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        json: Json,
        private val mOnCellValueSetCallback: OnCellValueSetCallback
    ) : DetailViewRenderer(
        applicationId,
        tableId,
        columnId,
        isViewFilterTokenEditor,
        opts,
    ) {
        // The wrapper is the view handed out, and it is the tap target that toggles the switch.
        private val wrapper: FrameLayout = FrameLayout(context)
        private val switch_: CheckboxDetailView = CheckboxDetailView(context)

        override fun getView(): View = wrapper

        // The order matters: the initial value is set by onDataChanged before onPermissionChanged
        // attaches the listener, so the starting state is not reported as a user edit.
        init {
            switch_.initialize(opts?.color, opts?.icon)
            wrapper.layoutParams = ProviderViewUtils.getDefaultDetailLayoutParams()
            wrapper.addView(switch_)
            // Tapping anywhere in the wrapper flips the switch, so the tap goes through the same
            // isChecked path that the change listener watches.
            wrapper.setOnClickListener {
                switch_.isChecked = !switch_.isChecked
            }
            onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
            onPermissionChanged()
        }

        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json
        ) {
            // Fresh wrap-content params are applied on every data change, keeping the switch
            // vertically centered in the wrapper.
            val switchContainerLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL
            )
            switch_.layoutParams = switchContainerLayoutParams
            // Only the checked state of the new value is kept; newAppBlanket, tableIdToRowUnit and
            // json are not used here.
            switch_.isChecked = CheckboxColumnDataProvider.isChecked(newValue)
        }

        override fun onPermissionChanged() {
            // If the table cannot be found, the method returns early and leaves the listener, the
            // enabled state and the clickability as they were.
            val table = tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType(TableId::class.java)) ?: return
            if (tableDataManager.canCurrentUserUpdateCellsInColumn(
                    ApplicationId(applicationId),
                    table,
                    ColumnId(columnId),
                    isViewFilterTokenEditor,
                )) {
                // Each change is turned into JSON: checked becomes JsonPrimitive(true) and
                // unchecked becomes JsonNull, and the result is sent through the callback passed
                // into this renderer.
                switch_.setOnCheckedChangeListener { isChecked ->
                    val metadata = OnCellValueSetCallback.Metadata.Builder()
                        .setValue(convertJavaRepresentationToJsonElement(isChecked))
                        .build()
                    mOnCellValueSetCallback.onCellValueSet(metadata)
                }
                switch_.isEnabled = true
                wrapper.isClickable = true
            } else {
                // Read-only mode removes the listener and disables both the switch and the
                // wrapper, so neither a direct toggle nor a tap on the wrapper can send a value.
                switch_.setOnCheckedChangeListener(null)
                switch_.isEnabled = false
                wrapper.isClickable = false
            }
        }
    }

    inner class CheckboxColumnConfigRenderer(
        private val context: Context,
        private val column: Column,
    ) : ColumnConfigRenderer {
        /**
         * The field stays null until views has been read; until then newColumnConfig carries null
         * icon and color, and applySavedColumnConfig does nothing.
         */
        private var checkboxBlingSpinner: CheckboxBlingSpinner? = null
        /**
         * Each read inflates a new header and spinner and replaces the stored spinner, so only the
         * most recently built views feed the saved config.
         */
        override val views: List<View>
            get() {
                val views = ArrayList<View>()

                // Creates the header
                val header = ProviderShared.getColumnConfigItem(
                    context,
                    context.resources.getString(R.string.column_config_checkbox_style_header)
                )

                // creates the content row
                val inflater = LayoutInflater.from(context)
                // Passing header as the root with attachToRoot false lets the row's layout params
                // resolve against the header; the row is then attached by hand below.
                @SuppressLint("InflateParams")
                val checkboxSpinnerLayout = inflater.inflate(
                    R.layout.column_config_checkbox_style_row,
                    header,
                    false
                ) as RelativeLayout
                val spinner = checkboxSpinnerLayout.findViewById<CheckboxBlingSpinner>(
                    R.id.checkbox_bling_spinner
                )
                // The spinner starts on the column's current icon and color, or on nulls when the
                // column has no type options.
                spinner.initializeWithCurrentSelection(
                    column.typeOptions?.icon,
                    column.typeOptions?.color
                )
                checkboxBlingSpinner = spinner
                header.addView(checkboxSpinnerLayout)
                views.add(header)
                return views
            }

        override val newColumnConfig: NewColumnConfig get() {
            val newColumnTypeOptions = NewColumnConfig.CheckboxColumnTypeOptions(
                icon = checkboxBlingSpinner?.newIconString,
                color = checkboxBlingSpinner?.newColorString,
            )
            // columnType is the CHECKBOX type passed to the base constructor, so the new config
            // always keeps this type.
            val newColumnConfig = NewColumnConfig(columnType)
            newColumnConfig.typeOptions = newColumnTypeOptions
            return newColumnConfig
        }

        /**
         * Neither icon nor color is required, since null values are accepted everywhere they are
         * read.
         */
        override fun sufficientOptionsSet(): Boolean = true

        override fun obtainSavedColumnConfig(): Bundle {
            val bundle = Bundle()
            // Saves the same two strings that newColumnConfig reads, under keys that
            // applySavedColumnConfig reads back.
            bundle.putString(BUNDLE_ICON_KEY, checkboxBlingSpinner?.newIconString)
            bundle.putString(BUNDLE_COLOR_KEY, checkboxBlingSpinner?.newColorString)
            return bundle
        }

        override fun applySavedColumnConfig(bundle: Bundle?) {
            val icon = bundle?.getString(BUNDLE_ICON_KEY)
            val color = bundle?.getString(BUNDLE_COLOR_KEY)
            // A null bundle or missing keys reset the spinner with null icon and color.
            checkboxBlingSpinner?.initializeWithCurrentSelection(icon, color)
        }
    }

    companion object {
        private const val TAG = "CheckboxColumnProvider"
        private const val BUNDLE_ICON_KEY = "icon_key"
        private const val BUNDLE_COLOR_KEY = "color_key"
        /**
         * Read as a fraction of the parent, so 0.5f makes the preview half the parent's height.
         */
        private const val COLUMN_CONFIG_PREVIEW_HEIGHT_PERCENTAGE = 0.5f
        /**
         * A linkedMapOf keeps insertion order for the operator list, and EQUALS, shown with the
         * "is" label, is the only entry.
         */
        private val FILER_OPERATOR_CONFIGS = linkedMapOf(
            FilterOperator.EQUALS to FilterOperatorConfig(
                labelRes = R.string.filter_operator_is,
                comparisonValueType = FilterComparisonValueType.CHECKBOX
            )
        )

        /**
         * Examples: null gives false, true gives true, JsonPrimitive(true) gives true, and
         * JsonNull, a number such as 1 or a non-JSON object all give false.
         */
        fun convertJsonToBoolean(value: Any?): Boolean {
            return when (value) {
                null -> false
                is Boolean -> {
                    value
                }
                else -> {
                    value is JsonElement && value !is JsonNull && value is JsonPrimitive && value.booleanOrNull == true
                }
            }
        }

        /**
         * An unchecked box is stored as JsonNull, which clears the cell instead of storing false;
         * for example, false gives JsonNull and true gives JsonPrimitive(true).
         */
        fun convertJsonToAbstractBoolean(value: Any?): JsonElement {
            return if (value is Boolean) {
                if (value) {
                    JsonPrimitive(true)
                } else {
                    JsonNull
                }
            } else {
                LogDebug.crashDebug("called convertJavaRepresentationToJsonElement with wrong type")
                JsonNull
            }
        }
    }

    /**
     * Always returns the same fixed width, whatever the icon or color options.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 50
}
