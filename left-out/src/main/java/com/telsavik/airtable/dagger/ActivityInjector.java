/*
 * Injects dependencies into a base activity typed by this same injector.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.activity.base.AirtableBaseActivity;

public interface ActivityInjector<T extends ActivityInjector> {
  void inject(AirtableBaseActivity<T> airtableBaseActivity);
}
