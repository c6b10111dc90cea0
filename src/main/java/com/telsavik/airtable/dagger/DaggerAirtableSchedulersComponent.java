/*
 * Stateless component whose only binding, mainThreadScheduler(), delegates to the static provider
 * method each time it is called.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class DaggerAirtableSchedulersComponent implements AirtableSchedulersComponent {
  private DaggerAirtableSchedulersComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which works because build() needs no required input.
   */
  public static AirtableSchedulersComponent create() {
    return new Builder().build();
  }

  @Override
  public Scheduler mainThreadScheduler() {
    // Nothing is cached in this class, so each call goes through the provider method again.
    return AirtableSchedulers_Companion_ProvideMainThreadSchedulerFactory.provideMainThreadScheduler();
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder airtableSchedulers(AirtableSchedulers airtableSchedulers) {
      Preconditions.checkNotNull(airtableSchedulers);
      return this;
    }

    public AirtableSchedulersComponent build() {
      return new DaggerAirtableSchedulersComponent();
    }
  }
}
