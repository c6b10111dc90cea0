/*
 * Parses a variant string, uppercased with the default locale, into ButtonFieldVariant; null or
 * unmatched names give SOLIDBLUE.
 */
package com.telsavik.airtable.model.api

import java.util.Locale

fun getButtonFieldVariant(staticVariant: String?) = if (staticVariant == null) {
    ButtonFieldVariant.SOLIDBLUE
} else {
    try {
        ButtonFieldVariant.valueOf(staticVariant.uppercase(Locale.getDefault()))
    } catch (e: IllegalArgumentException) {
        ButtonFieldVariant.SOLIDBLUE
    }
}
