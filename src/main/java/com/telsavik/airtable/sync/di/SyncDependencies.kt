/*
 * Merges the four sync dependency interfaces into one accessor surface.
 */
package com.telsavik.airtable.sync.di

interface SyncDependencies :
    SyncCoreDependencies,
    SyncProxyDependencies,
    SyncRepositoryDependencies,
    SyncObservableDependencies
