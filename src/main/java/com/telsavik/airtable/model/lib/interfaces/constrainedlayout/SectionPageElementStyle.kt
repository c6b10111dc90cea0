/*
 * Converts the API section style into an app model that holds one optional background color.
 */
package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.constrainedlayout.ApiSectionPageElementStyle

data class SectionPageElementStyle(
  val backgroundColor: String?,
)

/**
 * backgroundColor passes through valueOrNull, so the app field can be null.
 */
fun ApiSectionPageElementStyle.toAppModel(): SectionPageElementStyle {
  return SectionPageElementStyle(
    backgroundColor = backgroundColor.valueOrNull(),
  )
}
