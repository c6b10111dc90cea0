/*
 * Maps CommentCellLevel to and from a JSON object with three fields; cellLocation is a nested
 * object decoded by Moshi's adapter for CommentCellLocation. Reading clears one bit of mask0 for
 * each known field it finds and skips unknown names. When all three fields appear, the primary
 * constructor builds the result. Otherwise the default-arguments constructor, cached in
 * constructorRef, receives mask0. Writing emits the three fields in options order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentCellLevelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentCellLevel>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "columnId",
      "cellLocation",
      "columnName",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "columnId")

  /**
   * Delegates the nested object to whatever adapter Moshi resolves for CommentCellLocation; a JSON
   * null yields null.
   */
  private val nullableCommentCellLocationAdapter: JsonAdapter<CommentCellLocation?> =
      moshi.adapter(CommentCellLocation::class.java, emptySet(), "cellLocation")

  @Volatile
  private var constructorRef: Constructor<CommentCellLevel>? = null

  /**
   * 38 = 21 prefix characters + 16 for CommentCellLevel + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CommentCellLevel").append(')')
  }

  override fun fromJson(reader: JsonReader): CommentCellLevel {
    var columnId: String? = null
    var cellLocation: CommentCellLocation? = null
    var columnName: String? = null
    // Bits 0 to 2 stand for columnId, cellLocation and columnName; a bit still set after the loop
    // means that field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          columnId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          cellLocation = nullableCommentCellLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          columnName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A complete object leaves 0xFFFFFFF8; one holding only columnName leaves 0xFFFFFFFB, whose
    // set bits 0 and 1 send it to the other branch.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CommentCellLevel(
          columnId = columnId,
          cellLocation = cellLocation,
          columnName = columnName,
      )
    } else {
      // Looked up once by reflection with the three property types, an Int mask and the marker
      // type, then reused.
      val localConstructor: Constructor<CommentCellLevel> = this.constructorRef ?:
          CommentCellLevel::class.java.getDeclaredConstructor(String::class.java,
          CommentCellLocation::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The null fills the marker slot; the constructor reads mask0 to decide which arguments to
      // replace with defaults.
      localConstructor.newInstance(
          columnId,
          cellLocation,
          columnName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommentCellLevel?) {
    // Null must be handled by a nullSafe wrapper before reaching this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columnId")
    nullableStringAdapter.toJson(writer, value_.columnId)
    writer.name("cellLocation")
    nullableCommentCellLocationAdapter.toJson(writer, value_.cellLocation)
    writer.name("columnName")
    nullableStringAdapter.toJson(writer, value_.columnName)
    writer.endObject()
  }
}
