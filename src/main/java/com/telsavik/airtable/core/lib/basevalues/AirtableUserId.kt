package com.telsavik.airtable.core.lib.basevalues

/**
 * A user record id, the same as [UserId].
 */
typealias AirtableUserId = UserId
