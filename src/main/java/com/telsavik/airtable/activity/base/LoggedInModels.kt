/*
 * Extension properties give any LoggedInAirtableActivity nullable access to its active table,
 * view, workspace, application and template, each read again from the activity's matching provider
 * on every access. The id properties build on these and return a string, never null.
 */
package com.telsavik.airtable.activity.base

import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.Workspace

// Accessors for the active models provided to logged-in Activitys
val <T> T.activeTable: Table? where T: LoggedInAirtableActivity
    get() = activeTableProvider.get()
val <T> T.activeView: AirtableView? where T: LoggedInAirtableActivity
    get() = activeViewProvider.get()
val <T> T.activeWorkspace: Workspace? where T: LoggedInAirtableActivity
    get() = activeWorkspaceProvider.get()
val <T> T.activeApplication: Application? where T: LoggedInAirtableActivity
    get() = activeApplicationProvider.get()
val <T> T.activeTemplate: Template? where T: LoggedInAirtableActivity
    get() = activeTemplateProvider.get()
/**
 * With no active workspace this is an empty string, so callers must treat empty as absent; the
 * application and table ids below follow the same rule.
 */
val <T> T.activeWorkspaceId: String where T: LoggedInAirtableActivity
    get() = activeWorkspace?.id.orEmpty()
val <T> T.activeApplicationId: String where T: LoggedInAirtableActivity
    get() = activeApplication?.id.orEmpty()
val <T> T.activeTableId: String where T: LoggedInAirtableActivity
    get() = activeTable?.id.orEmpty()

/**
 * Unlike the other ids, a missing view does not give an empty string but falls back to the value
 * of AirtableModelId.create<ViewId>().
 */
val <T> T.activeViewId: String where T: LoggedInAirtableActivity
    get() = (activeView?.id ?: AirtableModelId.create<ViewId>()).value

// Function forms of two accessors, under the names some callers use.
@JvmName("activeApplicationIdOf")
fun <T> T.getActiveApplicationId(): String where T: LoggedInAirtableActivity = activeApplicationId
@JvmName("activeViewOf")
fun <T> T.getActiveView(): AirtableView? where T: LoggedInAirtableActivity = activeView
