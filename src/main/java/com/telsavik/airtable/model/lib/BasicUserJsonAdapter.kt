/*
 * Converts BasicUser to and from a JSON object with the keys id, name, email and profilePicUrl,
 * reading and writing every key through one shared String adapter. fromJson fills four locals and
 * clears one mask bit per key found. It then calls the plain constructor when every key was read,
 * or a defaults constructor found by reflection otherwise. toJson writes all four keys in a fixed
 * order.
 */
package com.telsavik.airtable.model.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BasicUserJsonAdapter(moshi: Moshi) : JsonAdapter<BasicUser>() {
    /**
     * Holds the defaults constructor after its first lookup; threads racing on the first miss each
     * look it up and store an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<BasicUser>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(BasicUser)"

    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "email",
        "profilePicUrl")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun fromJson(reader: JsonReader): BasicUser {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var profilePicUrl: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any of the four keys throws instead of being stored; a
                    // repeated key overwrites the earlier value, and clearing its bit again
                    // changes nothing.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    profilePicUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profilePicUrl", "profilePicUrl", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 of -1 gives 0xfffffff0, so this branch runs only when all four keys
        // were present, and the casts never see a null.
        if (mask0 == 0xfffffff0.toInt()) {
            return BasicUser(
                id = id as String,
                name = name as String,
                email = email as String,
                profilePicUrl = profilePicUrl as String
            )
        } else {
            // Some properties were missing; the synthetic constructor applies their defaults.
            val localConstructor: Constructor<BasicUser> = this.constructorRef
                    ?: BasicUser::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells the constructor which arguments were absent, and null fills the
            // marker parameter; this argument list must match the parameter types looked up above.
            return localConstructor.newInstance(id, name, email, profilePicUrl, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BasicUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even one that took its default when read.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("profilePicUrl")
        this.stringAdapter.toJson(writer, value_.profilePicUrl)
        writer.endObject()
    }
}
