package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every listed field is nullable and optional. The constructor also has a Map parameter that has
 * no JSON name here.
 */
public class AppBlanketIndividualCollaboratorInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppBlanketIndividualCollaboratorInfo>() {
  /**
   * The first seven names map to mask bits 0 to 6 in this order; isExternal clears bit 8, as bit 7
   * is the Map parameter. Reordering them would shift which bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "firstName",
      "lastName",
      "email",
      "profilePicUrl",
      "permissionLevel",
      "appBlanketUserState",
      "isExternal",
      )

  /**
   * One String adapter is shared by all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullablePermissionLevelAdapter: JsonAdapter<PermissionLevel?> =
      moshi.adapter(PermissionLevel::class.java, emptySet(), "permissionLevel")

  private val nullableAppBlanketUserStateAdapter:
      JsonAdapter<AppBlanketUserState?> = moshi.adapter(AppBlanketUserState::class.java,
      emptySet(), "appBlanketUserState")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExternal")

  @Volatile
  private var constructorRef: Constructor<AppBlanketIndividualCollaboratorInfo>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AppBlanketIndividualCollaboratorInfo").append(')') }

  override fun fromJson(reader: JsonReader): AppBlanketIndividualCollaboratorInfo {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePicUrl: String? = null
    var permissionLevel: PermissionLevel? = null
    var appBlanketUserState: AppBlanketUserState? = null
    var isExternal: Boolean? = null
    // Every bit starts set. Bit n is cleared when the option at index n is read.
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
          // An explicit JSON null is accepted and overrides any default.
          id = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastName = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          profilePicUrl = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          permissionLevel = nullablePermissionLevelAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          appBlanketUserState = nullableAppBlanketUserStateAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isExternal = nullableBooleanAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe80 leaves bits 0 to 6 and 8 cleared, meaning all eight names were seen. For example,
    // if "email" is missing, bit 3 stays set, the mask is 0xfffffe88, and the default-argument
    // constructor is used.
    return if (mask0 == 0xfffffe80.toInt()) {
      @Suppress("UNCHECKED_CAST")
      AppBlanketIndividualCollaboratorInfo(
        id,
        firstName,
        lastName,
        email,
        profilePicUrl,
        permissionLevel,
        appBlanketUserState,
        isExternal = isExternal,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The eighth parameter is the Map property, which this adapter never reads, and the ninth
        // is isExternal.
        constructorRef =
            AppBlanketIndividualCollaboratorInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            PermissionLevel::class.java, AppBlanketUserState::class.java, Map::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The Map argument is passed as null and its mask bit 7 is still set, so it takes its
      // declared default; isExternal does too when its name was not read (bit 8 set).
      constructorRef.newInstance(
        id,
        firstName,
        lastName,
        email,
        profilePicUrl,
        permissionLevel,
        appBlanketUserState,
        null,
        isExternal,
        mask0, null)
    }
  }

  /**
   * Only the eight JSON fields are written. The Map property is not serialized.
   */
  override fun toJson(writer: JsonWriter, value_: AppBlanketIndividualCollaboratorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("profilePicUrl")
    nullableStringAdapter.toJson(writer, value_.profilePicUrl)
    writer.name("permissionLevel")
    nullablePermissionLevelAdapter.toJson(writer, value_.permissionLevel)
    writer.name("appBlanketUserState")
    nullableAppBlanketUserStateAdapter.toJson(writer, value_.appBlanketUserState)
    writer.name("isExternal")
    nullableBooleanAdapter.toJson(writer, value_.isExternal)
    writer.endObject()
  }
}
