/*
 * Builds each MobileSession that Gson deserializes with two lookups attached: one asks the app
 * whether homescreen video tutorials are visible for a given row id, the other asks
 * PermissionUtils for the current user's workspace permission level.
 */
package com.telsavik.airtable.model.deserializer

import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.corelib.interfaces.Function
import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.model.api.PermissionLevel
import com.telsavik.airtable.model.utils.PermissionUtils
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/** Supplies Gson with [MobileSession] instances wired to app-level callbacks. */
class MobileSessionInstanceCreator(
        private val airtableApp: AirtableApp,
) : InstanceCreator<MobileSession> {

    /**
     * Gson calls this for each MobileSession it creates and then fills the fields from JSON, so
     * every session gets its own pair of callback objects that keep airtableApp reachable.
     */
    override fun createInstance(type: Type): MobileSession {
        return MobileSession(
                isHomescreenVideoTutorialsVisible = object : Function<String, Boolean> {
                    override fun run(userTelemetryLoggedInRowId: String): Boolean {
                        return airtableApp.isHomescreenVideoTutorialsVisible(userTelemetryLoggedInRowId)
                    }
                },
                getWorkspacePermissionLevelForCurrentUser = object: Function<String, PermissionLevel?> {
                    override fun run(it: String): PermissionLevel? {
                        return PermissionUtils.getWorkspacePermissionLevelForCurrentUser(it)
                    }
                },
        )
    }
}
