/*
 * Converts EnterpriseAccountUsersInfo to and from a JSON object holding a users list and a
 * lastFetchedTime string. fromJson reads each key through its own adapter and clears one mask bit
 * per key. It builds the object directly when both keys were seen, or through a cached defaults
 * constructor when either was missing. toJson writes both keys.
 */
package com.telsavik.airtable.model.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EnterpriseAccountUsersInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<EnterpriseAccountUsersInfo>() {
    /**
     * Filled on the first read that lacks a key and reused after that, so the reflective lookup
     * normally runs once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<EnterpriseAccountUsersInfo>? = null

    public override fun toString(): String =
            "GeneratedJsonAdapter(EnterpriseAccountUsersInfo)"

    private val options: JsonReader.Options = JsonReader.Options.of(
        "users",
        "lastFetchedTime")


    /**
     * The parameterized List type lets Moshi supply an adapter that reads each array element as an
     * EnterpriseUser.
     */
    private val listOfEnterpriseUserAdapter: JsonAdapter<List<EnterpriseUser>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EnterpriseUser::class.java), emptySet(), "users")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lastFetchedTime")

    public override fun fromJson(reader: JsonReader): EnterpriseAccountUsersInfo {
        var users: List<EnterpriseUser>? = null
        var lastFetchedTime: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for users or lastFetchedTime throws; an empty array is accepted
                    // and still counts as present.
                    users = this.listOfEnterpriseUserAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("users", "users", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    lastFetchedTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lastFetchedTime", "lastFetchedTime", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value,
                    // including nested arrays or objects, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing two bits of -1 leaves 0xfffffffc; if only users was read, the mask is
        // 0xfffffffe and the defaults constructor is used instead.
        if (mask0 == 0xfffffffc.toInt()) {
            return EnterpriseAccountUsersInfo(
                users = users as List<EnterpriseUser>,
                lastFetchedTime = lastFetchedTime as String
            )
        } else {
            // Some properties were missing; the synthetic constructor applies their defaults.
            val localConstructor: Constructor<EnterpriseAccountUsersInfo> = this.constructorRef
                    ?: EnterpriseAccountUsersInfo::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The two field values come first, then the mask, then null for the marker, matching
            // the parameter list of the lookup above.
            return localConstructor.newInstance(users, lastFetchedTime, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EnterpriseAccountUsersInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        this.listOfEnterpriseUserAdapter.toJson(writer, value_.users)
        writer.name("lastFetchedTime")
        this.stringAdapter.toJson(writer, value_.lastFetchedTime)
        writer.endObject()
    }
}
