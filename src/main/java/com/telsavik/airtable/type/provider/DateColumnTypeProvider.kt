/*
 * Supplies the date column type: its filter operators and how they are evaluated, summary input
 * types, card and config previews, and the renderers and callbacks that show and edit a date cell.
 * An edit starts with a tap on the date or time field of DateDetailViewRenderer, which opens a
 * DatePickerFragment or TimePickerFragment. The picker's listener updates the fragment's Calendar
 * and hands it to the SetDateValueCallbacks from getPickerCallbacks, which turn it into JSON for
 * an OnCellValueSetCallback. That callback either writes through CellValueRepository
 * (obtainNativeOnCellValueSetCallback) or updates the local table data and then calls ModelSyncApi
 * (obtainOnCellValueSetCallback). The composable detail path gets DateRendererCallbacks, which
 * wrap the same picker callbacks.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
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
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.filters.DateFilterValue
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.DateComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.RendererDateCallbacks
import com.telsavik.airtable.type.provider.renderer.config.DateColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date.DateInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.formatForServerData
import com.telsavik.airtable.util.zeroOutSeconds
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Holds no per-column state: column options, ids and callbacks arrive as parameters on each call,
 * and the nested pickers and callbacks reach dateUtils and getActiveApplicationColor through this
 * instance.
 */
