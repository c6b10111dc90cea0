package com.telsavik.airtable.sync

/**
 * Exposes the set of all sync state managers.
 */
public interface WithSyncComponent {
    /**
     * These managers are the sets that connectToRealtime and disconnectFromRealtime act on.
     */
    public fun syncStateManagers(): Set<SyncStateManager>
}
