/*
 * Gathers the four session plugins into one injectable object through Kotlin class delegation, so
 * each interface call goes straight to the matching plugin and the class keeps no state of its
 * own. The get and set plugins shown both work on one CoreUserSessionRepository, so a session
 * stored through one is read back by the other.
 */
package com.telsavik.airtable.usersession

import com.telsavik.airtable.usersession.plugins.GetUserSessionDelegate
import com.telsavik.airtable.usersession.plugins.GetUserSessionPlugin
import com.telsavik.airtable.usersession.plugins.SetUserSessionDelegate
import com.telsavik.airtable.usersession.plugins.SetUserSessionPlugin
import com.telsavik.airtable.usersession.plugins.StreamUserSessionDelegate
import com.telsavik.airtable.usersession.plugins.StreamUserSessionPlugin
import com.telsavik.airtable.usersession.plugins.UpdateUserSessionDelegate
import com.telsavik.airtable.usersession.plugins.UpdateUserSessionPlugin

import dagger.Reusable

import javax.inject.Inject

/**
 * The delegation targets are fixed when Dagger builds the instance and can't be swapped later.
 */
@Reusable
class UserSessionRepository @Inject constructor(
	updateUserSessionPlugin: UpdateUserSessionPlugin,
	streamUserSessionPlugin: StreamUserSessionPlugin,
	setUserSessionPlugin: SetUserSessionPlugin,
	getUserSessionPlugin: GetUserSessionPlugin
): GetUserSessionDelegate by getUserSessionPlugin,
	StreamUserSessionDelegate by streamUserSessionPlugin,
	SetUserSessionDelegate by setUserSessionPlugin,
	UpdateUserSessionDelegate by updateUserSessionPlugin
