/*
 * Converts UpdatedRowComment to and from a JSON object with the names id, text and lastUpdatedTime
 * using Moshi. Reading stores each known value in a local and records in a bit mask which names
 * appeared. It then calls the plain constructor when all three appeared, and otherwise a cached
 * reflective constructor that takes the mask. Writing always emits the three names in a fixed
 * order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdatedRowCommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatedRowComment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text",
      "lastUpdatedTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastUpdatedTime")

  @Volatile
  private var constructorRef: Constructor<UpdatedRowComment>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdatedRowComment").append(')') }

  override fun fromJson(reader: JsonReader): UpdatedRowComment {
    var id: String? = null
    var text: String? = null
    var lastUpdatedTime: String? = null
    // Every bit starts set, and each name read clears its bit (id 0x1, text 0x2, lastUpdatedTime
    // 0x4), so bits still set after the loop mark the absent names.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id or text is rejected with an error that names the property and the
          // reader's path.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An explicit JSON null is kept here and still clears bit 0x4, so the object gets null
          // rather than a default.
          lastUpdatedTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","text":"b"} leaves mask0 at 0xfffffffc, which is not equal, so the
    // reflective constructor below is used.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdatedRowComment(
        id = id!!,
        text = text!!,
        lastUpdatedTime = lastUpdatedTime
      )
    }
    val localConstructor: Constructor<UpdatedRowComment> = this.constructorRef
        ?: UpdatedRowComment::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      id,
      text,
      lastUpdatedTime,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatedRowComment?) {
    // Callers that may hold null wrap this adapter with nullSafe(), which deals with null before
    // reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("lastUpdatedTime")
    nullableStringAdapter.toJson(writer, value_.lastUpdatedTime)
    writer.endObject()
  }
}
