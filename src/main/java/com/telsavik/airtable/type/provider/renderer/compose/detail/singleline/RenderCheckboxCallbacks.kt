/*
 * Adapts a checkbox column's type options and cell-value callback into RenderCheckboxCallbacks,
 * which renderers use to read a raw cell as a boolean and to write a new checked state back. The
 * overload taking a DetailRendererConfiguration only pulls out the column's type options and
 * callback and delegates to the general overload. Icon and color are resolved once when the object
 * is built, and the remember helpers keep them per callbacks instance across recompositions.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.columns.checkbox.CheckboxColor
import com.telsavik.airtable.model.columns.checkbox.CheckboxIcon
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration

interface RenderCheckboxCallbacks {
    val checkboxIcon: CheckboxIcon
    val checkboxColor: CheckboxColor

    fun convertCellValueToBoolean(rawValue: JsonElement?): Boolean
    fun onCheckboxValueSet(isChecked: Boolean)
}

internal fun renderCheckboxCallbacks(
    provider: CheckboxColumnTypeProvider,
    detailRendererConfig: DetailRendererConfiguration,
): RenderCheckboxCallbacks = renderCheckboxCallbacks(
    provider = provider,
    typeOptions = detailRendererConfig.column.typeOptions,
    onCellValueSetCallback = detailRendererConfig.callback,
)

internal fun renderCheckboxCallbacks(
    provider: BaseColumnTypeProvider,
    typeOptions: ColumnTypeOptions?,
    onCellValueSetCallback: OnCellValueSetCallback,
): RenderCheckboxCallbacks = object : RenderCheckboxCallbacks {
    // typeOptions may be null, in which case fromString receives null; the result is fixed at
    // creation, so changed options need a new callbacks object.
    override val checkboxIcon: CheckboxIcon = CheckboxIcon.fromString(typeOptions?.icon)
    override val checkboxColor: CheckboxColor = CheckboxColor.fromString(typeOptions?.color)

    // The boolean goes through the provider's JSON conversion and is sent as the metadata value,
    // so the stored form is whatever that provider produces.
    override fun onCheckboxValueSet(isChecked: Boolean) = onCellValueSetCallback.onCellValueSet(
        OnCellValueSetCallback.Metadata(
            value = provider.convertJavaRepresentationToJsonElement(isChecked),
        ),
    )

    // A null raw value is passed straight to isChecked, which decides its boolean.
    override fun convertCellValueToBoolean(
        rawValue: JsonElement?,
    ): Boolean = CheckboxColumnDataProvider.isChecked(rawValue)
}

@Composable
internal fun rememberCheckboxIcon(checkboxCallbacks: RenderCheckboxCallbacks): CheckboxIcon = remember(checkboxCallbacks) {
    checkboxCallbacks.checkboxIcon
}

@Composable
internal fun rememberCheckboxColor(checkboxCallbacks: RenderCheckboxCallbacks): CheckboxColor = remember(checkboxCallbacks) {
    checkboxCallbacks.checkboxColor
}
