/*
 * These are bulk helpers that subscribe or unsubscribe each manager in a set to real-time updates.
 */
package com.telsavik.airtable.sync

/**
 * Exposes the set of all sync state managers.
 */
public interface WithSyncComponent {
    public fun syncStateManagers(): Set<SyncStateManager>
}

/**
 * The managers are called in the set's iteration order.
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
