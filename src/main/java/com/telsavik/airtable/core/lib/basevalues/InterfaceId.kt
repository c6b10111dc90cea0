package com.telsavik.airtable.core.lib.basevalues

/**
 * An interface is a page bundle: an interface id is a [PageBundleId].
 */
typealias InterfaceId = PageBundleId
