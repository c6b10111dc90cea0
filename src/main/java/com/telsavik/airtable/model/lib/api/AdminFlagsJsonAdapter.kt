/*
 * Converts AdminFlags to and from a JSON object with two integer keys, both read and written
 * through one Int adapter. fromJson records which keys it saw in a bit mask. It then calls the
 * constructor directly, or, when a key was absent, calls a default-argument constructor found by
 * reflection and cached in constructorRef. toJson always writes both keys.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdminFlagsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdminFlags>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "EXTERNAL_TABLE_SYNCS_IGNORE_SAR_MAX_CELLS_TO_WATCH",
    "EXTERNAL_TABLE_SYNCS_IGNORE_SAR_TIMEOUT_IN_SECONDS",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "externalTableSyncsIgnoreSarMaxCellsToWatch")

  /**
   * Looked up on the first call that needs it; concurrent first calls may each do the lookup, and
   * volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AdminFlags>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdminFlags").append(')') }

  override fun fromJson(reader: JsonReader): AdminFlags {
    var externalTableSyncsIgnoreSarMaxCellsToWatch: Int? = 0
    var externalTableSyncsIgnoreSarTimeoutInSeconds: Int? = 0
    // All bits start set and each key read clears its own bit: index 0 clears bit 0 and index 1
    // clears bit 1. A repeated key only overwrites the value and clears the same bit again.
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
          externalTableSyncsIgnoreSarMaxCellsToWatch = intAdapter.fromJson(reader)
          // A JSON null throws here instead of being treated as an absent key, so the constructor
          // below never receives null for this value.
          if (externalTableSyncsIgnoreSarMaxCellsToWatch == null) {
            throw Util.unexpectedNull(
                "externalTableSyncsIgnoreSarMaxCellsToWatch",
                "EXTERNAL_TABLE_SYNCS_IGNORE_SAR_MAX_CELLS_TO_WATCH",
              reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          externalTableSyncsIgnoreSarTimeoutInSeconds = intAdapter.fromJson(reader)
          if (externalTableSyncsIgnoreSarTimeoutInSeconds == null) {
            throw Util.unexpectedNull(
                "externalTableSyncsIgnoreSarTimeoutInSeconds",
                "EXTERNAL_TABLE_SYNCS_IGNORE_SAR_TIMEOUT_IN_SECONDS",
              reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were read. If the timeout key
    // is missing, bit 1 stays set, the mask is 0xfffffffe, and the reflective path lets that
    // parameter take its declared default.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      AdminFlags(
        externalTableSyncsIgnoreSarMaxCellsToWatch!!,
        externalTableSyncsIgnoreSarTimeoutInSeconds!!,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = AdminFlags::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      constructorRef.newInstance(
        externalTableSyncsIgnoreSarMaxCellsToWatch,
        externalTableSyncsIgnoreSarTimeoutInSeconds,
        mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdminFlags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EXTERNAL_TABLE_SYNCS_IGNORE_SAR_MAX_CELLS_TO_WATCH")
    intAdapter.toJson(writer, value_.externalTableSyncsIgnoreSarMaxCellsToWatch)
    writer.name("EXTERNAL_TABLE_SYNCS_IGNORE_SAR_TIMEOUT_IN_SECONDS")
    intAdapter.toJson(writer, value_.externalTableSyncsIgnoreSarTimeoutInSeconds)
    writer.endObject()
  }
}
