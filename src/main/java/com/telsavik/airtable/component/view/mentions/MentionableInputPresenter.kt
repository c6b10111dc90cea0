/*
 * Presenter for a MentionableInputContract view that binds either to an application alone or to an
 * application and one of its page bundles.
 */
package com.telsavik.airtable.component.view.mentions

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

interface MentionableInputPresenter : Presenter<MentionableInputContract> {
	fun bindToApplication(applicationId: ApplicationId)
	fun bindToPageBundle(applicationId: ApplicationId, pageBundleId: PageBundleId)
}
