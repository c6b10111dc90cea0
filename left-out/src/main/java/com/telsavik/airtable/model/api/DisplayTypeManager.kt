/*
 * Maps a nullable DisplayType to its name, icon, icon color, primary-column flag and ColumnType,
 * falling back to fixed defaults when the type or property is null, and holds two fixed orderings
 * of types.
 */
package com.telsavik.airtable.model.api

import android.content.Context
import com.telsavik.airtable.model.R

object DisplayTypeManager {
  /**
   * getDisplayTypeOrder returns this same array instance, not a copy.
   */
  private val displayTypeOrder = arrayOf(
    DisplayType.TEXT,
    DisplayType.MULTILINE_TEXT,
    DisplayType.MULTIPLE_ATTACHMENT,
    DisplayType.FOREIGN_KEY,
    DisplayType.CHECKBOX,
    DisplayType.DATE,
    DisplayType.PHONE,
    DisplayType.EMAIL,
    DisplayType.URL,
    DisplayType.SELECT,
    DisplayType.MULTI_SELECT,
    DisplayType.COLLABORATOR,
    DisplayType.BARCODE,
    DisplayType.NUMBER,
    DisplayType.CURRENCY,
    DisplayType.NEW_PERCENT,
    DisplayType.DURATION,
    DisplayType.CREATED_TIME,
    DisplayType.AUTO_NUMBER
  )

  @JvmField
  val PRIMARY_DISPLAY_TYPE_ORDER = arrayOf(
    DisplayType.TEXT,
    DisplayType.MULTILINE_TEXT,
    DisplayType.DATE,
    DisplayType.PHONE,
    DisplayType.EMAIL,
    DisplayType.URL,
    DisplayType.BARCODE,
    DisplayType.NUMBER,
    DisplayType.CURRENCY,
    DisplayType.NEW_PERCENT,
    DisplayType.DURATION,
    DisplayType.AUTO_NUMBER
  )

  @JvmStatic
  fun getDisplayTypeOrder(): Array<DisplayType> {
    return displayTypeOrder
  }

  @JvmStatic
  fun getDisplayName(context: Context, type: DisplayType?): String {
    // A null type or null name resource gives an empty string.
    return if (type?.displayNameResource != null) {
      context.resources.getString(type.displayNameResource!!)
    } else {
      ""
    }
  }

  @JvmStatic
  fun getDisplayIconResource(type: DisplayType?): Int {
    return type?.displayIconResource ?: R.drawable.column_unknown
  }

  @JvmStatic
  fun getIconBackgroundColorResource(type: DisplayType?): Int {
    return type?.iconBackgroundColorResource ?: R.color.gray
  }

  fun getIsAllowedAsPrimaryColumn(type: DisplayType?): Boolean {
    return type?.allowAsPrimaryColumn ?: false
  }

  @JvmStatic
  fun getColumnType(type: DisplayType?): ColumnType {
    return type?.columnType ?: ColumnType.UNKNOWN
  }
}
