/*
 * Holds the current session graph, replaceable by setting a session or clearing it.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.MobileSession

interface SessionComponentProvider {
    fun getActiveSessionComponent(): SessionComponent
    fun clearSessionComponent()
    fun setActiveSession(mobileSession: MobileSession)
}
