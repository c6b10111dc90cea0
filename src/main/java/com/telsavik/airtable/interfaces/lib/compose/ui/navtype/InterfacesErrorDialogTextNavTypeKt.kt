@file:JvmName("InterfacesErrorDialogTextNavTypeKt")

package com.telsavik.airtable.interfaces.lib.compose.ui.navtype

import com.telsavik.airtable.interfaces.lib.compose.ui.dialog.InterfacesErrorDialogText
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance built on the library's parcelable serializer for InterfacesErrorDialogText.
 */
val interfacesErrorDialogTextNavType =
	InterfacesErrorDialogTextNavType(
		DefaultParcelableNavTypeSerializer(
			InterfacesErrorDialogText::class.java
		)
	)
