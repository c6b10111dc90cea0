/*
 * Shows a two-row bottom sheet for filtering a checkbox field: one row for checked, one for not
 * checked, with a check icon on the row that matches the current value. The current value is local
 * state seeded from the cell's JSON value. Tapping a row updates that state and reports the choice
 * to the filter callbacks. A preview builds a do-nothing callbacks object through a dynamic proxy.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.checkbox

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean

@Composable
fun CheckboxBottomSheetContent(
    initialValue: CellValueWithUpdateSource,
    modifier: Modifier = Modifier,
    callbacks: BottomSheetFilterViewCallbacks
) {
    // Keyed on initialValue, so a new cell value resets the selection. A null value gives null, so
    // no row is marked. A JSON null or a non-primitive element gives false, so the not-checked row
    // is marked.
    val isChecked = remember(initialValue) {
        mutableStateOf(
            initialValue.value?.let { if (it !is JsonNull && it is JsonPrimitive) it.boolean else false }
        )
    }

    // The local state is set before the callback, so the icon moves to the tapped row even when
    // the callback receives null.
    fun onCheckClick(checkState: Boolean) {
        isChecked.value = checkState
        // An unchecked selection clears the filter instead of filtering on false.
        callbacks.onFilterApplied(if (checkState) checkState else null)
    }

    Column(modifier = modifier) {
        // Both rows read the same state, and at most one of them can equal it, so at most one row
        // shows the check icon.
        TextWithCheckbox(true, isChecked.value, ::onCheckClick)
        TextWithCheckbox(false, isChecked.value, ::onCheckClick)
    }
}

@Composable
private fun TextWithCheckbox(checked: Boolean, actualValue: Boolean?, onCheckClick: (Boolean) -> Unit) {
    Row(
        Modifier
            .clickable { onCheckClick(checked) }
            .padding(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(if (checked) R.string.content_description_checked else R.string.content_description_not_checked),
            modifier = Modifier.weight(1F).padding(horizontal = 0.dp, vertical = Spacing.normal),
            style = AirtableTheme.typography.text.defaultNormal
        )

        // When actualValue is null it equals neither true nor false, so neither row shows the
        // icon.
        if (actualValue == checked) {
            Icon(
                painter = painterResource(R.drawable.ic_check_bold),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, end = Spacing.normal)
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun CheckboxBottomSheetContentPreview() {
    // Throws outside inspection mode, so this composable only runs in preview tooling.
    check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
    // Every call on the proxy does nothing and returns Unit, so taps in the preview only change
    // the local state.
    val handler = remember { InvocationHandler { _, _, _ -> Unit } }
    val callbacks = Proxy.newProxyInstance(
        BottomSheetFilterViewCallbacks::class.java.classLoader,
        arrayOf(BottomSheetFilterViewCallbacks::class.java),
        handler
    ) as BottomSheetFilterViewCallbacks
    CheckboxBottomSheetContent(
        initialValue = CellValueWithUpdateSource(),
        callbacks = callbacks
    )
}
