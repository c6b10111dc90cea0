/*
 * A composable that passes the current permission level, the maximum permission level and the
 * selection callback unchanged to SelectPermissionLevelDropdown.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.runtime.Composable

import com.telsavik.airtable.model.lib.api.PermissionLevel

@Composable
fun PermissionLevelDropdownContent(
    currentPermissionLevel: PermissionLevel,
    maxPermissionLevel: PermissionLevel,
    selectPermissionLevel: (PermissionLevel) -> Unit
) {
    // Adds no layout, state or filtering of its own, so any limit set by the maximum level comes
    // from the dropdown.
    SelectPermissionLevelDropdown(
        currentPermissionLevel = currentPermissionLevel,
        maxPermissionLevel = maxPermissionLevel,
        selectPermissionLevel = selectPermissionLevel
    )
}
