/*
 * Converts AttachmentAnnotationCoordinate to and from a JSON object with two numeric fields, both
 * read and written through one shared double adapter. fromJson records in mask0 which fields
 * appeared and uses the plain constructor when both did, otherwise a cached reflected constructor
 * that applies the class defaults.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AttachmentAnnotationCoordinateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachmentAnnotationCoordinate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("normalizedX", "normalizedY")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "normalizedX")

  @Volatile
  private var constructorRef: Constructor<AttachmentAnnotationCoordinate>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AttachmentAnnotationCoordinate").append(')') }

  public override fun fromJson(reader: JsonReader): AttachmentAnnotationCoordinate {
    var normalizedX: Double = 0.0
    var normalizedY: Double = 0.0
    // Bit 0 tracks normalizedX and bit 1 tracks normalizedY; a cleared bit means the key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // JSON null for either coordinate throws unexpectedNull instead of falling back to 0.0.
          normalizedX = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("normalizedX",
              "normalizedX", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          normalizedY = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("normalizedY",
              "normalizedY", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, so it means both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      return AttachmentAnnotationCoordinate(
        normalizedX = normalizedX,
        normalizedY = normalizedY,
      )
    } else {
      // Example: {"normalizedX":0.5} leaves mask0 at 0xfffffffe, so normalizedY is passed as the
      // placeholder 0.0 with bit 1 set, and the constructor substitutes its default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AttachmentAnnotationCoordinate::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(normalizedX, normalizedY, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AttachmentAnnotationCoordinate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("normalizedX")
    doubleAdapter.toJson(writer, value_.normalizedX)
    writer.name("normalizedY")
    doubleAdapter.toJson(writer, value_.normalizedY)
    writer.endObject()
  }
}
