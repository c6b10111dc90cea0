package com.telsavik.airtable.core.lib.basevalues

/**
 * A base is an application: a base id is an [ApplicationId].
 */
typealias BaseId = ApplicationId
