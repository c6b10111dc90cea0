/*
 * Converts RecordActivityPayload to and from JSON; five of its six constructor parameters have
 * Kotlin defaults. fromJson reads keys in any order and uses the bitmask mask0 to record which
 * defaulted parameters were supplied. If all five were supplied, it calls the constructor
 * directly; otherwise it calls the synthetic defaults constructor by reflection, so absent fields
 * take their declared defaults. That constructor is looked up once and cached in constructorRef.
 * toJson always writes all six keys in a fixed order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

internal class RecordActivityPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecordActivityPayload>() {
  /**
   * Index order must match both the when branches and the mask bits in fromJson: the key at index
   * n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderedActivityAndCommentIds",
      "commentsById", "notificationLevel", "offset", "isRevisionHistoryDisabled",
      "rowActivityInfoById")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "orderedActivityAndCommentIds")

  private val mapOfStringRowCommentAdapter: JsonAdapter<Map<String, RowComment>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      RowComment::class.java), emptySet(), "commentsById")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notificationLevel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "offset")

  /**
   * javaPrimitiveType asks Moshi for the primitive boolean adapter, which matches the non-null
   * Boolean property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRevisionHistoryDisabled")

  private val mapOfStringRowActivityInfoAdapter: JsonAdapter<Map<String, RowActivityInfo>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      RowActivityInfo::class.java), emptySet(), "rowActivityInfoById")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; two threads racing on
   * first use may each look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<RecordActivityPayload>? = null

  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(RecordActivityPayload)") }

  override fun fromJson(reader: JsonReader): RecordActivityPayload {
    var orderedActivityAndCommentIds: List<String>? = null
    var commentsById: Map<String, RowComment>? = null
    var notificationLevel: String? = null
    var offset: String? = null
    // This false is only a placeholder; if the key is absent, its mask bit stays set and the
    // constructor's own default is used on the reflective path.
    var isRevisionHistoryDisabled: Boolean? = false
    var rowActivityInfoById: Map<String, RowActivityInfo>? = null
    // All bits start set, meaning "use the default"; reading a defaulted field clears its bit.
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
          orderedActivityAndCommentIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("orderedActivityAndCommentIds", "orderedActivityAndCommentIds", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          commentsById = mapOfStringRowCommentAdapter.fromJson(reader) ?: throw unexpectedNull("commentsById", "commentsById", reader)
          mask0 = mask0 and 0x2.inv()
        }
        // notificationLevel has no default, so it clears no mask bit, and its absence is reported
        // by missingProperty at construction.
        2 -> notificationLevel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("notificationLevel", "notificationLevel", reader)
        3 -> {
          // offset clears its bit even when the JSON value is null, because an explicit null
          // counts as supplied, unlike an absent key.
          offset = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isRevisionHistoryDisabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRevisionHistoryDisabled", "isRevisionHistoryDisabled", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          rowActivityInfoById = mapOfStringRowActivityInfoAdapter.fromJson(reader) ?: throw unexpectedNull("rowActivityInfoById", "rowActivityInfoById", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc4 is -1 with bits 0x1, 0x2, 0x8, 0x10 and 0x20 cleared, so equality means all five
    // defaulted fields were read and the unchecked casts below see assigned values. Bit 0x4
    // (notificationLevel) is never cleared. If only offset is missing, mask0 is 0xffffffcc and the
    // reflective branch runs.
    if (mask0 == 0xffffffc4.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecordActivityPayload(
          orderedActivityAndCommentIds = orderedActivityAndCommentIds as List<String>,
          commentsById = commentsById as Map<String, RowComment>,
          notificationLevel = notificationLevel ?: throw missingProperty("notificationLevel", "notificationLevel", reader),
          offset = offset,
          isRevisionHistoryDisabled = isRevisionHistoryDisabled!!,
          rowActivityInfoById = rowActivityInfoById as Map<String, RowActivityInfo>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RecordActivityPayload::class.java.getDeclaredConstructor(List::class.java,
              Map::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The lookup signature is the six parameter types, then an Int mask, then the
              // DefaultConstructorMarker type, which is the shape of Kotlin's synthetic defaults
              // constructor.
              this.constructorRef = it }
      // Any parameter whose mask bit is still set gets its declared default whatever value is
      // passed, so the null or false placeholders for absent fields are ignored; notificationLevel
      // is still checked for absence first.
      return localConstructor.newInstance(
          orderedActivityAndCommentIds,
          commentsById,
          notificationLevel ?: throw missingProperty("notificationLevel", "notificationLevel", reader),
          offset,
          isRevisionHistoryDisabled,
          rowActivityInfoById,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecordActivityPayload?) {
    // A null value is refused instead of being written as JSON null; nullSafe wrapping is required
    // for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderedActivityAndCommentIds")
    listOfStringAdapter.toJson(writer, value_.orderedActivityAndCommentIds)
    writer.name("commentsById")
    mapOfStringRowCommentAdapter.toJson(writer, value_.commentsById)
    writer.name("notificationLevel")
    stringAdapter.toJson(writer, value_.notificationLevel)
    writer.name("offset")
    nullableStringAdapter.toJson(writer, value_.offset)
    writer.name("isRevisionHistoryDisabled")
    // Every field is written even when it equals its default, so the output always carries all six
    // keys.
    booleanAdapter.toJson(writer, value_.isRevisionHistoryDisabled)
    writer.name("rowActivityInfoById")
    mapOfStringRowActivityInfoAdapter.toJson(writer, value_.rowActivityInfoById)
    writer.endObject()
  }
}
