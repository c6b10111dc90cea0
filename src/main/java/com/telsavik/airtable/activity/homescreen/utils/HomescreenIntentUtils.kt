/*
 * Builds the intent that opens the homescreen activity, packing the navigation options into an
 * IntentKey.Home.
 */
package com.telsavik.airtable.activity.homescreen.utils

import android.content.Context
import android.content.Intent
import com.telsavik.airtable.activity.homescreen.HomescreenActivity
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Called with only a context, it yields a plain home intent: no workspace scroll, no auto-launch,
 * no recreate and no URL error.
 */
fun createHomeIntent(
	context: Context,
	shouldScrollToWorkspaceId: WorkspaceId? = null,
	shouldAutoLaunchActiveApplication: Boolean = false,
	shouldRecreate: Boolean = false,
    urlError: IntentKey.Home.UrlError? = null,
): Intent = HomescreenActivity.getIntent(
	context = context,
	intentKey = IntentKey.Home(
		shouldScrollToWorkspaceId = shouldScrollToWorkspaceId,
		shouldAutoLaunchActiveApplication = shouldAutoLaunchActiveApplication,
		shouldRecreate = shouldRecreate,
		urlError = urlError,
	),
)
