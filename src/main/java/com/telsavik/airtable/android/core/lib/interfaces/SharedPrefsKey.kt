/*
 * Defines the typed keys used to read and write SharedPreferences entries. Each concrete key
 * supplies its stored name in key, usually its companion's keyNamePrefix with an ID appended, plus
 * a pair of transforms between the caller's INPUT_TYPE and the BACKING_STORAGE_TYPE the
 * preferences hold. BasicSharedPrefsKey passes values through unchanged, while
 * StringSerializedSharedPrefsKey leaves both transforms to a subclass that maps its value to and
 * from a String. Each key's companion object doubles as its Data, so the prefix that builds one
 * key also names every key of that kind when clearing by prefix.
 */
package com.telsavik.airtable.android.core.lib.interfaces

import com.telsavik.airtable.android.core.lib.collections.FixedSizeOrderedSet

/**
 * Represents a key to store some value in the SharedPrefs. Defines how keys will map into names for requesting from
 * the internal SharedPrefs, and also allows transformation of the data into and out of the data type that
 * SharedPrefs needs.
 */
sealed class SharedPrefsKey<BACKING_STORAGE_TYPE: Any, INPUT_TYPE>(internal val data: Data) {
    /**
     * Shared by all instances of one key kind; the prefix is matched with startsWith when
     * clearing, so it covers every ID appended to it.
     */
    interface Data {
        val keyNamePrefix: String
        val lifespan: SharedPrefsLifespan
    }

    class UserLastActiveTimeMs: BasicSharedPrefsKey<Long>(Companion) {
        override val key = keyNamePrefix
        companion object : Data {
            override val keyNamePrefix = "USER_LAST_ACTIVE_MS"
            override val lifespan = SharedPrefsLifespan.USER_SESSION
        }
    }
    class FlushLogsFailureCount: BasicSharedPrefsKey<Int>(Companion) {
        override val key = keyNamePrefix
        companion object : Data {
            override val keyNamePrefix = "METRICS_FLUSH_FAILURES"
            override val lifespan = SharedPrefsLifespan.PERSISTENT
        }
    }

    class UserUploadToastCount(val userId: String): BasicSharedPrefsKey<Int>(Companion) {
        /**
         * One entry per user, e.g. userId "u1" gives "USER_UPLOAD_TOAST_COUNT_u1".
         */
        override val key = keyNamePrefix + userId
        companion object : Data {
            override val keyNamePrefix = "USER_UPLOAD_TOAST_COUNT_"
            override val lifespan = SharedPrefsLifespan.PERSISTENT

            const val MAX_TOAST_PER_USER = 3
        }
    }

    /**
     * Persistent, but scoped by user ID.
     */
    class KeyRecentlyOpenedBases(val userId: String): StringSerializedSharedPrefsKey<FixedSizeOrderedSet<String>>(Companion) {
        override val key = keyNamePrefix + userId

        /**
         * IDs are joined with commas, so {"b1","b2"} is stored as "b1,b2" and an empty set as an
         * empty string.
         */
        override fun transformToStore(input: FixedSizeOrderedSet<String>) = input.joinToString(",")

        override fun transformFromStore(storedValue: String) =
            FixedSizeOrderedSet<String>(SET_SIZE)
                .apply {
                    // The empty filter drops the single "" that splitting an empty string yields,
                    // so an empty stored string reads back as an empty set.
                    addAll(storedValue
                        .split(",")
                        .filter { it.isNotEmpty() })
                }

        companion object : Data {
            /**
             * Built with the same capacity, SET_SIZE, that transformFromStore uses for values read
             * back.
             */
            val DEFAULT_SET = FixedSizeOrderedSet<String>(SET_SIZE)
            const val DISPLAY_SIZE = 5

            private const val SET_SIZE = 10

            override val keyNamePrefix = "RECENTLY_OPENED_BASES_"
            override val lifespan = SharedPrefsLifespan.PERSISTENT
        }
    }
    /**
     * As a data class, two instances with the same applicationId are equal; the ID is appended to
     * the prefix directly, with no separator.
     */
    data class KeyTransactionNumber(val applicationId: String): BasicSharedPrefsKey<Long>(Companion) {
        override val key = keyNamePrefix + applicationId

        companion object : Data {
            override val keyNamePrefix = "TRANSACTION_NUMBER"
            override val lifespan = SharedPrefsLifespan.USER_SESSION
        }
    }

    class SessionUploadToastShown: BasicSharedPrefsKey<Boolean>(Companion) {
        override val key = keyNamePrefix
        companion object : Data {
            override val keyNamePrefix = "SESSION_UPLOAD_TOAST_SEEN"
            override val lifespan = SharedPrefsLifespan.USER_SESSION
        }
    }

    class KeyAppVersionApiOverride: BasicSharedPrefsKey<String>(Companion) {
        override val key = keyNamePrefix
        companion object : Data {
            override val keyNamePrefix = "APP_VERSION_API_OVERRIDE"
            override val lifespan = SharedPrefsLifespan.PERSISTENT
        }
    }

    class KeySessionCookies: BasicSharedPrefsKey<Set<String>>(Companion) {
        override val key = keyNamePrefix
        companion object : Data {
            override val keyNamePrefix = "SESSION_COOKIES"
            override val lifespan = SharedPrefsLifespan.USER_SESSION
        }
    }
    class OverrideFeatureFlag(val featureFlag: String): BasicSharedPrefsKey<Boolean>(Companion) {
        override val key = keyNamePrefix + featureFlag
        companion object : Data {
            override val keyNamePrefix = "OVERRIDE_FEATURE_FLAG_"
            override val lifespan = SharedPrefsLifespan.PERSISTENT
        }
    }

    class EnableForcedReloadsInDebug: BasicSharedPrefsKey<Boolean>(Companion) {
        override val key = keyNamePrefix
        companion object : Data {
            override val keyNamePrefix = "FORCED_RELOADS_IN_DEV"
            override val lifespan = SharedPrefsLifespan.PERSISTENT
        }
    }

    /**
     * Called by SharedPrefsStorage.set before writing; the result is then cast to the Java type
     * matching the backing Class given there.
     */
    abstract fun transformToStore(input: INPUT_TYPE): BACKING_STORAGE_TYPE
    /**
     * Called by SharedPrefsStorage.getOrNull on a value read back, and only when the entry exists.
     */
    abstract fun transformFromStore(storedValue: BACKING_STORAGE_TYPE): INPUT_TYPE

    /**
     * Identity transforms, so T must itself be a type the storage reads and writes directly.
     */
    abstract class BasicSharedPrefsKey<T: Any>(data: Data): SharedPrefsKey<T, T>(data) {
        override fun transformFromStore(storedValue: T): T = storedValue

        override fun transformToStore(input: T): T = input
    }

    /**
     * Subclasses store their value as a String and implement both transforms themselves.
     */
    abstract class StringSerializedSharedPrefsKey<INPUT_TYPE: Any>(data: Data):
        SharedPrefsKey<String, INPUT_TYPE>(data)
    /**
     * The full name passed to SharedPreferences; concrete keys derive it from keyNamePrefix.
     */
    abstract val key: String
}
