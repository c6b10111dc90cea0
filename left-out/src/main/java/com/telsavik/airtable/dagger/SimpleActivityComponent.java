/*
 * Per-activity component that depends on ApplicationComponent, uses ActivityModule and injects
 * three activity types.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.activity.LoginActivity;
import com.telsavik.airtable.activity.SessionLoaderActivity;
import com.telsavik.airtable.activity.base.LoadsWebClientActivity;
import com.telsavik.airtable.annotations.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {ActivityModule.class}
)
public interface SimpleActivityComponent extends ActivityInjector<SimpleActivityComponent> {
  void inject(LoginActivity activity);

  void inject(SessionLoaderActivity activity);

  // Injection follows the declared parameter type, so a subclass passed here receives only the
  // members visible on LoadsWebClientActivity.
  void inject(LoadsWebClientActivity activity);
}
