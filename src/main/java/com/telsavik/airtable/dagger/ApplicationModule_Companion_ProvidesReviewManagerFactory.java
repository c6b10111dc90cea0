/*
 * Supplies the Play Core ReviewManager that ApplicationModule.Companion creates from an Android
 * Context. get() fetches the Context from the held provider on each call and null-checks the
 * module's result.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Companion_ProvidesReviewManagerFactory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvidesReviewManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return providesReviewManager(contextProvider.get());
  }

  /**
   * Returns a new factory each time, since each one wraps its own Context provider; it does the
   * same as calling the constructor.
   */
  public static ApplicationModule_Companion_ProvidesReviewManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvidesReviewManagerFactory(contextProvider);
  }

  public static ReviewManager providesReviewManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.providesReviewManager(context));
  }
}
