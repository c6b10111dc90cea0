/*
 * Pairs a primary-column flag with an application id; neither may be null.
 */
package com.telsavik.airtable.model.lib.api

data class ColumnConfigRendererOptions(
  val isPrimaryColumn: Boolean,
  val applicationId: String,
)
