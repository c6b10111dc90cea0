/*
 * Injection qualifier for the active table, kept in class files but not visible through
 * reflection, and deprecated toward a repository lookup.
 */
package com.telsavik.airtable.usersession.qualifiers

import javax.inject.Qualifier

@Deprecated("This method injects the active table which can change at any time and causes us referring to" +
        "the wrong table.", ReplaceWith("TableRepository.getActiveTable()"))
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActiveTable
