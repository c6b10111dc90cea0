package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

/**
 * A null backgroundColor means no color was given.
 */
data class SectionPageElementStyle(
  val backgroundColor: String?,
)
