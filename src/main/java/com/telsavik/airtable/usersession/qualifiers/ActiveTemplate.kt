/*
 * Injection qualifier for the active template, kept in class files but not visible through
 * reflection, and deprecated toward a session manager property.
 */
package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

@Deprecated("This method injects the active template which can change at any time and causes us referring to" +
        "the wrong template.", ReplaceWith("MobileSessionManager.activeTemplate"))
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActiveTemplate
