/*
 * Builds the classic record-detail view of a button cell: a ButtonFieldView inside a FrameLayout
 * with bottom padding. Construction first sets the action type and variant from the options. It
 * then attaches a click handler only when a no-op callback with model ids is given. Finally it
 * renders the initial value through onDataChanged. Later updates also arrive through
 * onDataChanged, which replaces only the button's decoded cell value.
 */
package com.telsavik.airtable.type.provider

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.ButtonFieldView
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider.Companion.getButtonCellValue
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class ButtonDetailViewRenderer(
	val context: Context,
	applicationId: String,
	tableId: String,
	columnId: String,
	isViewFilterTokenEditor: Boolean,
	opts: ColumnTypeOptions?,
	appBlanket: AppBlanket?,
	private val tableIdToRowUnit: Map<String, RowUnit>,
	private val airtableViewEventLogger: AirtableViewEventLogger,
	private val mobileSessionManager: MobileSessionManager,
	private val permissionsManager: PermissionsManager,
	initialValue: JsonElement?,
	private val json: Json,
	private val callback: OnCellValueSetCallback?,
) : BaseColumnTypeProvider.DetailViewRenderer(
	applicationId,
	tableId,
	columnId,
	isViewFilterTokenEditor,
	opts
) {
	/**
	 * Created with the detail-view text size and reused for every later update.
	 */
	private val button = ButtonFieldView(context, context.resources.getDimension(R.dimen.detail_view_text_size))
	/**
	 * Assigned once in init and returned by getView.
	 */
	private val wrapperView: FrameLayout

	init {
		button.actionType = opts?.actionType ?: ""
		button.setVariant(opts?.variant?.staticVariant)

		wrapperView = FrameLayout(context).also { frameLayout ->
			val params = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
			)
			// Only the bottom padding is set, which separates this item from the next record
			// detail item.
			frameLayout.setPadding(
				0, 0, 0,
				frameLayout.resources.getDimensionPixelSize(R.dimen.record_detail_item_padding_bottom)
			)
			frameLayout.layoutParams = params
			frameLayout.addView(button)

			// The model ids supply the row and column for the click event. If the callback is null
			// or not a no-op, or if it has no ids, no listener is attached here.
			val cellIds = callback?.getModelIdInfo()
			// With a no-op callback, button clicks are logged here
			if (callback != null && callback.isNoOp() && cellIds != null) {
				button.setOnClickListener {
					// The application id is read from the session at click time. It falls back to
					// the empty string when no application is active.
					button.onClick(
						applicationId = mobileSessionManager.activeApplicationId ?: "",
						rowId = cellIds.rowId,
						columnId = cellIds.columnId,
						airtableViewEventLogger = airtableViewEventLogger,
						permissionsManager = permissionsManager,
						cellContextType = CellContextType.DETAIL_VIEW
					)
				}
			}
		}

		// Must run after the button exists so that the initial value is shown. Only the value and
		// json are used; appBlanket and the row-unit map are ignored.
		onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
	}

	override fun getView(): View {
		return wrapperView
	}

	/**
	 * The view has no permission-dependent state. Permissions are checked through
	 * permissionsManager only when a click is handled.
	 */
	override fun onPermissionChanged() {
		//nothing to do here
	}

	override fun onDataChanged(
		newValue: JsonElement?,
		newAppBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		json: Json
	) {
		// The action type and variant set in init stay unchanged; only the decoded value is
		// refreshed.
		button.cellValue = newValue.getButtonCellValue(json)
	}
}
