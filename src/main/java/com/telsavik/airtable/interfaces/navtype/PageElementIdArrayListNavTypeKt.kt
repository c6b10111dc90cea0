@file:JvmName("PageElementIdArrayListNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * Shared instance used for PageElementId list route arguments.
 */
val pageElementIdArrayListNavType = PageElementIdArrayListNavType(
	DefaultParcelableNavTypeSerializer(LayoutNodeId.PageElementId::class.java)
)
