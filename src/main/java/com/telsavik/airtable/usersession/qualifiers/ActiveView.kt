/*
 * Injection qualifier for the active view, kept in class files but not visible through reflection,
 * and deprecated toward a repository lookup.
 */
package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

@Deprecated("This method injects the active airtable view which can change at any time and causes us referring to" +
        "the wrong view.", ReplaceWith("viewRepository.getActiveView()"))
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActiveView
