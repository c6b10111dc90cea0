/*
 * Converts UserGroup objects to and from JSON objects with the string keys id, name and
 * enterpriseAccountId, using one shared string adapter for all three. No parameter has a default
 * here, so fromJson needs every key to be present and non-null. toJson writes the three keys in a
 * fixed order.
 */
package com.telsavik.airtable.model.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserGroup>() {
  /**
   * The indices of these names must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "enterpriseAccountId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(UserGroup)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserGroup").append(')') }

  override fun fromJson(reader: JsonReader): UserGroup {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var enterpriseAccountId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails at once with unexpectedNull, and a repeated key overwrites the earlier
        // value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> enterpriseAccountId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enterpriseAccountId", "enterpriseAccountId", reader)
      }
    }
    reader.endObject()
    // A key still null here never appeared in the object and is reported as missingProperty
    // instead. For example, {"id":"a","name":"b"} fails naming enterpriseAccountId.
    return UserGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        enterpriseAccountId = enterpriseAccountId ?: throw
            Util.missingProperty("enterpriseAccountId", "enterpriseAccountId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: UserGroup?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in declaration order whatever order they had when read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("enterpriseAccountId")
    stringAdapter.toJson(writer, `value`.enterpriseAccountId)
    writer.endObject()
  }
}
