/*
 * Converts AppBlanket to and from a JSON object with two id-keyed maps and an optional
 * restrictions object, using one Moshi adapter per property. fromJson requires
 * collaboratorInfoById, rejects JSON null for either map, and records in a bit mask which of the
 * other two keys appeared. When both appeared it calls the constructor directly; otherwise it uses
 * a reflectively found default-argument constructor cached in constructorRef. toJson writes all
 * three keys.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppBlanketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppBlanket>() {
  private val options: JsonReader.Options = JsonReader.Options.of("collaboratorInfoById",
      "groupInfoById",
      "enterpriseAttachmentRestrictions",
      )

  /**
   * Requested with a parameterized Map<String, AppBlanketIndividualCollaboratorInfo> type, so
   * Moshi returns a map adapter that hands each value to the adapter for that class.
   */
  private val mapOfStringAppBlanketIndividualCollaboratorInfoAdapter:
      JsonAdapter<Map<String, AppBlanketIndividualCollaboratorInfo>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, AppBlanketIndividualCollaboratorInfo::class.java), emptySet(),
      "collaboratorInfoById")

  private val mapOfStringAppBlanketUserGroupInfoAdapter:
      JsonAdapter<Map<String, AppBlanketUserGroupInfo>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      AppBlanketUserGroupInfo::class.java), emptySet(), "groupInfoById")

  private val nullableEnterpriseAttachmentRestrictionsAdapter:
      JsonAdapter<EnterpriseAttachmentRestrictions?> =
      moshi.adapter(EnterpriseAttachmentRestrictions::class.java, emptySet(),
      "enterpriseAttachmentRestrictions")

  @Volatile
  private var constructorRef: Constructor<AppBlanket>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AppBlanket").append(')') }

  override fun fromJson(reader: JsonReader): AppBlanket {
    var collaboratorInfoById: Map<String, AppBlanketIndividualCollaboratorInfo>? = null
    var groupInfoById: Map<String, AppBlanketUserGroupInfo>? = null
    var enterpriseAttachmentRestrictions: EnterpriseAttachmentRestrictions? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // No mask bit is cleared for this key, so bit 0 stays set on every run. This value is
        // required instead, and its absence is caught by missingProperty on both return paths.
        0 -> {
          collaboratorInfoById =
              mapOfStringAppBlanketIndividualCollaboratorInfoAdapter.fromJson(reader)
          if (collaboratorInfoById == null) {
            throw Util.unexpectedNull("collaboratorInfoById", "collaboratorInfoById", reader)
          }
        }
        1 -> {
          groupInfoById = mapOfStringAppBlanketUserGroupInfoAdapter.fromJson(reader)
          if (groupInfoById == null) {
            throw Util.unexpectedNull("groupInfoById", "groupInfoById", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null is accepted and clears bit 2, so null is kept rather than the
          // declared default.
          enterpriseAttachmentRestrictions =
              nullableEnterpriseAttachmentRestrictionsAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has bits 1 and 2 cleared and bit 0 set, meaning groupInfoById and
    // enterpriseAttachmentRestrictions were both read. If enterpriseAttachmentRestrictions is
    // absent, the mask stays 0xfffffffd and the reflective path is taken.
    return if (mask0 == 0xfffffff9.toInt()) {
      // The cast of groupInfoById holds because a cleared bit 1 means the key was read and its
      // null check passed.
      @Suppress("UNCHECKED_CAST")
      AppBlanket(
        collaboratorInfoById = collaboratorInfoById ?: throw
            Util.missingProperty("collaboratorInfoById", "collaboratorInfoById", reader),
        groupInfoById = groupInfoById as Map<String, AppBlanketUserGroupInfo>,
        enterpriseAttachmentRestrictions = enterpriseAttachmentRestrictions,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = AppBlanket::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
            EnterpriseAttachmentRestrictions::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // A missing groupInfoById is passed as null with bit 1 still set, so the constructor applies
      // that parameter's default instead.
      constructorRef.newInstance(
        collaboratorInfoById ?: throw Util.missingProperty("collaboratorInfoById",
            "collaboratorInfoById", reader),
        groupInfoById,
        enterpriseAttachmentRestrictions,
        mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppBlanket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collaboratorInfoById")
    mapOfStringAppBlanketIndividualCollaboratorInfoAdapter.toJson(writer,
        value_.collaboratorInfoById)
    writer.name("groupInfoById")
    mapOfStringAppBlanketUserGroupInfoAdapter.toJson(writer, value_.groupInfoById)
    writer.name("enterpriseAttachmentRestrictions")
    nullableEnterpriseAttachmentRestrictionsAdapter.toJson(writer,
        value_.enterpriseAttachmentRestrictions)
    writer.endObject()
  }
}
