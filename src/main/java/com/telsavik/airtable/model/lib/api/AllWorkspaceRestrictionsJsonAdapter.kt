/*
 * Maps AllWorkspaceRestrictions to and from a JSON object holding two optional restriction values,
 * each handled by its own nullable adapter. fromJson tracks the keys it saw in a bit mask. It
 * builds the object either directly or through a default-argument constructor obtained by
 * reflection and cached in constructorRef. toJson passes both keys to the writer every time.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllWorkspaceRestrictionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllWorkspaceRestrictions>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "inviteCreationRestriction",
    "shareCreationRestriction",
  )

  private val nullableWorkspaceInviteCreationRestrictionAdapter:
      JsonAdapter<WorkspaceInviteCreationRestriction?> =
      moshi.adapter(WorkspaceInviteCreationRestriction::class.java, emptySet(),
      "inviteCreationRestriction")

  private val nullableWorkspaceShareCreationRestrictionAdapter:
      JsonAdapter<WorkspaceShareCreationRestriction?> =
      moshi.adapter(WorkspaceShareCreationRestriction::class.java, emptySet(),
      "shareCreationRestriction")

  @Volatile
  private var constructorRef: Constructor<AllWorkspaceRestrictions>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AllWorkspaceRestrictions").append(')') }

  override fun fromJson(reader: JsonReader): AllWorkspaceRestrictions {
    var inviteCreationRestriction: WorkspaceInviteCreationRestriction? = null
    var shareCreationRestriction: WorkspaceShareCreationRestriction? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is accepted and still clears bit 0, so the property ends up null
        // rather than taking its declared default.
        0 -> {
          inviteCreationRestriction = nullableWorkspaceInviteCreationRestrictionAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shareCreationRestriction = nullableWorkspaceShareCreationRestrictionAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is reached only when both keys appeared. With only inviteCreationRestriction
    // present the mask is 0xfffffffe, and shareCreationRestriction falls back to its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      AllWorkspaceRestrictions(
        inviteCreationRestriction,
        shareCreationRestriction,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = AllWorkspaceRestrictions::class.java.getDeclaredConstructor(
            WorkspaceInviteCreationRestriction::class.java,
            WorkspaceShareCreationRestriction::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The trailing mask tells the constructor which arguments to replace with defaults, and the
      // final null fills the marker parameter.
      constructorRef.newInstance(
        inviteCreationRestriction,
        shareCreationRestriction,
        mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AllWorkspaceRestrictions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always passed to the writer in the order of options; whether a null value
    // appears in the output depends on the writer's null handling.
    writer.name("inviteCreationRestriction")
    nullableWorkspaceInviteCreationRestrictionAdapter.toJson(writer, value_.inviteCreationRestriction)
    writer.name("shareCreationRestriction")
    nullableWorkspaceShareCreationRestrictionAdapter.toJson(writer,
        value_.shareCreationRestriction)
    writer.endObject()
  }
}
