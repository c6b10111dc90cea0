/*
 * Converts AttachmentAnnotationJson to and from a JSON object, delegating the coordinates to the
 * coordinate adapter and the other fields to Long and content category adapters. fromJson collects
 * keys into locals and a bit mask of which defaulted fields appeared. It then calls the plain
 * constructor when all of them did, or a cached reflected constructor so the class defaults fill
 * the rest. anchorCoordinate has no default and must be present in either path.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AttachmentAnnotationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachmentAnnotationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestampMs", "anchorCoordinate",
      "dropCoordinate", "contentCategory")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestampMs")

  private val attachmentAnnotationCoordinateAdapter: JsonAdapter<AttachmentAnnotationCoordinate> =
      moshi.adapter(AttachmentAnnotationCoordinate::class.java, emptySet(), "anchorCoordinate")

  /**
   * Its result is not null-checked in fromJson, so a null it returns for dropCoordinate is kept.
   */
  private val nullableAttachmentAnnotationCoordinateAdapter:
      JsonAdapter<AttachmentAnnotationCoordinate?> =
      moshi.adapter(AttachmentAnnotationCoordinate::class.java, emptySet(), "dropCoordinate")

  private val attachmentAnnotationContentCategoryAdapter:
      JsonAdapter<AttachmentAnnotationContentCategory> =
      moshi.adapter(AttachmentAnnotationContentCategory::class.java, emptySet(), "contentCategory")

  @Volatile
  private var constructorRef: Constructor<AttachmentAnnotationJson>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AttachmentAnnotationJson").append(')') }

  public override fun fromJson(reader: JsonReader): AttachmentAnnotationJson {
    var timestampMs: Long? = null
    var anchorCoordinate: AttachmentAnnotationCoordinate? = null
    var dropCoordinate: AttachmentAnnotationCoordinate? = null
    var contentCategory: AttachmentAnnotationContentCategory? = null
    // Bits 0, 2 and 3 track timestampMs, dropCoordinate and contentCategory; bit 1 belongs to
    // anchorCoordinate, which has no default, so it is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // JSON null is accepted here and still clears bit 0, giving the same value as the
          // default.
          timestampMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> anchorCoordinate = attachmentAnnotationCoordinateAdapter.fromJson(reader) ?: throw
            unexpectedNull("anchorCoordinate", "anchorCoordinate", reader)
        2 -> {
          dropCoordinate = nullableAttachmentAnnotationCoordinateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          contentCategory = attachmentAnnotationContentCategoryAdapter.fromJson(reader) ?: throw
              unexpectedNull("contentCategory", "contentCategory", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffff2 has bits 0, 2 and 3 cleared and bit 1 set, so this matches only when timestampMs,
    // dropCoordinate and contentCategory were all read.
    if (mask0 == 0xfffffff2.toInt()) {
      return AttachmentAnnotationJson(
        timestampMs = timestampMs,
        anchorCoordinate = anchorCoordinate ?: throw missingProperty("anchorCoordinate",
            "anchorCoordinate", reader),
        dropCoordinate = dropCoordinate,
        contentCategory = contentCategory as AttachmentAnnotationContentCategory,
      )
    } else {
      // Example: with only anchorCoordinate present, mask0 stays -1, so contentCategory is passed
      // as null with bit 3 set and the constructor substitutes IMAGE, while timestampMs and
      // dropCoordinate keep their null defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AttachmentAnnotationJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          AttachmentAnnotationCoordinate::class.java, AttachmentAnnotationCoordinate::class.java,
          AttachmentAnnotationContentCategory::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(timestampMs,
          anchorCoordinate ?: throw missingProperty("anchorCoordinate", "anchorCoordinate",
              reader), dropCoordinate, contentCategory, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AttachmentAnnotationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written on every call; a null timestampMs or dropCoordinate goes through
    // its nullable adapter, and the writer's null handling decides the output.
    writer.beginObject()
    writer.name("timestampMs")
    nullableLongAdapter.toJson(writer, value_.timestampMs)
    writer.name("anchorCoordinate")
    attachmentAnnotationCoordinateAdapter.toJson(writer, value_.anchorCoordinate)
    writer.name("dropCoordinate")
    nullableAttachmentAnnotationCoordinateAdapter.toJson(writer, value_.dropCoordinate)
    writer.name("contentCategory")
    attachmentAnnotationContentCategoryAdapter.toJson(writer, value_.contentCategory)
    writer.endObject()
  }
}
