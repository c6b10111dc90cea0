/*
 * Builds SimpleFragmentComponent instances whose implementation holds no bindings, so build() only
 * wraps a new, empty implementation object.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Preconditions;

public final class DaggerSimpleFragmentComponent {
  private DaggerSimpleFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SimpleFragmentComponent create() {
    // Same as builder().build(); each call returns a fresh component.
    return new Builder().build();
  }

  private static final class SimpleFragmentComponentImpl implements SimpleFragmentComponent {
    private final SimpleFragmentComponentImpl simpleFragmentComponentImpl = this;

    SimpleFragmentComponentImpl() {
    }
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The module is null-checked and then dropped, because the component implementation takes no
      // arguments.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public SimpleFragmentComponent build() {
      return new SimpleFragmentComponentImpl();
    }
  }
}
