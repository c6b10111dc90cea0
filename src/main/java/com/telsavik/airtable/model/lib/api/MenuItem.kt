/*
 * Declares the two values that every bottom sheet menu entry must provide.
 */
package com.telsavik.airtable.model.lib.api

/**
 * An entry of a bottom sheet menu (AirtableBottomSheetDialog.addOptions): the text shown and the
 * key handed to the menu's click listener.
 */
interface MenuItem {
    val optionName: String
    val key: String
}