@Reusable
class DateColumnTypeProvider @Inject constructor(
	@ApplicationContext applicationContext: Context,
	private val applicationRepository: ApplicationRepository,
	internal val dateUtils: DateUtils,
	private val cellValueRepository: CellValueRepository,
	json: Json,
	private val dateColumnDataProvider: DateColumnDataProvider,
	featureFlagDataProvider: FeatureFlagDataProvider,
) : BaseColumnTypeProvider(
	columnType = ColumnType.DATE,
	applicationContext = applicationContext,
	json = json,
) {
	/**
	 * Read once when the provider is built, so a later change to the flag is not seen by this
	 * instance; it decides whether preset filter operators are offered and is also passed to the
	 * composable detail renderer.
	 */
	private val isDateQuickFilterEnabled = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_DATE_QUICK_FILTER)

	companion object {
		// Returned as-is by getSupportedSummaryFunctionInputTypes, whatever the column options.
		private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
			SummaryFunctionInputType.DEFAULT,
			SummaryFunctionInputType.PRIMITIVE,
			SummaryFunctionInputType.DATE,
		)
		// A LinkedHashMap, so iteration follows the order written here, from EQUALS to the two
		// emptiness checks. Only IS_EMPTY and IS_NOT_EMPTY use the EMPTY comparison type and only
		// IS_WITHIN expects a date range; every other entry compares against a single date.
		private val FILER_OPERATOR_CONFIGS = linkedMapOf(
			FilterOperator.EQUALS to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is,
				comparisonValueType = FilterComparisonValueType.DATE
			),
			FilterOperator.IS_WITHIN to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_within,
				comparisonValueType = FilterComparisonValueType.DATE_WITHIN
			),
			FilterOperator.LESS_THAN to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_before,
				comparisonValueType = FilterComparisonValueType.DATE
			),
			FilterOperator.GREATER_THAN to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_after,
				comparisonValueType = FilterComparisonValueType.DATE
			),
			FilterOperator.LESS_THAN_OR_EQUAL_TO to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_on_or_before,
				comparisonValueType = FilterComparisonValueType.DATE
			),
			FilterOperator.GREATER_THAN_OR_EQUAL_TO to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_on_or_after,
				comparisonValueType = FilterComparisonValueType.DATE
			),
			FilterOperator.NOT_EQUALS to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_not,
				comparisonValueType = FilterComparisonValueType.DATE
			),
			FilterOperator.IS_EMPTY to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_empty,
				comparisonValueType = FilterComparisonValueType.EMPTY
			),
			FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(
				labelRes = R.string.filter_operator_is_not_empty,
				comparisonValueType = FilterComparisonValueType.EMPTY
			),
		)

	}

	/**
	 * Null when no application is active; the colour picks the picker dialog theme through
	 * BUNDLE_COLOR_KEY and DateTimePickerArguments.
	 */
	fun getActiveApplicationColor(): String? {
		return applicationRepository.activeApplication?.color
	}

	override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
		// Only String values are encoded; null and any other type give null instead of a JSON
		// element, and DatePickerCallbacks passes that null on as the cell value.
		return (value as? String)?.let { dateString ->
			json.encodeToJsonElement(dateString)
		}
	}

	/**
	 * Cards are wider when the column shows its time zone; null options count as not showing it.
	 */
	override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
		return if (opts?.shouldDisplayTimeZone ?: false) {
			140
		} else {
			75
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
		tableIdToRowUnit: Map<String, RowUnit>,
	): View? {
		// The card shows the same text that convertCellValueToString produces for the cell.
		return ProviderViewUtils.simpleTextCardView(
			context,
			convertCellValueToString(cellValue, opts, appBlanket, tableIdToRowUnit)
		)
	}

	/**
	 * Returns the shared DateInterfaceCellEditorRenderer object, not a new instance per call.
	 */
	override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
		return DateInterfaceCellEditorRenderer
	}

	override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
		// Each renderer gets callbacks bound to this configuration's row and column, plus the
		// quick-filter flag read at construction.
		return DateComposableDetailViewRenderer(
			createRendererDateCallbacks(detailRendererConfig),
			isDateQuickFilterEnabled
		)
	}

	fun createRenderDateCallbacks(
		column: Column,
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		onCellValueSetCallback: OnCellValueSetCallback,
		useNativeCellUpdater: Boolean,
		pageId: PageId?,
		pageBundleId: PageBundleId?,
	): RendererDateCallbacks {
		// Only column.typeOptions is taken from the column; the ids and the cell callback are
		// passed through unchanged.
		return DateRendererCallbacks(
			typeOptions = column.typeOptions,
			provider = this,
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			columnId = columnId,
			callback = onCellValueSetCallback,
			useNativeCellUpdater = useNativeCellUpdater,
			pageId = pageId,
			pageBundleId = pageBundleId,
		)
	}

	private fun createRendererDateCallbacks(detailRendererConfig: DetailRendererConfiguration): RendererDateCallbacks {
		// Detail views built from a DetailRendererConfiguration never use the native cell updater
		// and carry no page or page bundle id.
		return createRenderDateCallbacks(
			column = detailRendererConfig.column,
			applicationId = detailRendererConfig.applicationId,
			tableId = detailRendererConfig.tableId,
			rowId = detailRendererConfig.rowId,
			columnId = detailRendererConfig.columnId,
			onCellValueSetCallback = detailRendererConfig.callback,
			useNativeCellUpdater = false,
			pageId = null,
			pageBundleId = null,
		)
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
		callback: OnCellValueSetCallback,
	): DetailViewRenderer {
		// The renderer is tied to application, table and column and uses this provider's
		// dateUtils; all writes go through callback.
		return DateDetailViewRenderer(
			activity = context,
			applicationId = applicationId,
			tableId = tableId,
			columnId = columnId,
			isViewFilterTokenEditor = isViewFilterTokenEditor,
			opts = opts,
			appBlanket = appBlanket,
			tableIdToRowUnit = tableIdToRowUnit,
			cellValue = initialValue,
			onCellValueSetCallback = callback,
			dateUtils = dateUtils,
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
		// Writes go directly to CellValueRepository with the given pages context. A clear from the
		// picker arrives here as JsonNull in the metadata value.
		return OnCellValueSetCallback.create { metadata: OnCellValueSetCallback.Metadata? ->
			cellValueRepository.setPrimitiveCellValue(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				pagesContext = pagesContext,
				cellValue = metadata?.value,
			)
		}
	}

	override fun obtainOnCellValueSetCallback(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		opts: ColumnTypeOptions?,
		displayType: DisplayType?
	): OnCellValueSetCallback {
		return createLoggingCallbackWrapper(OnCellValueSetCallback.create { metadata: OnCellValueSetCallback.Metadata ->
			val cellValue = metadata?.value
			// The local table data is updated first and marked as this client's own edit; a null
			// value is stored there as JsonNull.
			tableDataManager.replaceCellValue(ApplicationId(applicationId), tableId, RowId(rowId), ColumnId(columnId), cellValue ?: JsonNull, isFromOwnClient = true)
			// The sync call receives the raw value, which may be null, after the local model
			// already holds it.
			ModelSyncApi.setPrimitiveCellValue(applicationId, tableId, rowId, columnId, cellValue)
		}, rowId = rowId, columnId = columnId, displayType = displayType)
	}

	override fun getColumnConfigPreviewView(
		context: Context,
		parent: PercentFrameLayout,
		displayType: DisplayType?,
		opts: ColumnTypeOptions?
	): View {
		// The preview formats the current moment with the given options rather than any cell
		// value.
		val current = Calendar.getInstance().time
		val dateString = dateUtils.formatDateTimeFromDateObject(current, opts)
		return ProviderViewUtils.getTextColumnConfigPreview(context, parent, dateString)
	}

	override fun obtainColumnConfigRenderer(
		context: Activity,
		editSingleColumnCallbacks: EditSingleColumnCallbacks,
		column: Column,
		configOpts: ColumnConfigRendererOptions
	): DateColumnConfigRenderer {
		// Only the activity and the column reach the renderer; the callbacks and configOpts are
		// not passed on.
		return DateColumnConfigRenderer(context, column)
	}

	override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
		// The same map instance on every call, whatever the options.
		return FILER_OPERATOR_CONFIGS
	}

	override fun getPresetFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
		// With the quick-filter flag off, no preset operators are offered; with it on, the presets
		// are the full operator list.
		return if (isDateQuickFilterEnabled) {
			getFilterOperatorConfigs(opts)
		} else {
			return linkedMapOf()
		}
	}

	override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): HashSet<SummaryFunctionInputType> {
		return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
	}

	override fun evaluateFilter(
		filter: ColumnComparisonFilter,
		value: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		filterContext: FilterContext
	): Boolean {
		// An operator rejected by isFilterOperatorSupported makes the row fail before the cell is
		// parsed.
		if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
			return false
		}
		// Missing options fall back to a default ColumnTypeOptions; a null result means the cell
		// holds no usable date.
		val dateValue = dateColumnDataProvider.convertCellValueToDateTime(value, typeOptions ?: ColumnTypeOptions())
		// The emptiness checks need only the parsed cell, so they return before the filter value
		// is read.
		if (filter.operator == FilterOperator.IS_EMPTY) {
			return dateValue == null
		}
		if (filter.operator == FilterOperator.IS_NOT_EMPTY) {
			return dateValue != null
		}
		// Without a JsonObject comparison value every row passes and no date comparison runs.
		if (filter.value !is JsonObject) {
			return true
		}
		// The filter JSON is serialised back to a string and decoded as DateFilterValue; dateRange
		// gives a start and an end, and only IS_WITHIN reads the end.
		val (filterDateValue, filterDateValue2) = json.decodeFromString(
			DateFilterValue.serializer(),
			filter.value.toString(),
		).dateRange()
		return when (filter.operator) {
			// These operators do not apply to dates; reaching here is reported as a non-fatal
			// exception and the row fails the filter.
			FilterOperator.IS_EMPTY,
			FilterOperator.IS_NOT_EMPTY,
			FilterOperator.HAS_ANY_OF,
			FilterOperator.HAS_ALL_OF,
			FilterOperator.IS_ANY_OF,
			FilterOperator.IS_NONE_OF,
			FilterOperator.CONTAINS,
			FilterOperator.DOES_NOT_CONTAIN,
			FilterOperator.FILENAME,
			FilterOperator.FILE_TYPE -> {
				exceptionLogger.reportNonFatalException(
					IllegalStateException("Unsupported filter operator: ${filter.operator}"),
				)
				false
			}

			FilterOperator.EQUALS -> {
				// Compares local dates only, so 09:00 and 17:30 on the same day count as equal; an
				// empty cell gives null, which never equals a date.
				dateValue?.toLocalDate() == filterDateValue.toLocalDate()
			}

			FilterOperator.NOT_EQUALS -> {
				// The inverse of EQUALS, so an empty cell, whose null differs from any date,
				// passes.
				dateValue?.toLocalDate() != filterDateValue.toLocalDate()
			}

			FilterOperator.IS_WITHIN -> {
				// Both bounds are exclusive: a value exactly at the start or the end does not
				// match.
				dateValue != null && dateValue.isAfter(filterDateValue) && dateValue.isBefore(filterDateValue2)
			}

			FilterOperator.LESS_THAN -> {
				// Compares full date-times, unlike EQUALS, so an earlier time on the same day as
				// the filter value counts as before it.
				dateValue != null && dateValue.isBefore(filterDateValue)
			}

			FilterOperator.GREATER_THAN -> {
				dateValue != null && dateValue.isAfter(filterDateValue)
			}

			FilterOperator.LESS_THAN_OR_EQUAL_TO -> {
				// Before the filter value, or on the same local date: with a filter value at
				// 00:00, a cell at 18:00 that day is not before it but shares its date, so it
				// matches.
				dateValue != null && (dateValue.isBefore(filterDateValue) || dateValue.toLocalDate() == filterDateValue.toLocalDate())
			}

			FilterOperator.GREATER_THAN_OR_EQUAL_TO -> {
				// Mirror of the rule above: after the filter value, or at any time on the same
				// local date.
				dateValue != null && (dateValue.isAfter(filterDateValue) || dateValue.toLocalDate() == filterDateValue.toLocalDate())
			}

			// A null operator makes the row fail.
			null -> false
		}
	}

	/**
	 * Inflates the date/time layout once and keeps it. onDataChanged refreshes the two text
	 * fields, and onPermissionChanged attaches or removes the listeners that open the pickers.
	 */
	inner class DateDetailViewRenderer(
		private val activity: AppCompatActivity,
		applicationId: String,
		tableId: String,
		columnId: String,
		isViewFilterTokenEditor: Boolean,
		opts: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		cellValue: JsonElement?,
		private val onCellValueSetCallback: OnCellValueSetCallback?,
		private val dateUtils: DateUtils
	) : DetailViewRenderer(applicationId, tableId, columnId, isViewFilterTokenEditor, opts) {
		/**
		 * Separate from the constructor argument of the same name: it starts null and is set by
		 * onDataChanged. The click listeners read it when tapped, so a picker opens on the value
		 * from the latest onDataChanged.
		 */
		private var cellValue: JsonElement? = null
		/**
		 * Inflated without a parent; callers attach it through getView.
		 */
		private val viewContainer = LayoutInflater.from(activity).inflate(R.layout.datetime_detail_layout, null) as ViewGroup
		private val dateView: TextView
		private val timeView: TextView

		/**
		 * Read from the current options on each access; missing options mean date only.
		 */
		private val isDateTime: Boolean
			get() = columnTypeOptions?.isDateTime ?: false

		/**
		 * The views must be found before onDataChanged writes to them, and onPermissionChanged
		 * runs last so listeners are attached after the first value is shown.
		 */
		init {
			dateView = viewContainer.findViewById(R.id.date_field)
			timeView = viewContainer.findViewById(R.id.time_field)
			// In the filter token editor both fields take the view-config text size, set in pixels
			// to match what getDimension returns, and lose their padding.
			if (isViewFilterTokenEditor) {
				val textSize = activity.resources.getDimension(R.dimen.view_config_options_text)
				dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
				timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
				dateView.setPadding(0, 0, 0, 0)
				timeView.setPadding(0, 0, 0, 0)
			}
			onDataChanged(cellValue, appBlanket, tableIdToRowUnit, json)
			onPermissionChanged()
		}

		override fun getView(): View {
			return viewContainer
		}

		override fun onDataChanged(newValue: JsonElement?, newAppBlanket: AppBlanket?, tableIdToRowUnit: Map<String, RowUnit>, json: Json) {
			cellValue = newValue
			val isDateTime = isDateTime
			// Date-only columns hide the time field with GONE, which also frees its space.
			timeView.visibility = if (isDateTime) View.VISIBLE else View.GONE
			dateView.text = dateUtils.formatDateFromJsonString(newValue.asStringOrNull(), columnTypeOptions)
			timeView.text = dateUtils.formatTimeFromJsonString(newValue.asStringOrNull(), columnTypeOptions)
		}

		override fun onPermissionChanged() {
			// If the table cannot be found, the listeners stay as they were, neither added nor
			// removed.
			val table: Table? = tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType(TableId::class.java))
			if (table == null) {
				return
			}
			// Whether this is the filter token editor is part of the permission check.
			val canUpdateCells = tableDataManager.canCurrentUserUpdateCellsInColumn(ApplicationId(applicationId), table, ColumnId(columnId), isViewFilterTokenEditor )
			if (canUpdateCells) {
				// The colour bundle and one callbacks object are built once here and shared by
				// both pickers, bound to the options and the cell callback as they are at this
				// call.
				val isDateTime = isDateTime
				val activeApplicationColor = getActiveApplicationColor()
				val args = Bundle().apply { putString(DateTimePickerFragment.BUNDLE_COLOR_KEY, activeApplicationColor) }
				val pickerCallbacks = getPickerCallbacks(columnTypeOptions, onCellValueSetCallback)
				dateView.setOnClickListener {
					// Parsed at tap time from the stored cell value, not from the value when the
					// listener was attached.
					val date = dateUtils.convertJsonToDateObject(cellValue.asStringOrNull(), columnTypeOptions)
					val dialog = DatePickerFragment().apply {
						arguments = args
						// For date-only columns, setDate also passes the seeded calendar through
						// formatForServerData(false).
						setDate(date, isDateTime)
						setOptsForTimeZone(this@DateDetailViewRenderer.columnTypeOptions)
						this.callbacks = pickerCallbacks
					}
					// Shown through the platform fragment manager, matching the
					// android.app.DialogFragment base of the pickers.
					dialog.show(activity.fragmentManager, "datePicker")
				}
				timeView.setOnClickListener {
					val date = dateUtils.convertJsonToDateObject(cellValue.asStringOrNull(), columnTypeOptions)
					val dialog = TimePickerFragment().apply {
						arguments = args
						// Seeded with the date only; the date-only step is not applied here, since
						// the time field is hidden for date-only columns.
						setDate(date)
						setOptsForTimeZone(this@DateDetailViewRenderer.columnTypeOptions)
						this.callbacks = pickerCallbacks
					}
					dialog.show(activity.fragmentManager, "timePicker")
				}
			} else {
				// Without update rights, neither field opens a picker; this also removes listeners
				// attached by an earlier call.
				dateView.setOnClickListener(null)
				timeView.setOnClickListener(null)
			}
		}
	}

	/**
	 * Implemented by DatePickerCallbacks; the pickers call onCellValueSet with their calendar and
	 * clearCellValue from the clear button.
	 */
	interface SetDateValueCallbacks {
		fun onCellValueSet(calendar: Calendar)
		fun setNow()
		fun clearCellValue()
	}

	/**
	 * Shared base of both pickers. It holds the Calendar a picker opens on and edits, the options
	 * used for time format, and the theme lookup from BUNDLE_COLOR_KEY. Arguments, date, options
	 * and callbacks are all set before show.
	 */
	abstract class DateTimePickerFragment : DialogFragment() {
		/**
		 * Must be assigned before the dialog is shown. The pickers call it from their listeners
		 * and from the clear button; a picker that the system recreates (a rotation) has none and
		 * closes at once.
		 */
		lateinit var callbacks: SetDateValueCallbacks
		/**
		 * Set through setOptsForTimeZone; TimePickerFragment reads its timeFormat to choose
		 * 24-hour mode.
		 */
		protected var columnTypeOptions: ColumnTypeOptions? = null
		/**
		 * Starts at the moment of creation with seconds zeroed, so a picker opened on an empty
		 * cell shows that time until setDate replaces it.
		 */
		protected var calendar = Calendar.getInstance().apply {
			zeroOutSeconds()
		}

		companion object {
			const val BUNDLE_COLOR_KEY = "color_key"
		}


		@Deprecated("Deprecated in Java")
		override fun onCreate(savedInstanceState: Bundle?) {
			super.onCreate(savedInstanceState)
			// showsDialog is cleared before dismiss so no dialog is built for a fragment that has
			// nothing to report a choice to.
			if (!this::callbacks.isInitialized) {
				showsDialog = false
				dismiss()
			}
		}

		fun getDialogTheme(): Int {
			// A missing arguments bundle or colour key hands null to getDatePickerDialogTheme.
			return ModelUtils.getDatePickerDialogTheme(arguments?.getString(BUNDLE_COLOR_KEY))
		}

		protected fun getClearButtonOnClickListener(): DialogInterface.OnClickListener {
			// Used as the neutral button of both dialogs; it sends clearCellValue and leaves
			// calendar untouched.
			return DialogInterface.OnClickListener { _, _ ->
				callbacks.clearCellValue()
			}
		}

		fun setDate(date: Date?) {
			// A null date leaves the calendar at its current value, by default the creation time.
			date?.let {
				calendar.time = it
			}
		}

		fun setDate(date: Date?, isDateTime: Boolean) {
			setDate(date)
			if (!isDateTime) {
				// Only date-only columns are normalised here; date-time values keep their time of
				// day.
				calendar.formatForServerData(false)
			}
		}

		fun setOptsForTimeZone(opts: ColumnTypeOptions?) {
			columnTypeOptions = opts
		}

		override fun onDismiss(dialog: DialogInterface) {
			super.onDismiss(dialog)
			val activity: Activity? = activity
			// The dismiss is forwarded only if the hosting activity implements OnDismissListener;
			// otherwise no one else is told.
			if (activity is DialogInterface.OnDismissListener) {
				activity.onDismiss(dialog)
			}
		}
	}

	class DatePickerFragment : DateTimePickerFragment(), DatePickerDialog.OnDateSetListener {
		@Deprecated("Deprecated in Java")
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			// Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so it
			// passes through unchanged.
			val year = calendar[Calendar.YEAR]
			val month = calendar[Calendar.MONTH]
			val day = calendar[Calendar.DAY_OF_MONTH]
			// This fragment is the date-set listener, and the theme comes from the colour
			// argument.
			return DatePickerDialog(getActivity(), getDialogTheme(), this, year, month, day).apply {
				// Selectable range: 1000-01-01T00:00:00Z through 9999-12-31T23:59:59Z
				this.datePicker.minDate = -30610224000000L
				this.datePicker.maxDate = 253402300799000L
				// The neutral button clears the cell instead of choosing a date.
				this.setButton(
					DialogInterface.BUTTON_NEUTRAL,
					getResources().getString(R.string.clear_field),
					getClearButtonOnClickListener(),
				)
			}
		}

		override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
			// Only year, month and day change, so the hour and minute seeded by setDate survive a
			// new day picked on a date-time cell.
			calendar.apply {
				set(Calendar.YEAR, year)
				set(Calendar.MONTH, month)
				set(Calendar.DAY_OF_MONTH, day)
			}
			// The fragment's own calendar is passed, and DatePickerCallbacks normalises it in
			// place.
			callbacks.onCellValueSet(calendar)
		}

	}

	class TimePickerFragment : DateTimePickerFragment(), TimePickerDialog.OnTimeSetListener {
		@Deprecated("Deprecated in Java")
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			val hour = calendar[Calendar.HOUR_OF_DAY]
			val minute = calendar[Calendar.MINUTE]
			// 24-hour mode applies only when timeFormat is exactly "24hour"; any other value, or
			// missing options, gives the 12-hour view.
			return TimePickerDialog(getActivity(), getDialogTheme(), this, hour, minute, columnTypeOptions?.timeFormat == "24hour")
				.apply {
					this.setButton(
						DialogInterface.BUTTON_NEUTRAL,
						getResources().getString(R.string.clear_field),
						getClearButtonOnClickListener(),
					)
				}
		}

		override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
			// The seeded year, month and day stay; only hour and minute change.
			calendar.apply {
				set(Calendar.HOUR_OF_DAY, hourOfDay)
				set(Calendar.MINUTE, minute)
			}
			callbacks.onCellValueSet(calendar)
		}
	}


	/**
	 * Each call builds a new DatePickerCallbacks, so the detail renderer and each
	 * DateRendererCallbacks hold their own instance.
	 */
	fun getPickerCallbacks(columnTypeOptions: ColumnTypeOptions?, onCellValueSetCallback: OnCellValueSetCallback?): SetDateValueCallbacks {
		return DatePickerCallbacks(
			columnTypeOptions = columnTypeOptions,
			dateColumnTypeProvider = this,
			onCellValueSetCallback = onCellValueSetCallback
		)
	}
}
