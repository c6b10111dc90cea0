/*
 * Supplies display names for comment authors from the application context, for the current user
 * and for unknown commenters.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import android.content.Context
import com.telsavik.airtable.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CommenterStringsProvider @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
) {
    /**
     * Each getter looks the string up again on every access; nothing is cached.
     */
    val selfString: String
        get() = applicationContext.getString(R.string.commenter_self)

    val unknownCommenterString: String
        get() = applicationContext.getString(R.string.collaborator_field_unknown_user)
}
