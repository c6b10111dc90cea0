/*
 * Click behavior for an icon: either run a callback or open a dropdown menu.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown.DropdownMenuSetting

sealed interface IconOnClickAction {
    /**
     * Not a data class, so two instances are equal only if they are the same object.
     */
    class Generic(val onClick: () -> Unit) : IconOnClickAction

    data class DisplayDropdown(
        val dropdownMenuSetting: DropdownMenuSetting,
    ) : IconOnClickAction

}
