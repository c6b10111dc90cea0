/*
 * Injection qualifier for the active workspace, kept in class files but not visible through
 * reflection, and deprecated toward a session manager property.
 */
package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

@Deprecated("This method injects the active airtable workspace which can change at any time and causes us referring " +
        "to the wrong workspace.", ReplaceWith("MobileSessionManager.activeWorkspace"))
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActiveWorkspace
