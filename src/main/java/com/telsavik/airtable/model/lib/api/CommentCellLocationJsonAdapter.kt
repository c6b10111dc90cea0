/*
 * Serializes CommentCellLocation as a JSON object with columnType, attachmentId and a nested
 * annotation, which Moshi's adapter for AttachmentAnnotation handles. fromJson records each known
 * name it reads by clearing a bit in mask0 and skips names it does not know. With all three
 * present the primary constructor is used. Otherwise a reflective default-arguments constructor,
 * looked up once and cached in constructorRef, fills the gaps from mask0. toJson writes all three
 * fields in a fixed order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentCellLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentCellLocation>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to these names and to bits 0, 1 and 2 of mask0,
   * so the order must not change on its own.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "columnType",
      "attachmentId",
      "annotation",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "columnType")

  /**
   * A nested annotation object is decoded by this adapter; a JSON null gives null.
   */
  private val nullableAttachmentAnnotationAdapter: JsonAdapter<AttachmentAnnotation?> =
      moshi.adapter(AttachmentAnnotation::class.java, emptySet(), "annotation")

  @Volatile
  private var constructorRef: Constructor<CommentCellLocation>? = null

  /**
   * 41 = 21 prefix characters + 19 for CommentCellLocation + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CommentCellLocation").append(')')
  }

  override fun fromJson(reader: JsonReader): CommentCellLocation {
    var columnType: String? = null
    var attachmentId: String? = null
    var annotation: AttachmentAnnotation? = null
    // All bits start set, marking every field absent until its name is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          columnType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          attachmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          annotation = nullableAttachmentAnnotationAdapter.fromJson(reader)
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
    // Example: an object with columnType and attachmentId but no annotation leaves 0xFFFFFFFC, so
    // bit 2 stays set and annotation takes its default through the other branch.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CommentCellLocation(
          columnType = columnType,
          attachmentId = attachmentId,
          annotation = annotation,
      )
    } else {
      // The signature is two Strings, AttachmentAnnotation, an Int mask and the marker type; it is
      // looked up on the first incomplete object and reused.
      val localConstructor: Constructor<CommentCellLocation> = this.constructorRef ?:
          CommentCellLocation::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, AttachmentAnnotation::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The final null fills the marker parameter.
      localConstructor.newInstance(
          columnType,
          attachmentId,
          annotation,
          mask0,
          null
      )
    }
  }

  /**
   * Writing a null value requires a nullSafe wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: CommentCellLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The fields are written in the same order as options, including the nested annotation through
    // its own adapter.
    writer.beginObject()
    writer.name("columnType")
    nullableStringAdapter.toJson(writer, value_.columnType)
    writer.name("attachmentId")
    nullableStringAdapter.toJson(writer, value_.attachmentId)
    writer.name("annotation")
    nullableAttachmentAnnotationAdapter.toJson(writer, value_.annotation)
    writer.endObject()
  }
}
