/*
 * Reads and writes EnterpriseAttachmentRestrictions as a JSON object with a restrictionType and a
 * list of allowed attachment types. fromJson tracks only the list in its bit mask, so
 * restrictionType must always be present, while a missing list falls back to its default through a
 * cached reflective constructor. toJson writes both keys through the same child adapters.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnterpriseAttachmentRestrictionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnterpriseAttachmentRestrictions>() {
    /**
     * Holds the reflective constructor after its first lookup, so later reads with a missing
     * allowlist skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnterpriseAttachmentRestrictions>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("restrictionType", "attachmentTypeAllowlist")

    private val restrictionTypeAdapter: JsonAdapter<RestrictionType> =
        moshi.adapter(RestrictionType::class.java, emptySet(), "restrictionType")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attachmentTypeAllowlist")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): EnterpriseAttachmentRestrictions? {
        reader.beginObject()
        var restrictionType: RestrictionType? = null
        var attachmentTypeAllowlist: List<String>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (selection) {
                0 -> {
                    // No mask bit is cleared for this key, so it never counts toward defaults; if
                    // it is absent, missingProperty is thrown after the loop.
                    restrictionType = restrictionTypeAdapter.fromJson(reader)
                    if (restrictionType == null)
                        throw Util.unexpectedNull("restrictionType", "restrictionType", reader)
                }
                1 -> {
                    attachmentTypeAllowlist = listOfStringAdapter.fromJson(reader)
                    if (attachmentTypeAllowlist == null)
                        throw Util.unexpectedNull(
                            "attachmentTypeAllowlist",
                            "attachmentTypeAllowlist",
                            reader
                        )
                    // The list is the only property in the mask, at bit 2.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -3, which means the allowlist was read; restrictionType is
        // still checked separately here.
        return if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            EnterpriseAttachmentRestrictions(
                restrictionType ?: throw Util.missingProperty("restrictionType", "restrictionType", reader),
                attachmentTypeAllowlist!!
            )
        } else {
            // Some properties were absent: calls the synthetic constructor with the defaults mask and marker.

            val constructor =
                this.constructorRef ?: EnterpriseAttachmentRestrictions::class.java.getDeclaredConstructor(
                    RestrictionType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The missingProperty check is repeated on this path, so a missing restrictionType
            // fails whichever branch runs. A null allowlist is passed with bit 2 still set, which
            // selects its default.
            val result =
                constructor.newInstance(
                    restrictionType ?: throw Util.missingProperty(
                        "restrictionType",
                        "restrictionType",
                        reader
                    ),
                    attachmentTypeAllowlist,
                    mask0,
                    null
                )
            result
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: EnterpriseAttachmentRestrictions?) {
        // Refuses a null value; use nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restrictionType")
        restrictionTypeAdapter.toJson(writer, value_.restrictionType)
        writer.name("attachmentTypeAllowlist")
        listOfStringAdapter.toJson(writer, value_.attachmentTypeAllowlist)
        writer.endObject()
    }

    /**
     * 54 is the exact result length: 21 + 32 + 1.
     */
    override fun toString(): String =
        StringBuilder(54)
            .append("GeneratedJsonAdapter(")
            .append("EnterpriseAttachmentRestrictions")
            .append(')')
            .toString()
}
