/*
 * Converts Attachment objects to and from JSON objects with twelve named fields through Moshi.
 * Reading walks the object once and routes each known name by its position in options to a shared
 * adapter for its type. It records which fields appeared by clearing one bit of mask0 per field,
 * and skips unknown names. When every field appeared the primary constructor is used. Otherwise
 * the default-arguments constructor is found once by reflection, cached in constructorRef and
 * given mask0, so absent fields take their declared defaults. Writing always emits all twelve
 * fields in a fixed order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Attachment>() {
  /**
   * selectName returns the index of a name in this list, or -1 if it is not listed, so this order
   * must match the numbered branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "url",
      "filename",
      "type",
      "size",
      "width",
      "height",
      "largeThumbUrl",
      "defaultAttachmentType",
      "smallThumbUrl",
      "smallThumbWidth",
      "smallThumbHeight",
  )

  /**
   * One adapter serves every nullable String field; the last argument is only the property name
   * Moshi puts in its error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "size")

  /**
   * Shared by width, height, smallThumbWidth and smallThumbHeight; like longAdapter it yields a
   * non-null value, so fromJson rejects a JSON null for these fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<Attachment>? = null

  /**
   * The capacity of 32 is exactly the length of the result: 21 characters of prefix, 10 for
   * Attachment and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attachment").append(')')
  }

  override fun fromJson(reader: JsonReader): Attachment {
    var id: String? = null
    var url: String? = null
    var filename: String? = null
    var type: String? = null
    // Number fields start at zero, not null; an absent one keeps this placeholder, which the
    // default-arguments constructor ignores because its mask bit stays set.
    var size: Long? = 0L
    var width: Int? = 0
    var height: Int? = 0
    var largeThumbUrl: String? = null
    var defaultAttachmentType: String? = null
    var smallThumbUrl: String? = null
    var smallThumbWidth: Int? = 0
    var smallThumbHeight: Int? = 0
    // All bits start set, meaning every field is absent; reading the name at index n of options
    // clears bit n, so a duplicate key clears the same bit again and the later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also counts as present, so id becomes null instead of taking its
          // default.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          filename = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // A JSON null for a non-null number throws here instead of falling back to the default.
          size = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          width = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("width", "width", reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          height = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("height", "height", reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          largeThumbUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          defaultAttachmentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          smallThumbUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          smallThumbWidth = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("smallThumbWidth", "smallThumbWidth", reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          smallThumbHeight = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("smallThumbHeight", "smallThumbHeight", reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be consumed before its value; skipValue discards the whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for the enclosing
    // value.
    reader.endObject()
    // The twelve fields occupy bits 0 to 11, so reading all of them leaves exactly 0xFFFFF000, and
    // every argument can then go straight to the primary constructor.
    return if (mask0 == 0xFFFFF000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Attachment(
          id = id,
          url = url,
          filename = filename,
          type = type,
          size = size ?: throw Util.missingProperty("size", "size", reader),
          width = width ?: throw Util.missingProperty("width", "width", reader),
          height = height ?: throw Util.missingProperty("height", "height", reader),
          largeThumbUrl = largeThumbUrl,
          defaultAttachmentType = defaultAttachmentType,
          smallThumbUrl = smallThumbUrl,
          smallThumbWidth = smallThumbWidth ?: throw Util.missingProperty("smallThumbWidth",
              "smallThumbWidth", reader),
          smallThumbHeight = smallThumbHeight ?: throw Util.missingProperty("smallThumbHeight",
              "smallThumbHeight", reader),
      )
    } else {
      // The parameter list is the twelve property types, then one Int mask, then the marker type,
      // matching the synthetic constructor Kotlin provides for default arguments.
      val localConstructor: Constructor<Attachment> = this.constructorRef ?:
          Attachment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Example: JSON holding only id and url leaves mask0 = 0xFFFFFFFC, so set bits 2 to 11 make
      // the constructor use defaults for the other ten; the trailing null fills the marker slot.
      localConstructor.newInstance(
          id,
          url,
          filename,
          type,
          size ?: throw Util.missingProperty("size", "size", reader),
          width ?: throw Util.missingProperty("width", "width", reader),
          height ?: throw Util.missingProperty("height", "height", reader),
          largeThumbUrl,
          defaultAttachmentType,
          smallThumbUrl,
          smallThumbWidth ?: throw Util.missingProperty("smallThumbWidth", "smallThumbWidth",
              reader),
          smallThumbHeight ?: throw Util.missingProperty("smallThumbHeight", "smallThumbHeight",
              reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Attachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in options order; whether a null string keeps its name depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value_.filename)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("largeThumbUrl")
    nullableStringAdapter.toJson(writer, value_.largeThumbUrl)
    writer.name("defaultAttachmentType")
    nullableStringAdapter.toJson(writer, value_.defaultAttachmentType)
    writer.name("smallThumbUrl")
    nullableStringAdapter.toJson(writer, value_.smallThumbUrl)
    writer.name("smallThumbWidth")
    intAdapter.toJson(writer, value_.smallThumbWidth)
    writer.name("smallThumbHeight")
    intAdapter.toJson(writer, value_.smallThumbHeight)
    writer.endObject()
  }
}
