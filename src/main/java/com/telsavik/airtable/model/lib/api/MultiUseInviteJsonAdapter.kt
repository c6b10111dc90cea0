/*
 * Converts MultiUseInvite objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order into local nullable slots through the shared options table, then builds the invite once
 * the object closes. toJson writes all six keys in a fixed order. The String, PermissionLevel and
 * nullable String member adapters are fetched from the Moshi instance once, at construction, and
 * reused on every call.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class MultiUseInviteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiUseInvite>() {
  /**
   * Each key's position here is the index selectName returns, so every when branch in fromJson
   * must match its key's position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inviteId",
      "permissionLevel", "emailDomain", "referredByUserId", "createdTime", "inviteUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inviteId")

  private val permissionLevelAdapter: JsonAdapter<PermissionLevel> =
      moshi.adapter(PermissionLevel::class.java, emptySet(), "permissionLevel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailDomain")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(MultiUseInvite)") }

  override fun fromJson(reader: JsonReader): MultiUseInvite {
    var inviteId: String? = null
    var permissionLevel: PermissionLevel? = null
    var emailDomain: String? = null
    var referredByUserId: String? = null
    var createdTime: String? = null
    var inviteUrl: String? = null
    reader.beginObject()
    // If a key appears twice in the input, it is read again and the later value replaces the
    // earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so keys
          // outside the options table are ignored instead of failing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while a key
          // that never appears is caught later by missingProperty.
          inviteId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("inviteId", "inviteId",
              reader)
        }
        1 -> {
          permissionLevel = permissionLevelAdapter.fromJson(reader) ?: throw unexpectedNull("permissionLevel", "permissionLevel", reader)
        }
        2 -> {
          // emailDomain is the only optional field: a JSON null and an absent key both leave it
          // null, and neither raises an error.
          emailDomain = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          referredByUserId = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("referredByUserId", "referredByUserId", reader)
        }
        4 -> {
          createdTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdTime",
              "createdTime", reader)
        }
        5 -> {
          inviteUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("inviteUrl", "inviteUrl", reader)
        }
      }
    }
    reader.endObject()
    // A required slot that is still null means its key never appeared, so construction throws
    // missingProperty naming that field; for example, input without inviteUrl fails here.
    return MultiUseInvite(
        inviteId = inviteId ?: throw missingProperty("inviteId", "inviteId", reader),
        permissionLevel = permissionLevel ?: throw missingProperty("permissionLevel", "permissionLevel", reader),
        referredByUserId = referredByUserId ?: throw missingProperty("referredByUserId", "referredByUserId", reader),
        createdTime = createdTime ?: throw missingProperty("createdTime", "createdTime", reader),
        inviteUrl = inviteUrl ?: throw missingProperty("inviteUrl", "inviteUrl", reader),
        emailDomain = emailDomain)
  }

  override fun toJson(writer: JsonWriter, value_: MultiUseInvite?) {
    if (value_ == null) {
      // A null value is rejected instead of being written as JSON null; callers that need null
      // output wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inviteId")
    stringAdapter.toJson(writer, value_.inviteId)
    writer.name("permissionLevel")
    permissionLevelAdapter.toJson(writer, value_.permissionLevel)
    writer.name("emailDomain")
    nullableStringAdapter.toJson(writer, value_.emailDomain)
    writer.name("referredByUserId")
    stringAdapter.toJson(writer, value_.referredByUserId)
    writer.name("createdTime")
    stringAdapter.toJson(writer, value_.createdTime)
    writer.name("inviteUrl")
    stringAdapter.toJson(writer, value_.inviteUrl)
    writer.endObject()
  }
}
