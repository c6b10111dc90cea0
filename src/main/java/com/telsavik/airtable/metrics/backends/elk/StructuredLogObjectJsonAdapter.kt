/*
 * Converts StructuredLogObject to and from a flat JSON object with nine keys, using four nested
 * Moshi adapters: non-null strings, nullable strings, nullable Longs and Boolean. Only
 * androidAppVersion is required; the other eight keys may be left out. When any of them is absent,
 * the object is built through the defaults-aware constructor, with a mask marking which keys were
 * read. The nullable properties accept JSON null, while isMobile and clientCodeVersion reject it
 * even though they may be omitted. Writing walks all nine keys in the order of the options list.
 */
package com.telsavik.airtable.metrics.backends.elk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StructuredLogObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StructuredLogObject>() {
  /**
   * Each key's position in this list is the selectName index matched in fromJson, so reordering
   * the keys means renumbering both the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("androidAppVersion", "userId",
      "actionId", "durationMs", "startTime", "endTime", "stepLabel", "isMobile",
      "clientCodeVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "androidAppVersion")

  /**
   * This uses the same String type as stringAdapter; the only difference is how fromJson treats a
   * null result. Here the null is stored, while for stringAdapter it raises unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  /**
   * The boxed Long type is requested so that the adapter can produce null for a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "durationMs")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMobile")

  /**
   * The reflective constructor is cached here once it has been looked up, shared across calls and
   * threads the same way as in the request-body adapter.
   */
  @Volatile
  private var constructorRef: Constructor<StructuredLogObject>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StructuredLogObject").append(')') }

  public override fun fromJson(reader: JsonReader): StructuredLogObject {
    var androidAppVersion: String? = null
    var userId: String? = null
    var actionId: String? = null
    var durationMs: Long? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var stepLabel: String? = null
    // false is only a placeholder: if isMobile is absent, its bit stays set and the constructor
    // supplies the class default instead.
    var isMobile: Boolean = false
    var clientCodeVersion: String? = null
    // Bits cleared for each defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> androidAppVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidAppVersion", "androidAppVersion", reader)
        1 -> {
          // A JSON null is kept and still clears the bit, so an explicit null overrides whatever
          // default userId has.
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          actionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          durationMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          startTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          endTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          stepLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          isMobile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMobile",
              "isMobile", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // clientCodeVersion may be omitted, but it may not be sent as null.
          clientCodeVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientCodeVersion", "clientCodeVersion", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -511 is -1 with bits 1 through 8 cleared (~510), which means all eight optional keys
    // appeared. Bit 0 belongs to androidAppVersion and is never cleared.
    if (mask0 == -511) {
      // On this path bit 8 is clear, so branch 8 ran and assigned a non-null clientCodeVersion,
      // which is why the cast below holds.
      return StructuredLogObject(
        androidAppVersion = androidAppVersion ?: throw Util.missingProperty("androidAppVersion", "androidAppVersion", reader),
        userId = userId,
        actionId = actionId,
        durationMs = durationMs,
        startTime = startTime,
        endTime = endTime,
        stepLabel = stepLabel,
        isMobile = isMobile,
        clientCodeVersion = clientCodeVersion as String
      )
    }
    // Missing properties fall back to the class defaults via the synthetic constructor.
    val localConstructor: Constructor<StructuredLogObject> = this.constructorRef
        ?: StructuredLogObject::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Long::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, a body with only androidAppVersion and durationMs clears bit 3 alone, giving
    // mask -9. The other seven optional properties then take the class defaults, and the false and
    // nulls passed for them are ignored.
    return localConstructor.newInstance(
      androidAppVersion ?: throw Util.missingProperty("androidAppVersion", "androidAppVersion", reader),
      userId,
      actionId,
      durationMs,
      startTime,
      endTime,
      stepLabel,
      isMobile,
      clientCodeVersion,
      mask0,
      null
    )
  }

  /**
   * Every key is written in list order, and whether keys with null values appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: StructuredLogObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("androidAppVersion")
    stringAdapter.toJson(writer, value_.androidAppVersion)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("actionId")
    nullableStringAdapter.toJson(writer, value_.actionId)
    writer.name("durationMs")
    nullableLongAdapter.toJson(writer, value_.durationMs)
    writer.name("startTime")
    nullableLongAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    nullableLongAdapter.toJson(writer, value_.endTime)
    writer.name("stepLabel")
    nullableStringAdapter.toJson(writer, value_.stepLabel)
    writer.name("isMobile")
    booleanAdapter.toJson(writer, value_.isMobile)
    writer.name("clientCodeVersion")
    stringAdapter.toJson(writer, value_.clientCodeVersion)
    writer.endObject()
  }
}
