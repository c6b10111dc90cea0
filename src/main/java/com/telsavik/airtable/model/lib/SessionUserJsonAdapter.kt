/*
 * Converts SessionUser objects to and from JSON objects with seven named keys. Each value is
 * handed to a Moshi adapter that is looked up once at construction. fromJson accepts the keys in
 * any order and records which ones it has seen by clearing bits in an int mask. It then calls
 * either the plain constructor or a cached reflective constructor that fills defaults for the keys
 * that were absent. toJson always writes all seven keys in a fixed order.
 */
package com.telsavik.airtable.model.lib

import com.telsavik.airtable.model.lib.api.SessionUserPrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionUser>() {
  /**
   * Positions in this list are the indices that selectName returns, so they must stay in step with
   * the when branches in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email",
      "profilePicUrl", "visibleWorkspaceOrder", "isEmailVerified", "userPrefs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "visibleWorkspaceOrder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEmailVerified")

  private val sessionUserPrefsAdapter: JsonAdapter<SessionUserPrefs> =
      moshi.adapter(SessionUserPrefs::class.java, emptySet(), "userPrefs")

  /**
   * Caches the reflective constructor after the first lookup, so later reads with missing keys
   * skip getDeclaredConstructor. Volatile makes a value written by one thread visible to the
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<SessionUser>? = null

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(SessionUser)": 21 for the prefix, 11
   * for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SessionUser").append(')') }

  override fun fromJson(reader: JsonReader): SessionUser {
    // Starts with all 32 bits set, and each key read clears its own bit (id is bit 0 through
    // userPrefs at bit 6), so a bit still set later marks a parameter absent from the JSON. A
    // repeated key clears the same bit again, and its last value wins.
    var mask0 = -1
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var profilePicUrl: String? = null
    var visibleWorkspaceOrder: MutableList<String>? = null
    // Starts as false rather than null because the reflective constructor takes a primitive
    // boolean, which cannot receive null.
    var isEmailVerified: Boolean? = false
    var userPrefs: SessionUserPrefs? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected for every key instead of being treated as absent.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          profilePicUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("profilePicUrl", "profilePicUrl", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          visibleWorkspaceOrder = mutableListOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("visibleWorkspaceOrder", "visibleWorkspaceOrder", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isEmailVerified = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isEmailVerified", "isEmailVerified", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userPrefs = sessionUserPrefsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userPrefs", "userPrefs", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all seven keys present, bits 0 to 6 are cleared and the mask is 0xffffff80. If
    // only email is missing, bit 2 stays set, the mask is 0xffffff84, and the reflective path
    // runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionUser(
        id = id!!,
        name = name!!,
        email = email!!,
        profilePicUrl = profilePicUrl!!,
        visibleWorkspaceOrder = visibleWorkspaceOrder!!,
        isEmailVerified = isEmailVerified!!,
        userPrefs = userPrefs!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SessionUser> = this.constructorRef ?: SessionUser::class.java
          .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          SessionUserPrefs::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in the mask tells the constructor to use that parameter's default, so the
      // null or false locals passed in those slots are ignored. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          id,
          name,
          email,
          profilePicUrl,
          visibleWorkspaceOrder,
          isEmailVerified,
          userPrefs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SessionUser?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when it equals its default, so the output always carries all
    // seven keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("email")
    stringAdapter.toJson(writer, `value`.email)
    writer.name("profilePicUrl")
    stringAdapter.toJson(writer, `value`.profilePicUrl)
    writer.name("visibleWorkspaceOrder")
    mutableListOfStringAdapter.toJson(writer, `value`.visibleWorkspaceOrder)
    writer.name("isEmailVerified")
    booleanAdapter.toJson(writer, `value`.isEmailVerified)
    writer.name("userPrefs")
    sessionUserPrefsAdapter.toJson(writer, `value`.userPrefs)
    writer.endObject()
  }
}
