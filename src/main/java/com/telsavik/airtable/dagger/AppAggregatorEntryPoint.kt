/*
 * Entry point that exposes every ApplicationDependencies accessor and adds no members of its own.
 */
package com.telsavik.airtable.dagger

interface AppAggregatorEntryPoint : ApplicationDependencies
