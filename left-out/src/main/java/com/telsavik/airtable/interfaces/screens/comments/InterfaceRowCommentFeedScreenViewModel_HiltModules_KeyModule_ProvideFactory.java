/*
 * Exposes KeyModule.provide for the comment feed view model as a Factory<Boolean>, so get() always
 * yields true.
 */
package com.telsavik.airtable.interfaces.screens.comments;

import dagger.internal.Factory;

public final class InterfaceRowCommentFeedScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceRowCommentFeedScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceRowCommentFeedScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only on the first create() call, so the one shared instance is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final InterfaceRowCommentFeedScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceRowCommentFeedScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
