/*
 * Supplies the button column type to the shared column-type framework: how a button cell appears
 * on cards, in the classic and Compose record detail views and in interface cell editors, and how
 * it is filtered. Each display path and the filter decode the stored cell JSON with
 * getButtonCellValue, while type options supply the action type and style variant. Button cells
 * are never edited here: the value-set callback wraps a callback that does nothing, and the type
 * offers no configuration screen, preview or sorting. Filtering compares the filter text against
 * the decoded button label.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.ButtonFieldView
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.metrics.loggers.LoggingValueSetCallback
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
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider.Companion.getButtonCellValue
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.NoOpOnCellValueSetCallback
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.ButtonComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.createButtonComposableDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button.ButtonInterfaceCellEditorRenderer
import com.telsavik.airtable.usecases.LogCellButtonFieldClickCallbackUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

@Reusable
class ButtonColumnTypeProvider @Inject constructor(
	@ApplicationContext applicationContext: Context,
	private val logCellButtonFieldClickCallback: LogCellButtonFieldClickCallbackUseCase,
	private val airtableViewEventLogger: AirtableViewEventLogger,
	private val permissionsManager: PermissionsManager,
	json: Json,
) : BaseColumnTypeProvider(ColumnType.BUTTON, applicationContext, json) {

	/**
	 * Only String values become JSON. Any other value, including null, yields null.
	 */
	override fun convertJavaRepresentationToJsonElement(
		value: Any?
	): JsonElement? {
		return when (value) {
			is String -> json.encodeToJsonElement(value)
			else -> null
		}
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
	): View {
		return ButtonFieldView(
			context,
			context.resources.getDimension(R.dimen.card_view_data_text_size)
		).also { view ->
			view.actionType = opts?.actionType ?: ""
			view.setVariant(opts?.variant?.staticVariant)
			// Decodes the raw cell JSON into the button's display value. The detail renderer and
			// evaluateFilter use the same decoding.
			view.cellValue = cellValue.getButtonCellValue(json)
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
		// rowId and displayType are not forwarded. The renderer takes row and column ids for click
		// logging from the callback's model id info instead.
		return ButtonDetailViewRenderer(
			context = context,
			applicationId = applicationId,
			tableId = tableId,
			columnId = columnId,
			isViewFilterTokenEditor = isViewFilterTokenEditor,
			opts = opts,
			appBlanket = appBlanket,
			tableIdToRowUnit = tableIdToRowUnit,
			airtableViewEventLogger = this.airtableViewEventLogger,
			mobileSessionManager = this.sessionManager,
			permissionsManager = this.permissionsManager,
			initialValue = initialValue,
			json = json,
			callback = callback
		)
	}

	override fun obtainOnCellValueSetCallback(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		opts: ColumnTypeOptions?,
		displayType: DisplayType?
	): LoggingValueSetCallback {
		// Button cells are never written, so the inner callback does nothing.
		// createLoggingCallbackWrapper places it inside the logging callback type that callers
		// expect.
		val noOpCallback = NoOpOnCellValueSetCallback(tableId, rowId, columnId)
		return createLoggingCallbackWrapper(noOpCallback, rowId, columnId, displayType)
	}

	override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
		// Returns a shared object rather than a new renderer per call.
		return ButtonInterfaceCellEditorRenderer
	}

	override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
		// Clicks in the Compose detail view are logged through the use case, tagged with the
		// DETAIL_VIEW cell context.
		return ButtonComposableDetailViewRenderer(
			callbacks = createButtonComposableDetailViewCallbacks(
				detailRendererConfig = detailRendererConfig,
				logCellButtonFieldClickCallback = logCellButtonFieldClickCallback,
				cellContextType = CellContextType.DETAIL_VIEW,
				json = json
			)
		)
	}

	override fun obtainColumnConfigRenderer(
		context: Activity,
		editSingleColumnCallbacks: EditSingleColumnCallbacks,
		column: Column,
		configOpts: ColumnConfigRendererOptions
	): ColumnConfigRenderer {
		// Button columns have no type-specific settings to configure.
		return ProviderShared.getNoConfigurationColumnConfigRenderer()
	}

	/**
	 * Returns the same map for any options. linkedMapOf keeps insertion order, so operators are
	 * listed in the order declared below.
	 */
	override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?) = FILER_OPERATOR_CONFIGS

	override fun evaluateFilter(
		filter: ColumnComparisonFilter,
		value: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		filterContext: FilterContext
	): Boolean {
		return when {
			// An operator outside the configured set never matches.
			!isFilterOperatorSupported(filter.operator, typeOptions) -> false
			// A filter with no string comparison value, whether null or a non-string JSON value,
			// matches every row, so an incomplete filter hides nothing.
			filter.value?.asStringOrNull() == null -> true
			else -> {
				// This cannot be null here, because the previous branch caught that case; that is
				// why the !! below cannot throw.
				val filterValueAsString = filter.value?.asStringOrNull()
				val cellValue = value.getButtonCellValue(json)
				val cellText = cellValue.label
				when (filter.operator) {
					// Case-sensitive substring match on the label. For example, "Go" matches "Go
					// to site" but "go" does not.
					FilterOperator.CONTAINS -> cellText.contains(filterValueAsString!!)
					FilterOperator.DOES_NOT_CONTAIN -> cellText.contains(filterValueAsString!!).not()
					// Exact, case-sensitive comparison of the whole label.
					FilterOperator.EQUALS -> filterValueAsString == cellText
					FilterOperator.NOT_EQUALS -> filterValueAsString != cellText
					else -> false
				}
			}
		}
	}

	override fun canBeSorted(opts: ColumnTypeOptions?): Boolean {
		// Button columns cannot be sorted, whatever their options.
		return false
	}

	override fun getColumnConfigPreviewView(
		context: Context,
		parent: PercentFrameLayout,
		displayType: DisplayType?,
		opts: ColumnTypeOptions?
	): View? {
		// The column configuration screen shows no preview for buttons.
		return null
	}

	override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
		// Fixed card cell width, independent of options.
		return 75
	}

	companion object {
		const val OPEN_URL = "openUrl"
		const val OPEN_EXTERNAL_RESOURCE = "openExternalResource"
		const val OPEN_BLOCK = "openBlock"
		/**
		 * OPEN_BLOCK is declared but left out of the supported set, so only the two URL-style
		 * actions count as supported.
		 */
		val SUPPORTED_BUTTON_ACTIONS = setOf(OPEN_URL, OPEN_EXTERNAL_RESOURCE)

		/**
		 * Each entry pairs an operator label with a text comparison input. evaluateFilter compares
		 * labels for exactly these four operators.
		 */
		private val FILER_OPERATOR_CONFIGS = linkedMapOf(
			FilterOperator.CONTAINS to FilterOperatorConfig(
				labelRes = R.string.filter_operator_contains,
				comparisonValueType = FilterComparisonValueType.TEXT
			),

			FilterOperator.DOES_NOT_CONTAIN to FilterOperatorConfig(
				labelRes = R.string.filter_operator_does_not_contain,
				comparisonValueType = FilterComparisonValueType.TEXT
			),

			FilterOperator.EQUALS to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is,
				comparisonValueType = FilterComparisonValueType.TEXT
			),

			FilterOperator.NOT_EQUALS to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_not,
				comparisonValueType = FilterComparisonValueType.TEXT
			),
		)
	}
}
