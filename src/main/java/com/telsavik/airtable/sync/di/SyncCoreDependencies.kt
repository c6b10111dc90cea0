/*
 * Lists the sync layer's core objects as no-argument accessors; SyncDependencies extends it, and
 * SyncCoreModule supplies the bindings for four of the six returned types.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.airtable.sync.WebContentUtil
import com.telsavik.airtable.sync.WebSyncApi

interface SyncCoreDependencies {
    fun requestStore(): RequestStore
    fun idGenerator(): AirtableIdGenerator
    fun webContentUtil(): WebContentUtil
    fun webClientContainer(): WebClientContainer
    fun modelSyncApiWrapper(): ModelSyncApiWrapper
    fun webSyncApi(): WebSyncApi
}
