package com.telsavik.airtable.activity.homescreen

import androidx.annotation.StringRes

/**
 * An error the homescreen shows once: the server's own message, or a generic one from resources.
 */
sealed interface HomeErrorMessage {
    data class ServerErrorMessage(val message: String) : HomeErrorMessage

    data class GenericErrorMessage(@StringRes val messageRes: Int) : HomeErrorMessage
}
