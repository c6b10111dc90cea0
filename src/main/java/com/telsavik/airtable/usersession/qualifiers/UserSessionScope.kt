/*
 * Injection qualifier tag with binary retention, so reflection at runtime cannot see it.
 */
package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserSessionScope
