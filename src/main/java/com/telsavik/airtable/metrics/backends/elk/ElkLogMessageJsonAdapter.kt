/*
 * Converts ElkLogMessage values to and from a JSON object with the keys severityLevel, msg and
 * structuredLogObject. Each value goes through a nested adapter that Moshi supplies when this
 * adapter is built. Reading fills three nullable locals in whatever order the keys arrive and
 * skips unknown keys. Only after the closing brace does it check that each key was seen, because
 * all three are required and none may be JSON null. Writing emits the same three keys in a fixed
 * order.
 */
package com.telsavik.airtable.metrics.backends.elk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ElkLogMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ElkLogMessage>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * severityLevel, 1 for msg, 2 for structuredLogObject and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("severityLevel", "msg",
      "structuredLogObject")

  private val severityLevelAdapter: JsonAdapter<SeverityLevel> =
      moshi.adapter(SeverityLevel::class.java, emptySet(), "severityLevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  private val structuredLogObjectAdapter: JsonAdapter<StructuredLogObject> =
      moshi.adapter(StructuredLogObject::class.java, emptySet(), "structuredLogObject")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ElkLogMessage").append(')') }

  public override fun fromJson(reader: JsonReader): ElkLogMessage {
    var severityLevel: SeverityLevel? = null
    var msg: String? = null
    var structuredLogObject: StructuredLogObject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, which is separate from the key
        // being absent entirely; that case is reported by missingProperty after the loop.
        0 -> severityLevel = severityLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severityLevel",
            "severityLevel", reader)
        1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
            reader)
        2 -> structuredLogObject =
            structuredLogObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("structuredLogObject",
            "structuredLogObject", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key is not rejected, so the later value silently overwrites the earlier one
    // before construction.
    return ElkLogMessage(
      severityLevel = severityLevel ?: throw Util.missingProperty("severityLevel", "severityLevel", reader),
      msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
      structuredLogObject = structuredLogObject ?: throw Util.missingProperty("structuredLogObject", "structuredLogObject", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ElkLogMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("severityLevel")
    severityLevelAdapter.toJson(writer, value_.severityLevel)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("structuredLogObject")
    structuredLogObjectAdapter.toJson(writer, value_.structuredLogObject)
    writer.endObject()
  }
}
