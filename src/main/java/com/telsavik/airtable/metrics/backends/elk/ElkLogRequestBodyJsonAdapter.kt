/*
 * Reads and writes ElkLogRequestBody as a JSON object holding a list of ElkLogMessage under
 * messages, plus two integer counters. The list is parsed through a Moshi list adapter, which
 * applies the ElkLogMessage adapter to each element. messages is required, but either counter may
 * be absent, and then the class's own default applies. A bit mask records which counters were
 * read. It decides whether the primary constructor is called directly or the defaults-filling
 * constructor is called by reflection.
 */
package com.telsavik.airtable.metrics.backends.elk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ElkLogRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ElkLogRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages",
      "droppedMessageCount", "batchCount")

  private val listOfElkLogMessageAdapter: JsonAdapter<List<ElkLogMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ElkLogMessage::class.java),
      emptySet(), "messages")

  /**
   * A single Int adapter is shared by both counters; the name argument only labels it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "droppedMessageCount")

  @Volatile
  private var constructorRef: Constructor<ElkLogRequestBody>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ElkLogRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): ElkLogRequestBody {
    var messages: List<ElkLogMessage>? = null
    var droppedMessageCount: Int = 0
    var batchCount: Int = 0
    // Bits cleared for each defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messages = listOfElkLogMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
            "messages", reader)
        1 -> {
          droppedMessageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("droppedMessageCount", "droppedMessageCount", reader)
          // This clears bit 1 for droppedMessageCount, and batchCount uses bit 2. Bit 0 stays set
          // because a missing messages throws instead of being defaulted.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          batchCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchCount",
              "batchCount", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared, so this path runs only when both counters were present:
    // -1 becomes -3 after droppedMessageCount and -7 after batchCount, in either order.
    if (mask0 == -7) {
      return ElkLogRequestBody(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        droppedMessageCount = droppedMessageCount,
        batchCount = batchCount
      )
    }
    // Missing properties fall back to the class defaults via the synthetic constructor.
    val localConstructor: Constructor<ElkLogRequestBody> = this.constructorRef
        ?: ElkLogRequestBody::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, JSON with only messages and batchCount gives mask -5. droppedMessageCount then
    // takes the class default, and the 0 passed for it is ignored.
    return localConstructor.newInstance(
      messages ?: throw Util.missingProperty("messages", "messages", reader),
      droppedMessageCount,
      batchCount,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ElkLogRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfElkLogMessageAdapter.toJson(writer, value_.messages)
    writer.name("droppedMessageCount")
    intAdapter.toJson(writer, value_.droppedMessageCount)
    writer.name("batchCount")
    intAdapter.toJson(writer, value_.batchCount)
    writer.endObject()
  }
}
