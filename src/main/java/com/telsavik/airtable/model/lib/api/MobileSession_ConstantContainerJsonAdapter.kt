/*
 * Reads and writes MobileSession.ConstantContainer as a JSON object with two integer template
 * limits. fromJson reads each limit into an int local and clears a mask bit for each key it sees.
 * If both keys arrived, it calls the constructor directly; otherwise it calls a cached reflective
 * constructor so that the missing limits take their defaults. toJson always writes both limits.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileSession_ConstantContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileSession.ConstantContainer>() {
    /**
     * Cached after the first read that lacks a key, so later reads reuse the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MobileSession.ConstantContainer>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("maxAllowedTemplatesForNewUser", "minRequiredTemplatesForNewUser")

    /**
     * One Int adapter serves both properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maxAllowedTemplatesForNewUser")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): MobileSession.ConstantContainer? {
        reader.beginObject()
        // The zeros are only placeholders: when a key is absent its mask bit stays set, and the
        // constructor ignores the zero in favor of the default.
        var maxAllowedTemplatesForNewUser = 0
        var minRequiredTemplatesForNewUser = 0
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
                    // A JSON null fails here, since an Int property cannot hold null.
                    maxAllowedTemplatesForNewUser = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "maxAllowedTemplatesForNewUser",
                            "maxAllowedTemplatesForNewUser",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    minRequiredTemplatesForNewUser = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minRequiredTemplatesForNewUser",
                            "minRequiredTemplatesForNewUser",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, so both limits were read.
        return if (mask0 == -4) {
            MobileSession.ConstantContainer(
                maxAllowedTemplatesForNewUser = maxAllowedTemplatesForNewUser,
                minRequiredTemplatesForNewUser = minRequiredTemplatesForNewUser,
            )
        } else {
            // Some properties were absent: calls the synthetic constructor with the defaults mask and marker.

            val constructor =
                this.constructorRef ?: MobileSession.ConstantContainer::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, if only maxAllowedTemplatesForNewUser was present, the mask is -2: the
            // read value is used, and minRequiredTemplatesForNewUser takes its default in place of
            // the 0 passed.
            val result =
                constructor.newInstance(
                    maxAllowedTemplatesForNewUser,
                    minRequiredTemplatesForNewUser,
                    mask0,
                    null
                )
            result
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MobileSession.ConstantContainer?) {
        // Refuses a null value; wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAllowedTemplatesForNewUser")
        intAdapter.toJson(writer, value_.maxAllowedTemplatesForNewUser)
        writer.name("minRequiredTemplatesForNewUser")
        intAdapter.toJson(writer, value_.minRequiredTemplatesForNewUser)
        writer.endObject()
    }

    /**
     * 53 is the exact result length: 21 + 31 + 1.
     */
    override fun toString(): String =
        StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("MobileSession.ConstantContainer")
            .append(')')
            .toString()
}
