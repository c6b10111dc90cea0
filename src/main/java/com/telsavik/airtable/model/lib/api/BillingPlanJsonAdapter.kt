/*
 * Reads and writes BillingPlan as a JSON object with four nullable fields through Moshi. fromJson
 * matches each name against options and decodes its value with an adapter for that type. It clears
 * one bit of mask0 for each field it sees and skips unknown names. If all four appear the primary
 * constructor is called; otherwise a cached reflective constructor receives mask0, so missing
 * fields keep their declared defaults. toJson writes the four fields back in options order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingPlanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BillingPlan>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "grouping",
      "premiumFeaturesSet",
      "maxNumEditorAndAboveCollaborators",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Builds the type Map<String, Boolean> at runtime; the boxed Boolean class is needed because a
   * type argument cannot be primitive.
   */
  private val nullableMapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "premiumFeaturesSet")

  /**
   * A boxed Int adapter, so a JSON null is accepted and stored as null rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxNumEditorAndAboveCollaborators")

  @Volatile
  private var constructorRef: Constructor<BillingPlan>? = null

  /**
   * 33 = 21 prefix characters + 11 for BillingPlan + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BillingPlan").append(')')
  }

  override fun fromJson(reader: JsonReader): BillingPlan {
    var id: String? = null
    var grouping: String? = null
    var premiumFeaturesSet: Map<String, Boolean>? = null
    var maxNumEditorAndAboveCollaborators: Int? = null
    // Bits 0 to 3 track the four fields in options order; an object missing only grouping ends
    // with bits 0, 2 and 3 cleared, giving 0xFFFFFFF2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          grouping = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // An explicit JSON null clears the bit too, so the map becomes null rather than its
          // default.
          premiumFeaturesSet = nullableMapOfStringBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          maxNumEditorAndAboveCollaborators = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four bits were cleared, so no default is needed.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BillingPlan(
          id = id,
          grouping = grouping,
          premiumFeaturesSet = premiumFeaturesSet,
          maxNumEditorAndAboveCollaborators = maxNumEditorAndAboveCollaborators,
      )
    } else {
      // Map::class.java appears because generic arguments are erased at runtime; after the four
      // property types come the Int mask and the marker type, and the lookup result is stored for
      // later reads.
      val localConstructor: Constructor<BillingPlan> = this.constructorRef ?:
          BillingPlan::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Map::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter, and set bits in mask0 override the values
      // passed for absent fields.
      localConstructor.newInstance(
          id,
          grouping,
          premiumFeaturesSet,
          maxNumEditorAndAboveCollaborators,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BillingPlan?) {
    // Null values must go through Moshi's nullSafe wrapper; called directly with null this adapter
    // throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("grouping")
    nullableStringAdapter.toJson(writer, value_.grouping)
    writer.name("premiumFeaturesSet")
    nullableMapOfStringBooleanAdapter.toJson(writer, value_.premiumFeaturesSet)
    writer.name("maxNumEditorAndAboveCollaborators")
    nullableIntAdapter.toJson(writer, value_.maxNumEditorAndAboveCollaborators)
    writer.endObject()
  }
}
