/*
 * Single-method contract that turns an IntentKey of one type into an Intent.
 */
package com.telsavik.airtable.navigation.core

import android.content.Context
import android.content.Intent

fun interface IntentResolver<KEY : IntentKey> {
	fun getIntent(context: Context, intentKey: KEY): Intent
}
