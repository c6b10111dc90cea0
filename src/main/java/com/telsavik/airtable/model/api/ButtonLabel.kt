/*
 * Holds a button label's type and its static text, both non-null.
 */
package com.telsavik.airtable.model.api

data class ButtonLabel(
    val type: String,
    val staticText: String
)
