/*
 * Exposes the native model events proxy, bound in SyncProxyModule, to dependents.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.sync.NativeModelEventsProxy

interface SyncProxyDependencies {
    fun nativeModelEventsProxy(): NativeModelEventsProxy
}
