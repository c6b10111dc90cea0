/*
 * Navigation argument type that lets a nullable InterfacesErrorDialogText travel between
 * destinations. Bundles and SavedStateHandle keep the value as a Parcelable. For routes, the
 * injected serializer turns it into a route string and back. A fixed sentinel string stands for
 * null in both directions.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.interfaces.lib.compose.ui.dialog.InterfacesErrorDialogText
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class InterfacesErrorDialogTextNavType(
	private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<InterfacesErrorDialogText?>() {
	override fun get(bundle: Bundle, key: String): InterfacesErrorDialogText? {
		return bundle.getParcelable(key) as InterfacesErrorDialogText?
	}

	override fun put(bundle: Bundle, key: String, value: InterfacesErrorDialogText?) {
		bundle.putParcelable(key, value as Parcelable?)
	}

	/**
	 * The sentinel yields null. Any other string goes through the serializer and is cast, so a
	 * result of another type throws ClassCastException.
	 */
	override fun parseValue(value: String): InterfacesErrorDialogText? {
		return if (value == "\u0002null\u0003") null else {
			stringSerializer.fromRouteString(value) as InterfacesErrorDialogText
		}
	}

	/**
	 * A non-null value is serialized and then encoded so it can sit inside a route; null returns
	 * the sentinel literal.
	 */
	override fun serializeValue(value: InterfacesErrorDialogText?): String {
		return value?.let { encodeForRoute(stringSerializer.toRouteString(value)) } ?:
		"%02null%03"
	}

	/**
	 * Reads the stored value under the key, giving null when the key is absent.
	 */
	override fun get(savedStateHandle: SavedStateHandle, key: String): InterfacesErrorDialogText? {
		return savedStateHandle.get(key)
	}
}

/**
 * Shared instance whose serializer is bound to the InterfacesErrorDialogText class.
 */
val interfacesErrorDialogTextNavType =
	InterfacesErrorDialogTextNavType(
		DefaultParcelableNavTypeSerializer(
			InterfacesErrorDialogText::class.java
		)
	)
