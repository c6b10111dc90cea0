package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

/**
 * This is a shared instance that serializes PageElementId as a Parcelable with the library's
 * default parcelable serializer.
 */
val pageElementIdNavType =
    PageElementIdNavType(stringSerializer = DefaultParcelableNavTypeSerializer(LayoutNodeId.PageElementId::class.java))
