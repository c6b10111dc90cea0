@file:JvmName("WithSyncComponentKt")

package com.telsavik.airtable.sync

/**
 * Subscribes every manager in set order; an empty set does nothing.
 */
public fun Set<SyncStateManager>.connectToRealtime() {
    forEach { stateManager ->
        stateManager.subscribeToRealTime()
    }
}

public fun Set<SyncStateManager>.disconnectFromRealtime() {
    forEach { stateManager ->
        stateManager.unsubscribeFromRealTime()
    }
}
