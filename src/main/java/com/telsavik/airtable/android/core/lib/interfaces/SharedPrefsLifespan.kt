/*
 * Marks whether a key's stored data is persistent or tied to a user session.
 */
package com.telsavik.airtable.android.core.lib.interfaces

enum class SharedPrefsLifespan {
    PERSISTENT,
    USER_SESSION
}
