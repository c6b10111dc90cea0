/*
 * Injection qualifier for the active application, kept in class files but not visible through
 * reflection, and deprecated toward a repository lookup.
 */
package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

@Deprecated("This method injects the active application which can change at any time and causes us referring to" +
        "the wrong application.", ReplaceWith("ApplicationRepository.getActiveApplication()"))
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActiveApplication
