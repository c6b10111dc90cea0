/*
 * Turns IntentKey values into Intents, PendingIntents or started activities through a Dagger-built
 * map from key class to resolver provider. Every path goes through createIntent, so an
 * unregistered key throws IllegalStateException on each of them.
 */
package com.telsavik.airtable.navigation.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
public class Navigator @Inject constructor(private val intentKeysMap: @JvmSuppressWildcards Map<Class<out IntentKey>, Provider<IntentResolver<*>>>) {
	public fun createIntent(context: Context, key: IntentKey): Intent {
		@Suppress("UNCHECKED_CAST")
		val intentResolver = intentKeysMap[key::class.java]?.get() as? IntentResolver<IntentKey>
		val intent = intentResolver?.getIntent(context, key)
		return intent ?: throw IllegalStateException("Unable to resolve key $key")
	}

	public fun createIntents(context: Context, keys: List<IntentKey>): Array<Intent> {
		return keys.map {
			createIntent(
				context = context,
				key = it,
			)
		}.toTypedArray()
	}

	public fun createPendingIntent(context: Context, key: IntentKey): PendingIntent {
		// The request code is always 0, so with FLAG_UPDATE_CURRENT a later call with an
		// equivalent intent replaces the extras of the earlier PendingIntent.
		return PendingIntent.getActivity(
			context,
			0,
			createIntent(context, key),
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)
	}

	public fun createPendingIntent(
		context: Context,
		keys: List<IntentKey>,
		requestCode: Int = 0,
		flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
	): PendingIntent {
		return PendingIntent.getActivities(
			context,
			requestCode,
			createIntents(
				context,
				keys
			),
			flags,
		)
	}

	public fun start(context: Context, key: IntentKey) {
		context.startActivity(
			createIntent(
				context = context,
				key = key,
			)
		)
	}

	/**
	 * Intents stack in list order, so the last key's activity ends up on top.
	 */
	public fun start(context: Context, keys: List<IntentKey>) {
		context.startActivities(
			createIntents(
				context = context,
				keys = keys,
			)
		)
	}
}
