/*
 * Serializable barcode record whose text and type may be null; type defaults to null.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class Barcode(
   val text: String?,
   val type: String? = null,
)
