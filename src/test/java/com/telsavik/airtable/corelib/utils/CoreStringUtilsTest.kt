/*
 * Pins the search matchers: case is ignored, an empty query matches even null while any other
 * query fails on null, and the list form needs just one match.
 */
package com.telsavik.airtable.corelib.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreStringUtilsTest {
    @Test
    fun searchMatchesCaseInsensitivelyAndEmptyQueryMatchesAll() {
        assertTrue(matchesIgnoreCase("proj", "Project Tracker"))
        assertTrue(matchesIgnoreCase("", null))
        assertFalse(matchesIgnoreCase("x", null))
        assertFalse(matchesAnyIgnoreCase("crm", listOf("Content calendar", "Bugs")))
        assertTrue(matchesAnyIgnoreCase("BUG", listOf("Content calendar", "Bugs")))
    }
}
