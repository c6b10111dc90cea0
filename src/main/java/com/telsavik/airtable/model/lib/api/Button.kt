package com.telsavik.airtable.model.lib.api

import java.util.Locale

/**
 * A null or unrecognised variant string falls back to SOLIDBLUE rather than failing.
 */
fun getButtonFieldVariant(staticVariant: String?): ButtonFieldVariant {
    // if static variant is null just provide blue variant as default
    staticVariant ?: return ButtonFieldVariant.SOLIDBLUE
    return try {
        // Uppercasing lets "solidBlue" or "lightred" match a constant; it uses the device locale.
        ButtonFieldVariant.valueOf(staticVariant.uppercase(Locale.getDefault()))
    } catch (e: IllegalArgumentException) {
        ButtonFieldVariant.SOLIDBLUE
    }
}
