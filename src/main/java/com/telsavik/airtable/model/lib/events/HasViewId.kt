/*
 * Lets Event.isValidForViewId reject events whose viewId differs from the requested ViewId.
 */
package com.telsavik.airtable.model.lib.events

import com.telsavik.airtable.core.lib.basevalues.ViewId

sealed interface HasViewId {
    val viewId: ViewId
}
