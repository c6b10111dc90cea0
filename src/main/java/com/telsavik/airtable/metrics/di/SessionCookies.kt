/*
 * Qualifier that marks the provider of session cookie strings.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
annotation class SessionCookies
