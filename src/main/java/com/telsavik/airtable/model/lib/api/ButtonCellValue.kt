/*
 * Serializable button cell value: a required label and an optional URL.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ButtonCellValue(val label: String, val url: String?)
