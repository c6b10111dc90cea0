/*
 * Combines the stream, edit and get preference plugins into one injectable repository, forwarding
 * each delegate interface's methods to the matching plugin through Kotlin class delegation.
 */
package com.telsavik.airtable.android.lib.datastore

import dagger.Reusable
import javax.inject.Inject

@Reusable
class UserSharedPreferencesRepository @Inject constructor(
    editUserPreferencesPlugin: EditUserPreferencesPlugin,
    streamUserPreferencesPlugin: StreamUserPreferencesPlugin,
    getUserPreferencesPlugin: GetUserPreferencesPlugin,
) : StreamUserPreferencesDelegate by streamUserPreferencesPlugin,
    EditUserPreferencesDelegate by editUserPreferencesPlugin,
    GetUserPreferencesDelegate by getUserPreferencesPlugin
