package com.telsavik.airtable.activity

import android.content.Context
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint
import com.telsavik.airtable.dagger.session.SessionEntryPoint
import dagger.hilt.EntryPoints

val Context.appEntryPoint: AppAggregatorEntryPoint
    get() {
        // Resolves the entry point through the application context, so the call works from any
        // Context, such as an activity or a view.
        return EntryPoints.get(applicationContext, AppAggregatorEntryPoint::class.java)
    }

val Context.activeSessionEntryPoint: SessionEntryPoint
    get() {
        // Uses the application context, as appEntryPoint does, to look up the session entry point.
        return EntryPoints.get(applicationContext, SessionEntryPoint::class.java)
    }

/**
 * Function form of [appEntryPoint], for callers that use the getter's name.
 */
@JvmName("appEntryPointOf")
fun Context.getAppEntryPoint(): AppAggregatorEntryPoint = appEntryPoint

/**
 * Function form of [activeSessionEntryPoint], for callers that use the getter's name.
 */
@JvmName("activeSessionEntryPointOf")
fun Context.getActiveSessionEntryPoint(): SessionEntryPoint = activeSessionEntryPoint
