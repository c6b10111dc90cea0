/*
 * Supplies the ReviewController that ApplicationModule.Companion builds around a Play Core
 * ReviewManager. The ReviewManager comes from a provider given at construction and is resolved
 * again on every get(), so this factory depends on whichever binding feeds that provider.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.ReviewController;
import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Companion_ProvideReviewControllerFactory implements Factory<ReviewController> {
  private final Provider<ReviewManager> reviewManagerProvider;

  public ApplicationModule_Companion_ProvideReviewControllerFactory(
      Provider<ReviewManager> reviewManagerProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public ReviewController get() {
    return provideReviewController(reviewManagerProvider.get());
  }

  public static ApplicationModule_Companion_ProvideReviewControllerFactory create(
      Provider<ReviewManager> reviewManagerProvider) {
    return new ApplicationModule_Companion_ProvideReviewControllerFactory(reviewManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of a controller.
   */
  public static ReviewController provideReviewController(ReviewManager reviewManager) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideReviewController(reviewManager));
  }
}
