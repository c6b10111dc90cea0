/*
 * Converts ModelBridgeWorkspace objects to and from JSON objects with eight named fields, handing
 * each field's value to a Moshi adapter obtained once when the adapter is built. fromJson accepts
 * the names in any order and throws on JSON null for the six non-nullable fields. It also records
 * which fields appeared in a bitmask. If all eight appeared, it calls the constructor directly;
 * otherwise it looks up and caches, by reflection, a constructor that takes the mask so that
 * absent fields get their Kotlin defaults. toJson writes all eight fields in a fixed order.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.ModelBridgeCollaborator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelBridgeWorkspaceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModelBridgeWorkspace>() {
  /**
   * selectName returns the index in this list, from 0 for "id" to 7 for "enterpriseAccountId".
   * Each index is also the bit cleared in mask0 by fromJson, so reordering the list means changing
   * both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "visibleApplicationOrder", "collaborators", "workspaceRestrictions", "isOnCreatorPlan",
      "billingPlan", "enterpriseAccountId")

  /**
   * Shared by both id and name; the last argument is the field name Moshi uses in its error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "visibleApplicationOrder")

  private val listOfModelBridgeCollaboratorAdapter:
      JsonAdapter<List<ModelBridgeCollaborator>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ModelBridgeCollaborator::class.java),
      emptySet(), "collaborators")

  private val allWorkspaceRestrictionsAdapter: JsonAdapter<AllWorkspaceRestrictions> =
      moshi.adapter(AllWorkspaceRestrictions::class.java, emptySet(), "workspaceRestrictions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOnCreatorPlan")

  private val nullableBillingPlanAdapter: JsonAdapter<BillingPlan?> =
      moshi.adapter(BillingPlan::class.java, emptySet(), "billingPlan")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "enterpriseAccountId")

  @Volatile
  private var constructorRef: Constructor<ModelBridgeWorkspace>? = null

  override fun toString(): String = buildString(42) {
      append(
        "GeneratedJsonAdapter("
    )
      append( "ModelBridgeWorkspace")
      append(')')
    }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ModelBridgeWorkspace {
    // The non-nullable properties start as null so that an absent field can be detected.
    // isOnCreatorPlan starts as false, and that value is passed along when the field is absent.
    var id: String? = null
    var name: String? = null
    var visibleApplicationOrder: List<String>? = null
    var collaborators: List<ModelBridgeCollaborator>? = null
    var workspaceRestrictions: AllWorkspaceRestrictions? = null
    var isOnCreatorPlan: Boolean = false
    var billingPlan: BillingPlan? = null
    var enterpriseAccountId: String? = null
    // Each bit still set marks a property absent from the JSON, left to its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the unknown name and its value lets extra fields in the JSON pass
          // without failing the parse.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default; only a missing
          // key leads to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          visibleApplicationOrder = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("visibleApplicationOrder", "visibleApplicationOrder", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          collaborators = listOfModelBridgeCollaboratorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("collaborators", "collaborators", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          workspaceRestrictions = allWorkspaceRestrictionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("workspaceRestrictions", "workspaceRestrictions", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isOnCreatorPlan = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isOnCreatorPlan", "isOnCreatorPlan", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          // There is no null check here, so a JSON null is stored and the bit is still cleared. An
          // explicit null therefore replaces any default value.
          billingPlan = nullableBillingPlanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          enterpriseAccountId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits are used. With all eight fields seen, -1 (0xffffffff) loses bits 0
    // to 7 and equals 0xffffff00. For example, a missing "billingPlan" leaves bit 6 set, giving
    // 0xffffff40, which takes the else branch.
    if (mask0 == 0xffffff00.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return ModelBridgeWorkspace(
          id = id as String,
          name = name as String,
          visibleApplicationOrder = visibleApplicationOrder as List<String>,
          collaborators = collaborators as List<ModelBridgeCollaborator>,
          workspaceRestrictions = workspaceRestrictions as AllWorkspaceRestrictions,
          isOnCreatorPlan = isOnCreatorPlan,
          billingPlan = billingPlan,
          enterpriseAccountId = enterpriseAccountId
      )
    } else {
      // Some properties are missing; use the synthetic constructor that fills in the defaults.
      val localConstructor: Constructor<ModelBridgeWorkspace> = this.constructorRef ?:
          ModelBridgeWorkspace::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, List::class.java,
          AllWorkspaceRestrictions::class.java, Boolean::class.javaPrimitiveType,
          BillingPlan::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent fields are passed as null or false here, and the mask tells the constructor which
      // of these arguments to replace with defaults. The final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          visibleApplicationOrder,
          collaborators,
          workspaceRestrictions,
          isOnCreatorPlan,
          billingPlan,
          enterpriseAccountId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ModelBridgeWorkspace?) {
    // A null value is rejected rather than written; wrapping the adapter with nullSafe() handles
    // null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("visibleApplicationOrder")
    listOfStringAdapter.toJson(writer, value_.visibleApplicationOrder)
    writer.name("collaborators")
    listOfModelBridgeCollaboratorAdapter.toJson(writer, value_.collaborators)
    writer.name("workspaceRestrictions")
    allWorkspaceRestrictionsAdapter.toJson(writer, value_.workspaceRestrictions)
    writer.name("isOnCreatorPlan")
    booleanAdapter.toJson(writer, value_.isOnCreatorPlan)
    writer.name("billingPlan")
    // These last two properties may hold null, and they are written through the nullable adapters.
    nullableBillingPlanAdapter.toJson(writer, value_.billingPlan)
    writer.name("enterpriseAccountId")
    nullableStringAdapter.toJson(writer, value_.enterpriseAccountId)
    writer.endObject()
  }
}
