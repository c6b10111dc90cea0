package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.activity.ActivityObservableResolver;
import com.telsavik.airtable.annotations.PerActivity;
import com.telsavik.airtable.sync.ObservableResolver;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import dagger.Provides;

// Module annotation is processed by Dagger.
@dagger.Module
public class ActivityModule {
  /**
   * Contains lifecycle events for the activity to retrieve.
   */
  private ActivityLifecycleProvider lifecycleProvider;

  /**
   * An activity context, passed on to the view component.
   */
  private final Context context;

  /**
   * Both values are kept for the module's lifetime and reused by every provision made through it.
   */
  public ActivityModule(ActivityLifecycleProvider lifecycleProvider, Context context) {
    this.lifecycleProvider = lifecycleProvider;
    this.context = context;
  }

  /**
   * One resolver per activity scope, bound to this activity's lifecycle events.
   */
  @PerActivity
  @Provides
  protected ObservableResolver resolver() {
    return new ActivityObservableResolver(lifecycleProvider);
  }

  /**
   * Unscoped: every injection builds a new view component, each carrying this activity's context
   * rather than the application context.
   */
  @Provides
  protected LoggedInViewComponent viewComponent(ModelProvider modelProvider) {
    return DaggerLoggedInViewComponent.builder()
      .context(context)
      .modelProvider(modelProvider)
      .build();
  }
}
