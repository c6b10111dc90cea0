/*
 * Gives activities that need no signed-in state an injector component built from the
 * application-wide component.
 */
package com.telsavik.airtable.activity.base;

import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.dagger.ActivityModule;
import com.telsavik.airtable.dagger.ApplicationComponent;
import com.telsavik.airtable.dagger.DaggerSimpleActivityComponent;
import com.telsavik.airtable.dagger.SimpleActivityComponent;

public abstract class LoggedOutAirtableActivity extends AirtableBaseActivity<SimpleActivityComponent> {
	@Override
	SimpleActivityComponent createInjector() {
		// Casts to AirtableApp, so the app's Application class must be AirtableApp, or this throws
		// ClassCastException.
		ApplicationComponent applicationComponent = ((AirtableApp) getApplication()).getComponent();
		return DaggerSimpleActivityComponent
				.builder()
				.activityModule(new ActivityModule(this, this))
				.applicationComponent(applicationComponent)
				.build();
	}
}
