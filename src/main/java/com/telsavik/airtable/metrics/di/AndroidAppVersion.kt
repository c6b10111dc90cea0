/*
 * Qualifier that marks the String binding holding the Android app version.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidAppVersion
