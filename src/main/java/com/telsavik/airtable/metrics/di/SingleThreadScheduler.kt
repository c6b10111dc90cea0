/*
 * Qualifier that marks the scheduler that runs work on one shared thread.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
annotation class SingleThreadScheduler
