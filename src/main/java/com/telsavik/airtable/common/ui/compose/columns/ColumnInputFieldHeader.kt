/*
 * Renders a column's input field header: a type icon, the column name and an optional trailing
 * icon. The Column overload unpacks the display type and name and then delegates. The other
 * overload looks up the icon, picks the end icon and its description, and passes them to
 * InputFieldHeader.
 */
package com.telsavik.airtable.common.ui.compose.columns

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldHeader
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager

@Composable
fun ColumnInputFieldHeader(
    column: Column,
    isExternallySynced: Boolean,
    showLockIconOnHeader: Boolean,
    modifier: Modifier = Modifier,
) {
    ColumnInputFieldHeader(
        displayType = column.displayType,
        columnName = column.name.orEmpty(),
        isExternallySynced = isExternallySynced,
        showLockIconOnHeader = showLockIconOnHeader,
        modifier = modifier
    )
}

@Composable
fun ColumnInputFieldHeader(
    displayType: DisplayType?,
    columnName: String,
    isExternallySynced: Boolean,
    showLockIconOnHeader: Boolean,
    modifier: Modifier = Modifier
) {
    // The icon lookup reruns only when displayType changes between recompositions.
    val fieldIcon = remember(displayType) {
        DisplayTypeManager.getFieldLabelIconRes(displayType)
    }
    val (fieldEndIcon, fieldEndIconContentDescription) = getFieldEndIconResAndDescription(isExternallySynced, showLockIconOnHeader)

    InputFieldHeader(
        fieldIcon,
        columnName,
        fieldEndIcon,
        fieldEndIconContentDescription?.let { stringResource(it) },
        modifier
    )
}

fun getFieldEndIconResAndDescription(isExternallySynced: Boolean, showLockIconOnHeader: Boolean): Pair<Int?, Int?> {
    // Sync takes precedence: with both flags true, as in the rollup preview, the lightning icon
    // shows and the lock is dropped. With both false, both parts are null.
    return when {
        isExternallySynced -> R.drawable.ic_lightning to R.string.external_sync_source_display_name
        showLockIconOnHeader -> R.drawable.ic_lock to R.string.content_description_lock
        else -> null to null
    }
}

@Composable
private fun PreviewSingleTextFieldHeader() {
    ColumnInputFieldHeader(
        displayType = DisplayType.TEXT,
        columnName = "Single text",
        isExternallySynced = true,
        showLockIconOnHeader = false
    )
}

@Composable
private fun PreviewRollUpFieldHeader() {
    ColumnInputFieldHeader(
        displayType = DisplayType.ROLLUP,
        columnName = "Rollup",
        isExternallySynced = true,
        showLockIconOnHeader = true
    )
}
