/*
 * Lets a nullable LocalDate travel as a navigation argument. In bundles and in the saved state
 * handle it is stored as a Serializable. In routes it goes through the given serializer and route
 * encoding, with a fixed marker standing for null. serializeValue writes the marker in its
 * percent-encoded form, and parseValue compares against it after decoding, so the two literals
 * must change together.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable
import java.time.LocalDate

/**
 * Nav type for an optional LocalDate argument, held as a Serializable in bundles and as a route
 * string in routes.
 */
class LocalDateNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<LocalDate?>() {

    override fun get(bundle: Bundle, key: String): LocalDate? {
        @Suppress("DEPRECATION")
        return bundle.getSerializable(key) as LocalDate?
    }

    override fun put(bundle: Bundle, key: String, value: LocalDate?) {
        bundle.putSerializable(key, value)
    }

    /**
     * Any value other than the marker goes to the serializer and is cast. A string that decodes to
     * something other than a LocalDate therefore throws ClassCastException.
     */
    override fun parseValue(value: String): LocalDate? {
        // Decoded null marker
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as LocalDate
    }

    override fun serializeValue(value: LocalDate?): String {
        // Route-encoded null marker
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): LocalDate? {
        return savedStateHandle.get<LocalDate>(key)
    }
}

/**
 * LocalDate values travel through the default Serializable serializer.
 */
val localDateNavType = LocalDateNavType(DefaultSerializableNavTypeSerializer())
