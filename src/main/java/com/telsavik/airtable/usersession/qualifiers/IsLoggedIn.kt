package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

/**
 * Qualifies a parameter to be interpreted as a boolean which is true if the user is currently logged in.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsLoggedIn
