/*
 * Contract for items whose shown state can be read together with an id.
 */
package com.telsavik.airtable.model.lib.api

/**
 * An item of a visibility list: its id and whether it is shown.
 */
interface VisibilityObject {
    val visibility: Boolean

    fun getItemId(): String
}
