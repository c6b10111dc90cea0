/*
 * Builds the views that show a checkbox cell value as a row of checked icons, one icon per count
 * returned by LookupColumnDataProvider.getCheckedCountFromCellValueArray. getCardView builds a
 * one-off LinearLayout for cards. getDetailViewRendererForAggregatedFields returns a renderer that
 * clears and rebuilds its icons on every data change. Both paths get each icon through
 * createCheckedIconView.
 */
package com.telsavik.airtable.type.provider.renderer.record

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.HorizontalFlowLayout
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Always asks the provider for the checked state, because unchecked entries are never drawn; each
 * call returns a separate view.
 */
fun createCheckedIconView(checkboxColumnTypeProvider: CheckboxColumnTypeProvider, context: Context, opts: ColumnTypeOptions?): View? {
    return checkboxColumnTypeProvider.getCheckedIcon(context, checked = true, opts)
}

/**
 * A zero count returns null rather than an empty layout, so callers get no view at all for a cell
 * with nothing checked.
 */
fun getCardView(context: Context, cellValue: JsonElement?, opts: ColumnTypeOptions?, columnTypeProvider: CheckboxColumnTypeProvider): View? {
    val numberTimesToRenderChecked = LookupColumnDataProvider.getCheckedCountFromCellValueArray(cellValue)
    if (numberTimesToRenderChecked == 0) {
        return null
    }
    // A LinearLayout defaults to horizontal orientation, so the icons sit side by side in one row
    // and do not wrap.
    val view = LinearLayout(context)
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    // For a count of 3 the loop creates three separate icon views, since one view instance can
    // only be added to one parent.
    repeat(numberTimesToRenderChecked) {
        val checkedIconView = createCheckedIconView(columnTypeProvider, context, opts)
        view.addView(checkedIconView)
    }
    return view
}

fun getDetailViewRendererForAggregatedFields(
    context: Context,
    applicationId: ApplicationId,
    tableId: String,
    columnId: String,
    isViewFilterTokenEditor: Boolean,
    opts: ColumnTypeOptions?,
    initialValue: JsonElement?,
    columnTypeProvider: CheckboxColumnTypeProvider,
    tableIdToRowUnit: Map<String, RowUnit>,
    json: Json,
): BaseColumnTypeProvider.DetailViewRenderer =
    object : BaseColumnTypeProvider.DetailViewRenderer(applicationId.stringValue, tableId, columnId, isViewFilterTokenEditor, opts) {

        // This property is declared before the init block, so it is already built when init calls
        // onDataChanged; moving it below init would make that first call find it uninitialized.
        private val horizontalFlowLayout = HorizontalFlowLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        init {
            // Fills the layout from the initial value at construction; no app blanket is available
            // at this point, so null is passed.
            onDataChanged(initialValue, null, tableIdToRowUnit, json)
        }

        override fun getView(): View = horizontalFlowLayout
        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json,
        ) {
            // Clearing first keeps icons from piling up across updates: going from 3 checked to 1
            // leaves exactly one icon instead of four.
            horizontalFlowLayout.removeAllViews()

            val numberTimesToRenderChecked = LookupColumnDataProvider.getCheckedCountFromCellValueArray(newValue)
            repeat(numberTimesToRenderChecked) {
                // Null options are replaced with a default ColumnTypeOptions before the icon is
                // requested, unlike getCardView, which passes the options through as given.
                val checkedIconView = createCheckedIconView(columnTypeProvider, context, opts ?: ColumnTypeOptions())
                horizontalFlowLayout.addView(checkedIconView)
            }
        }
        // Does nothing, because this display has no editing controls that depend on permissions.
        override fun onPermissionChanged() {}
    }
