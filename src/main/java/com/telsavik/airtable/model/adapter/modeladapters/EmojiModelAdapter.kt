/*
 * Converts emoji between an API form of dash-joined hexadecimal code points and a plain string.
 * The output hex is lowercase with no leading zeros.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.rowactivity.Emoji
import com.telsavik.http.models.ApiUnifiedEmoji
import kotlin.streams.toList

private const val CODE_POINT_SEPARATOR = "-"
private const val RADIX_HEXADECIMAL = 16

/**
 * Each dash-separated part is parsed as base 16, so "1f44d-1f3fd" becomes two code points in one
 * string. A part that is not hex throws NumberFormatException.
 */
public fun ApiUnifiedEmoji.toAppModel(): Emoji {
  return Emoji(
    stringValue = unified.split(CODE_POINT_SEPARATOR)
      .joinToString(separator = "") { codePoint ->
        String(Character.toChars(Integer.parseInt(codePoint, RADIX_HEXADECIMAL)))
      }
  )
}

public fun Emoji.toApiModel(): ApiUnifiedEmoji {
  return ApiUnifiedEmoji(
    unified = stringValue.codePoints().toList().joinToString(separator = CODE_POINT_SEPARATOR) { codePoint ->
      codePoint.toString(RADIX_HEXADECIMAL).lowercase()
    }
  )
}
