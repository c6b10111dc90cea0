/*
 * Holds the ordered rows that GeneralDropdownMenu renders, one per item.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown

data class DropdownMenuSetting(
    val items: List<DropdownMenuItemSetting>,
)
