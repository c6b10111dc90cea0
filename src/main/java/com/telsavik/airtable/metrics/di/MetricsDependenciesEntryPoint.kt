/*
 * Combines coroutine and common app dependencies into the single type MetricsComponent depends on.
 */
package com.telsavik.airtable.metrics.di

import com.telsavik.airtable.dependencytools.components.CommonAirtableDependencies
import com.telsavik.airtable.libcouroutine.CoroutineDependencies

interface MetricsDependenciesEntryPoint : CoroutineDependencies, CommonAirtableDependencies
