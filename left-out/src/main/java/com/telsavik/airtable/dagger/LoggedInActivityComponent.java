/*
 * Declares an activity-scoped component that takes its models from ModelProvider and its bindings
 * from ActivityModule and LoggedInModule, with one inject overload per activity type.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.activity.ApplicationActivity;
import com.telsavik.airtable.activity.DebugSettingsActivity;
import com.telsavik.airtable.activity.HomescreenActivity;
import com.telsavik.airtable.activity.RecordDetailActivity;
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity;
import com.telsavik.airtable.activity.base.LoggedInAirtableActivity;
import com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity;
import com.telsavik.airtable.activity.onboarding.OnboardingTemplateGalleryActivity;
import com.telsavik.airtable.annotations.PerActivity;
import com.telsavik.airtable.richText.activity.EditRichTextActivity;

import dagger.Component;

/**
 * Methods for a dagger component that can inject dependencies into activities
 */
@PerActivity
@Component(dependencies = ModelProvider.class, modules = {ActivityModule.class, LoggedInModule.class})
public interface LoggedInActivityComponent extends ActivityInjector<LoggedInActivityComponent> {
	// Overloads are chosen by the argument's static type, so an activity passed as a supertype
	// receives only that supertype's fields.
	void inject(ApplicationActivity applicationActivity);
	void inject(DebugSettingsActivity debugSettingsActivity);
	void inject(HomescreenActivity homescreenActivity);
	void inject(RecordDetailActivity recordDetailActivity);
	void inject(PreviewApplicationActivity previewApplicationActivity);
	// Injects only the fields known for this base type; an activity type listed here with its own
	// overload needs that overload to get its specific fields.
	void inject(LoggedInAirtableActivity loggedInAirtableActivity);
	void inject(AllLinkedRecordsActivity allLinkedRecordsActivity);
	void inject(OnboardingTemplateGalleryActivity onboardingTemplateGalleryActivity);
	void inject(EditRichTextActivity editRichTextActivity);
}
