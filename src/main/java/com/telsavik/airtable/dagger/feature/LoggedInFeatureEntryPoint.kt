/*
 * Entry point exposing exactly the LoggedInFeatureProviderDependencies getters, adding none.
 */
package com.telsavik.airtable.dagger.feature

interface LoggedInFeatureEntryPoint : LoggedInFeatureProviderDependencies
