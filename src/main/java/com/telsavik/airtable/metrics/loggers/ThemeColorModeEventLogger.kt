/*
 * Maps an AppCompatDelegate night-mode constant to a string and posts it along with the
 * originating user's record id. isInitialized is always true, so no setup call is needed first.
 */
package com.telsavik.airtable.metrics.loggers

import androidx.appcompat.app.AppCompatDelegate
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject

/**
 * Reports the color mode the user chose as the app's theme to metrics.
 * Preference values other than light, dark and follow-system are not reported.
 */
@Reusable
class ThemeColorModeEventLogger @Inject constructor(
    exceptionLogger: ExceptionLogger,
    private val userSessionRepository: UserSessionRepository,
) : EventLogger(exceptionLogger) {
    /**
     * No ids are stored here. The user id is read from UserSessionRepository on each log call.
     */
    override fun isInitialized(): Boolean = true

    private val eventFactory = DefaultEventFactory()

    fun logColorModeChangeEvent(colorModePreference: Int) {
        // For example, MODE_NIGHT_YES gives "dark", while MODE_NIGHT_AUTO_BATTERY gives null and
        // skips the post.
        val colorModeString: String? = when (colorModePreference) {
            AppCompatDelegate.MODE_NIGHT_NO -> "light"
            AppCompatDelegate.MODE_NIGHT_YES -> "dark"
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> "system"
            else -> null
        }
        colorModeString?.let {
            postEvent(
                event = eventFactory.createThemeColorModeChangePreferenceEvent(
                    userId = userSessionRepository.getOriginatingUserRecordId(),
                    colorModePreference = it
                )
            )
        }
    }

}
