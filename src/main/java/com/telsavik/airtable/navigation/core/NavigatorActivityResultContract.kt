/*
 * Activity-result contract whose launch Intent always comes from Navigator; createIntent is final,
 * so subclasses supply only result parsing.
 */
package com.telsavik.airtable.navigation.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

public abstract class NavigatorActivityResultContract<KEY : IntentKey, OUTPUT>(
	val navigator: Navigator,
) : ActivityResultContract<KEY, OUTPUT>() {
	final override fun createIntent(context: Context, input: KEY): Intent {
		return navigator.createIntent(context = context, key = input)
	}
}
