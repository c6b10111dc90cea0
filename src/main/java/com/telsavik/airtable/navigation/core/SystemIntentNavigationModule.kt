/*
 * Registers the external-browser and text-share-sheet resolvers into Dagger's IntentResolver map
 * under their IntentKey classes, for Navigator to look up.
 */
package com.telsavik.airtable.navigation.core

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
public object SystemIntentNavigationModule {
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.ExternalBrowser::class)
	public fun provideIntentKeyExternalBrowser(): IntentResolver<*> {
		return externalBrowserIntentKeyResolver
	}

	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.TextShareSheet::class)
	public fun provideTextShareSheetIntentKey(): IntentResolver<*> {
		return textShareSheetIntentKeyResolver
	}
}
