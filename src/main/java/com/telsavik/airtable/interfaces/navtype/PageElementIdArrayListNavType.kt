/*
 * Carries a nullable list of PageElementId as a navigation argument. Bundles and SavedStateHandle
 * hold it as a parcelable array list. In a route it becomes a bracketed list of each element's
 * serializer string joined by %2C, then encoded as a whole. parseValue undoes this by checking the
 * null marker, then the empty list, then stripping brackets and splitting.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class PageElementIdArrayListNavType(
	private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<LayoutNodeId.PageElementId>?>() {
	override fun put(bundle: Bundle, key: String, value: ArrayList<LayoutNodeId.PageElementId>?) {
		bundle.putParcelableArrayList(key, value)
	}

	override fun get(bundle: Bundle, key: String): ArrayList<LayoutNodeId.PageElementId>? {
		return bundle.getParcelableArrayList(key)
	}

	/**
	 * Assumes no element's route string itself contains %2C. Each piece is deserialized and cast,
	 * and the cast throws if the result is not a PageElementId.
	 */
	override fun parseValue(value: String): ArrayList<LayoutNodeId.PageElementId>? {
		// Decoded route form of a null argument
		if (value == "\u0002null\u0003") return null
		// Checked first because splitting an empty body would hand one empty string to the
		// serializer.
		if (value == "[]") return arrayListOf()

		// Strip the surrounding brackets and split on the encoded comma
		return value.substring(1, value.length - 1)
			.split("%2C")
			.mapTo(ArrayList()) { str ->
				serializer.fromRouteString(str) as LayoutNodeId.PageElementId
			}
	}

	override fun serializeValue(value: ArrayList<LayoutNodeId.PageElementId>?): String {
		// Encoded route form of a null argument
		if (value == null) return "%02null%03"
		// For elements whose route strings are A and B this builds [A%2CB], and an empty list
		// builds [].
		val str = "[" + value.joinToString(separator = "%2C") { serializer.toRouteString(it) } + "]"
		return encodeForRoute(str)
	}

	override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<LayoutNodeId.PageElementId>? {
		return savedStateHandle.get(key)
	}
}

val pageElementIdArrayListNavType = PageElementIdArrayListNavType(
	DefaultParcelableNavTypeSerializer(LayoutNodeId.PageElementId::class.java)
)
