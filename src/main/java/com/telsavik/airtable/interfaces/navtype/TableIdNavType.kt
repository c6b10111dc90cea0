/*
 * Moves a nullable TableId through navigation: as a Parcelable in Bundles, as a SavedStateHandle
 * entry, and as a percent-encoded serializer string in routes, with the same null marker pair used
 * by the other nav types. Unlike the Bundle path, the route path and the saved-state path both
 * rebuild the TableId from its stringValue alone.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class TableIdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<TableId?>() {

    override fun get(bundle: Bundle, key: String): TableId? {
        return bundle.getParcelable<TableId>(key)
    }

    override fun put(bundle: Bundle, key: String, value: TableId?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): TableId? {
        // Decoded null marker
        return if (value == "\u0002null\u0003") null else {
            stringSerializer.fromRouteString(value) as TableId
        }
    }

    override fun serializeValue(value: TableId?): String {
        // Route-encoded null marker
        return if (value == null) "%02null%03" else {
            // A new TableId is serialized from value.stringValue, then route-encoded.
            encodeForRoute(stringSerializer.toRouteString(TableId(value.stringValue)))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): TableId? {
        // A missing key, a stored null or a null stringValue all give null; otherwise a fresh
        // TableId wrapping the same string is returned.
        return savedStateHandle.get<TableId>(key)?.stringValue?.let { TableId(it) }
    }
}

val tableIdNavType = TableIdNavType(
    DefaultParcelableNavTypeSerializer(TableId::class.java)
)
