/*
 * Converts AppBlanketUserGroupInfo to and from a JSON object, handing each field to a child
 * adapter that is resolved once from Moshi at construction. fromJson reads keys in any order into
 * locals, along with a bit mask of which defaulted fields appeared. It then uses the plain
 * constructor when all of them did, and otherwise a reflected constructor cached in
 * constructorRef. toJson writes six fields in a fixed order.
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

public class AppBlanketUserGroupInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppBlanketUserGroupInfo>() {
  /**
   * Each name's index is its case number in fromJson, so reordering the names changes which local
   * receives which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "enterpriseAccountId", "memberUsers", "isDeleted", "permissionLevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "memberUsers")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDeleted")

  private val permissionLevelAdapter: JsonAdapter<PermissionLevel> =
      moshi.adapter(PermissionLevel::class.java, emptySet(), "permissionLevel")

  /**
   * Filled on the first fromJson that needs defaults; volatile so other threads see it, though
   * racing threads may each look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<AppBlanketUserGroupInfo>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AppBlanketUserGroupInfo").append(')') }

  public override fun fromJson(reader: JsonReader): AppBlanketUserGroupInfo {
    var id: String? = null
    var name: String? = null
    var enterpriseAccountId: String? = null
    var memberUsers: List<String>? = null
    var isDeleted: Boolean = false
    var permissionLevel: PermissionLevel? = null
    // Bits 3, 4 and 5 are cleared when memberUsers, isDeleted and permissionLevel are read,
    // matching their parameter positions; a bit left set makes the defaults constructor use that
    // parameter's default.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Explicit JSON null throws here, and a repeated key keeps its last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
          reader)
        2 -> enterpriseAccountId = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("enterpriseAccountId", "enterpriseAccountId", reader)
        3 -> {
          memberUsers = listOfStringAdapter.fromJson(reader) ?: throw
              unexpectedNull("memberUsers", "memberUsers", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          isDeleted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDeleted",
              "isDeleted", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        5 -> {
          permissionLevel = permissionLevelAdapter.fromJson(reader) ?: throw
              unexpectedNull("permissionLevel", "permissionLevel", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffffc7 is every bit set except 3, 4 and 5, so this branch runs only when all three
    // defaulted fields were read.
    if (mask1 == 0xffffffc7.toInt()) {
      return AppBlanketUserGroupInfo(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        enterpriseAccountId = enterpriseAccountId ?: throw missingProperty("enterpriseAccountId",
            "enterpriseAccountId", reader),
        memberUsers = memberUsers as List<String>,
        isDeleted = isDeleted,
        permissionLevel = permissionLevel as PermissionLevel,
      )
    } else {
      // Example: with only id, name, enterpriseAccountId and memberUsers present, mask1 is
      // 0xfffffff7, so false and null go in as placeholders and their set bits pick the defaults.
      // The seventh parameter, a Map, has no JSON key and is passed null with bit 6 left set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AppBlanketUserGroupInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, PermissionLevel::class.java, Map::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          name ?: throw missingProperty("name", "name", reader),
          enterpriseAccountId ?: throw missingProperty("enterpriseAccountId", "enterpriseAccountId", reader),
          memberUsers, isDeleted, permissionLevel, null, mask1, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AppBlanketUserGroupInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written even when they equal their defaults; the Map parameter has no key here
    // and is not written.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("enterpriseAccountId")
    stringAdapter.toJson(writer, value_.enterpriseAccountId)
    writer.name("memberUsers")
    listOfStringAdapter.toJson(writer, value_.memberUsers)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("permissionLevel")
    permissionLevelAdapter.toJson(writer, value_.permissionLevel)
    writer.endObject()
  }
}
