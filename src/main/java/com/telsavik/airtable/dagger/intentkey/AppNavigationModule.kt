/*
 * Builds a Dagger multibound map from IntentKey subtypes to IntentResolver values, one entry per
 * @Provides method, keyed by the class named in @IntentResolverKey. Most entries return an
 * activity's companion object, so every build of the map holds that same shared object for the
 * key. Code that injects the map looks a key up to reach the resolver for that screen.
 * InterfaceActivity and BarcodeScannerActivity each serve more than one key.
 */
package com.telsavik.airtable.dagger.intentkey

import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.WebViewActivity
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity
import com.telsavik.airtable.activity.applicationia.metadata.EditViewMetadataActivityV2
import com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity
import com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity
import com.telsavik.airtable.activity.deeplink.DeeplinkActivity
import com.telsavik.airtable.activity.detail.LinkForeignKeyActivity
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerActivity
import com.telsavik.airtable.activity.homescreen.HomescreenActivity
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.activity.logout.LogoutActivity
import com.telsavik.airtable.activity.metadata.EditTableMetadataActivity
import com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity
import com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextActivity
import com.telsavik.airtable.activity.rowactivity.RowActivityActivity
import com.telsavik.airtable.activity.search.SearchActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.activity.settings.SettingsActivity
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingActivity
import com.telsavik.airtable.interfaces.InterfaceActivity
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.core.IntentResolverKey
import com.telsavik.airtable.richText.activity.EditRichTextActivity

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Provides app-level intent key to [IntentResolver] bindings.
 */
@Module
class AppNavigationModule {

	/**
	 * Each method contributes exactly one map entry, and Dagger rejects at build time a second
	 * contribution for the same key class. A new screen therefore needs its own key type rather
	 * than reusing an existing one.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Home::class)
	fun provideIntentKeyHome(): IntentResolver<*> {
		return HomescreenActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Login::class)
	fun provideIntentKeyLogin(): IntentResolver<*> {
		// Unlike the companion-returning methods, this creates a new LoginKeyResolver each time
		// the unscoped method runs, so two separately built maps hold distinct resolver objects
		// for Login.
		return LoginActivity.LoginKeyResolver()
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.RecordDetail::class)
	fun provideIntentKeyRecordDetail(): IntentResolver<*> {
		return RecordDetailV2Activity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.LinkForeignKey::class)
	fun provideIntentKeyLinkForeignKey(): IntentResolver<*> {
		return LinkForeignKeyActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Search::class)
	fun provideIntentKeySearch(): IntentResolver<*> {
		return SearchActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.TableViewSwitcher::class)
	fun provideIntentKeyTableViewSwitcher(): IntentResolver<*> {
		return TableViewSwitcherActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.EditTableMetadata::class)
	fun provideIntentKeyEditTableMetadata(): IntentResolver<*> {
		return EditTableMetadataActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.EditViewMetadataV2::class)
	fun provideIntentKeyEditViewMetadataV2(): IntentResolver<*> {
		return EditViewMetadataActivityV2.Companion
	}
	/**
	 * BarcodeScanner.Search and BarcodeScanner.Edit are separate key classes, so each needs its
	 * own entry even though both map to BarcodeScannerActivity's companion, which therefore
	 * receives both key types.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.BarcodeScanner.Search::class)
	fun provideIntentKeyBarcodeScannerSearch(): IntentResolver<*> {
		return BarcodeScannerActivity.Companion
	}
	/**
	 * This is the same resolver as in the Search entry above. Only the annotation's key class
	 * decides which map slot this fills.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.BarcodeScanner.Edit::class)
	fun provideIntentKeyBarcodeScannerEdit(): IntentResolver<*> {
		return BarcodeScannerActivity.Companion
	}
	/**
	 * Deeplink gets an entry like any other key; nothing in this module inspects deep link
	 * content.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Deeplink::class)
	fun provideIntentKeyDeeplink(): IntentResolver<*> {
		return DeeplinkActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Application::class)
	fun provideIntentKeyApplication(): IntentResolver<*> {
		return ApplicationActivity.Companion
	}
	/**
	 * The next six entries (PageBundle, Page, three RecordPage variants and Sharing) all map to
	 * InterfaceActivity's companion. That single resolver has to tell the key subtypes apart to
	 * build the right intent.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Interface.PageBundle::class)
	fun provideIntentKeyInterfacePageBundle(): IntentResolver<*> {
		return InterfaceActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Interface.Page::class)
	fun provideIntentKeyInterfacePage(): IntentResolver<*> {
		return InterfaceActivity.Companion
	}
	/**
	 * Map keys are the exact class literals given, so each RecordPage variant needs its own entry.
	 * The RecordPage parent type itself gets none.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Interface.RecordPage.WithPageId::class)
	fun provideIntentKeyInterfaceRecordPageWithPageId(): IntentResolver<*> {
		return InterfaceActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Interface.RecordPage.WithDetailBase64Encoded::class)
	fun provideIntentKeyInterfaceRecordPageWithBase64Encoded(): IntentResolver<*> {
		return InterfaceActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Interface.RecordPage.WithTableId::class)
	fun provideIntentKeyInterfaceRecordPageWithTableId(): IntentResolver<*> {
		return InterfaceActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Interface.Sharing::class)
	fun provideIntentKeyInterfaceSharing(): IntentResolver<*> {
		return InterfaceActivity.Companion
	}
	/**
	 * The key is ShowRecordActivity while the method name says RowActivity. Dagger keys the entry
	 * by the annotation alone, so renaming the method changes nothing.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.ShowRecordActivity::class)
	fun provideIntentKeyRowActivity(): IntentResolver<*> {
		return RowActivityActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.FullscreenAttachment::class)
	fun provideIntentKeyFullscreenAttachment(): IntentResolver<*> {
		return FullscreenAttachmentActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.WebView::class)
	fun provideIntentKeyWebView(): IntentResolver<*> {
		return WebViewActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.InterfaceTemplateOnboarding::class)
	fun provideIntentKeyInterfaceTemplateOnboarding(): IntentResolver<*> {
		return InterfaceTemplateOnboardingActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.SessionLoader::class)
	fun provideIntentKeySessionLoader(): IntentResolver<*> {
		return SessionLoaderActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Settings::class)
	fun provideIntentKeySettings(): IntentResolver<*> {
		return SettingsActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.EditMultilineText::class)
	fun provideIntentKeyEditMultilineText(): IntentResolver<*> {
		return EditMultiLineTextActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.ManageApplicationCollaborators::class)
	fun provideIntentKeyManageApplicationCollaborators(): IntentResolver<*> {
		return ManageApplicationCollaboratorsActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.ManageWorkspaceCollaborators::class)
	fun provideIntentKeyManageWorkspaceCollaborators(): IntentResolver<*> {
		return ManageWorkspaceCollaboratorsActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.EditWorkspace::class)
	fun provideIntentKeyEditWorkspace(): IntentResolver<*> {
		return EditWorkspaceMetadataActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.PreviewApplication::class)
	fun provideIntentKeyPreviewApplication(): IntentResolver<*> {
		return PreviewApplicationActivity.Companion
	}
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.EditRichText::class)
	fun provideIntentKeyEditRichText(): IntentResolver<*> {
		return EditRichTextActivity.Companion
	}
	/**
	 * Logout is contributed like any other screen. The map keeps no ordering, so where an entry
	 * sits in this class has no effect.
	 */
	@Provides
	@IntoMap
	@IntentResolverKey(IntentKey.Logout::class)
	fun provideIntentKeyLogout(): IntentResolver<*> {
		return LogoutActivity.Companion
	}
}
