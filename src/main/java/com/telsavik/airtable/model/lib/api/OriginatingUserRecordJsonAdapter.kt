/*
 * Converts OriginatingUserRecord to and from a JSON object with three required string fields, all
 * handled by one String adapter. fromJson collects values by key in any order and builds the
 * record after the object ends. toJson writes id, name and profilePicUrl in that fixed order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class OriginatingUserRecordJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OriginatingUserRecord>() {
  /**
   * Each key's position in this table is the index selectName returns and the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "profilePicUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(OriginatingUserRecord)") }

  override fun fromJson(reader: JsonReader): OriginatingUserRecord {
    var id: String? = null
    var name: String? = null
    var profilePicUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its value, so extra input fields are
          // tolerated.
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws unexpectedNull right away, because all three fields are non-null
          // strings.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          profilePicUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profilePicUrl",
              "profilePicUrl", reader)
        }
      }
    }
    reader.endObject()
    // Any field whose key never appeared is still null here and makes construction throw
    // missingProperty; for example, input with only id and name fails on profilePicUrl.
    return OriginatingUserRecord(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        profilePicUrl = profilePicUrl ?: throw missingProperty("profilePicUrl", "profilePicUrl",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OriginatingUserRecord?) {
    if (value_ == null) {
      // A null value is refused instead of being written as JSON null; nullSafe wrapping is
      // required for nullable output.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("profilePicUrl")
    stringAdapter.toJson(writer, value_.profilePicUrl)
    writer.endObject()
  }
}
