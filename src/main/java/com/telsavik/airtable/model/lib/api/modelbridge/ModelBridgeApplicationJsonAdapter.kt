/*
 * Converts ModelBridgeApplication to and from a fourteen-name JSON object with Moshi, handing each
 * value to a typed adapter obtained once from the Moshi instance. fromJson accepts names in any
 * order and skips unknown ones. It keeps values in locals and clears one bit of mask0 for each
 * name seen. Six values (id, name, color, multiUseInvites, collaborators, visibleTableOrder)
 * reject JSON null. When every name appeared it calls the constructor directly, and otherwise it
 * passes the mask to a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes all fourteen names in constructor order.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.ModelBridgeCollaborator
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ModelBridgeApplicationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModelBridgeApplication>() {
  /**
   * The index of each name is the branch number in fromJson. Name k clears bit 1 shl k in mask0
   * up to color; from icon on it clears bit 1 shl (k + 1), since bit 6 is the constructor's
   * enterpriseColorId, whose name comes last, so visibleTableOrder, index 12, clears 0x2000 and
   * enterpriseColorId, index 13, clears 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "workspaceId",
      "billingPlan", "description", "color", "icon", "multiUseInvites", "workspaceRestrictions",
      "enterpriseAccountId", "collaborators", "appBlanket", "visibleTableOrder", "enterpriseColorId")

  /**
   * Shared by id, name and color, each of whose call sites turns a JSON null into an error; the
   * five optional strings use nullableStringAdapter instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "workspaceId")

  private val nullableBillingPlanAdapter: JsonAdapter<BillingPlan?> =
      moshi.adapter(BillingPlan::class.java, emptySet(), "billingPlan")

  private val listOfMultiUseInviteAdapter: JsonAdapter<List<MultiUseInvite>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MultiUseInvite::class.java),
      emptySet(), "multiUseInvites")

  private val nullableAllWorkspaceRestrictionsAdapter: JsonAdapter<AllWorkspaceRestrictions?> =
      moshi.adapter(AllWorkspaceRestrictions::class.java, emptySet(), "workspaceRestrictions")

  /**
   * MutableList::class.java and List::class.java are the same java.util.List class at runtime, so
   * this and listOfMultiUseInviteAdapter request the same kind of list adapter.
   */
  private val mutableListOfModelBridgeCollaboratorAdapter:
      JsonAdapter<List<ModelBridgeCollaborator>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ModelBridgeCollaborator::class.java), emptySet(), "collaborators")

  private val nullableAppBlanketAdapter: JsonAdapter<AppBlanket?> =
      moshi.adapter(AppBlanket::class.java, emptySet(), "appBlanket")

  private val mutableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "visibleTableOrder")

  @Volatile
  private var constructorRef: Constructor<ModelBridgeApplication>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ModelBridgeApplication").append(')') }

  override fun fromJson(reader: JsonReader): ModelBridgeApplication {
    var id: String? = null
    var name: String? = null
    var workspaceId: String? = null
    var billingPlan: BillingPlan? = null
    var description: String? = null
    var color: String? = null
    // Declared between color and icon to follow the constructor's parameter order, which is also
    // the source of its bit, 0x40.
    var enterpriseColorId: String? = null
    var icon: String? = null
    var multiUseInvites: List<MultiUseInvite>? = null
    var workspaceRestrictions: AllWorkspaceRestrictions? = null
    var enterpriseAccountId: String? = null
    var collaborators: List<ModelBridgeCollaborator>? = null
    var appBlanket: AppBlanket? = null
    var visibleTableOrder: List<String>? = null
    // All bits start set; the branches below clear them, so any bit still set after the loop marks
    // a name that was absent from the JSON.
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
          // stringAdapter may return null for a JSON null, so the elvis throw enforces the
          // non-null property and reports the field and path.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An explicit JSON null for a nullable property still clears its bit, so the object
          // keeps null instead of the constructor's default.
          workspaceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          billingPlan = nullableBillingPlanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        7 -> {
          // Only a JSON null throws here; an empty array is accepted and clears the bit like any
          // other list.
          multiUseInvites = listOfMultiUseInviteAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("multiUseInvites", "multiUseInvites", reader)
          mask0 = mask0 and 0x100.inv()
        }
        8 -> {
          workspaceRestrictions = nullableAllWorkspaceRestrictionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        9 -> {
          enterpriseAccountId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        10 -> {
          collaborators = mutableListOfModelBridgeCollaboratorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("collaborators", "collaborators", reader)
          mask0 = mask0 and 0x800.inv()
        }
        11 -> {
          appBlanket = nullableAppBlanketAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        12 -> {
          visibleTableOrder = mutableListOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("visibleTableOrder", "visibleTableOrder", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        13 -> {
          enterpriseColorId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // Equals all bits set except the low fourteen, meaning all fourteen names were present; only
    // then are the non-null assertions below known to hold.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ModelBridgeApplication(
        id = id!!,
        name = name!!,
        workspaceId = workspaceId,
        billingPlan = billingPlan,
        description = description,
        color = color!!,
        enterpriseColorId = enterpriseColorId,
        icon = icon,
        multiUseInvites = multiUseInvites!!,
        workspaceRestrictions = workspaceRestrictions,
        enterpriseAccountId = enterpriseAccountId,
        collaborators = collaborators!!,
        appBlanket = appBlanket,
        visibleTableOrder = visibleTableOrder!!
      )
    }
    // The lookup lists the fourteen properties in constructor order, then the int mask and the
    // marker type. It must line up with the newInstance arguments and with the bit positions
    // above. For example, JSON that holds every name except enterpriseColorId leaves mask0 at
    // 0xffffc040 and so reaches this path.
    val localConstructor: Constructor<ModelBridgeApplication> = this.constructorRef
        ?: ModelBridgeApplication::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, BillingPlan::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            AllWorkspaceRestrictions::class.java, String::class.java, List::class.java,
            AppBlanket::class.java, List::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Properties never read are passed as null with their bit set, so the constructor replaces
    // them with defaults. For example, if only id and name were read, mask0 is 0xfffffffc and the
    // other twelve use their defaults.
    return localConstructor.newInstance(
      id,
      name,
      workspaceId,
      billingPlan,
      description,
      color,
      enterpriseColorId,
      icon,
      multiUseInvites,
      workspaceRestrictions,
      enterpriseAccountId,
      collaborators,
      appBlanket,
      visibleTableOrder,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModelBridgeApplication?) {
    // Callers that may hold null wrap this adapter with nullSafe(), which handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether a name with a null value appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("workspaceId")
    nullableStringAdapter.toJson(writer, value_.workspaceId)
    writer.name("billingPlan")
    nullableBillingPlanAdapter.toJson(writer, value_.billingPlan)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    // Written right after color, which follows constructor order rather than the options order;
    // reading does not depend on order, since selectName matches by name.
    writer.name("enterpriseColorId")
    nullableStringAdapter.toJson(writer, value_.enterpriseColorId)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("multiUseInvites")
    listOfMultiUseInviteAdapter.toJson(writer, value_.multiUseInvites)
    writer.name("workspaceRestrictions")
    nullableAllWorkspaceRestrictionsAdapter.toJson(writer, value_.workspaceRestrictions)
    writer.name("enterpriseAccountId")
    nullableStringAdapter.toJson(writer, value_.enterpriseAccountId)
    writer.name("collaborators")
    mutableListOfModelBridgeCollaboratorAdapter.toJson(writer, value_.collaborators)
    writer.name("appBlanket")
    nullableAppBlanketAdapter.toJson(writer, value_.appBlanket)
    writer.name("visibleTableOrder")
    mutableListOfStringAdapter.toJson(writer, value_.visibleTableOrder)
    writer.endObject()
  }
}
