/*
 * Lets a nullable ColumnId travel as a navigation argument. In a Bundle or SavedStateHandle it is
 * kept as a Parcelable object, while in a route it becomes a string from the injected serializer.
 * A fixed marker stands for null in both directions.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class ColumnIdNavType(
	private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ColumnId?>() {
	override fun put(bundle: Bundle, key: String, value: ColumnId?) {
		bundle.putParcelable(key, value)
	}

	override fun get(bundle: Bundle, key: String): ColumnId? {
		return bundle.getParcelable(key)
	}

	override fun get(savedStateHandle: SavedStateHandle, key: String): ColumnId? {
		return savedStateHandle.get(key)
	}

	override fun parseValue(value: String): ColumnId? {
		// Decoded route form of a null argument
		if (value == "\u0002null\u0003") return null
		// The cast throws if the serializer yields a Parcelable other than ColumnId, so the
		// serializer must be bound to ColumnId.
		return stringSerializer.fromRouteString(value) as ColumnId
	}

	override fun serializeValue(value: ColumnId?): String {
		// Encoded route form of a null argument
		if (value == null) return "%02null%03"
		return encodeForRoute(stringSerializer.toRouteString(value))
	}
}

/**
 * A shared instance whose serializer is built for ColumnId, which matches the cast in parseValue.
 */
val columnIdNavType = ColumnIdNavType(
	DefaultParcelableNavTypeSerializer(ColumnId::class.java)
)
