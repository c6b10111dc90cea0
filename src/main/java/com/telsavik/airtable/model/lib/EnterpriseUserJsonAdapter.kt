/*
 * Converts EnterpriseUser to and from a JSON object with a required id and four optional strings:
 * firstName, lastName, email and profilePicUrl. fromJson records in a mask which of the five keys
 * appeared. It uses the plain constructor when all five appeared, or a cached defaults constructor
 * otherwise. toJson writes all five keys.
 */
package com.telsavik.airtable.model.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EnterpriseUserJsonAdapter(moshi: Moshi) : JsonAdapter<EnterpriseUser>() {
  @Volatile
  private var constructorRef: Constructor<EnterpriseUser>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(EnterpriseUser)"

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "firstName",
      "lastName",
      "email",
      "profilePicUrl",
  )


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id",)

  /**
   * Results from this adapter are stored without a null check, so a JSON null becomes a null
   * property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  public override fun fromJson(reader: JsonReader): EnterpriseUser {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePicUrl: String? = null
    // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // Only id rejects a JSON null; the other four keys keep a null as read.
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader,)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          // An explicit null still clears the bit, so it gives a null property, while a missing
          // key leaves the bit set and the constructor's default applies.
          firstName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          lastName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          email = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          profilePicUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing five bits of -1 gives 0xffffffe0; a body with only id and email leaves 0xfffffff6
    // and takes the defaults path.
    if (mask0 == 0xffffffe0.toInt()) {
      return EnterpriseUser(
          id = id as String,
          firstName = firstName,
          lastName = lastName,
          email = email,
          profilePicUrl = profilePicUrl,
      )
    } else {
      // Some properties were missing; the synthetic constructor applies their defaults.
      val localConstructor: Constructor<EnterpriseUser> = this.constructorRef
          ?: EnterpriseUser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,).also {
            this.constructorRef = it
          }
      // The five field values come first, then the mask, then null for the marker, in the order of
      // the constructor lookup above; adding a property means changing both lists.
      return localConstructor.newInstance(
          id,
          firstName,
          lastName,
          email,
          profilePicUrl,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EnterpriseUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null optional property is passed to nullableStringAdapter rather than skipped, so its key
    // is still named here.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    this.nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    this.nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value_.email)
    writer.name("profilePicUrl")
    this.nullableStringAdapter.toJson(writer, value_.profilePicUrl)
    writer.endObject()
  }
}
