/*
 * Dagger scope: one instance per component for each annotated binding.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Scope

@Scope
annotation class MetricsSingleton
