@file:JvmName("PageBundleIdNavTypeKt")

package com.telsavik.airtable.interfaces.navtype

import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.PageBundleIdNavTypeSerializer

/**
 * Route text is checked with assertModelIdType when parsed.
 */
val pageBundleIdNavType = PageBundleIdNavType(PageBundleIdNavTypeSerializer())
