/*
 * Pairs a string resource for a menu row's label with its click action.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown

import androidx.annotation.StringRes

data class DropdownMenuItemSetting(
    @param:StringRes val displayStringResId: Int,
    val onClick: () -> Unit,
)
