/*
 * Pairs an item's fixed int view type, reported through ViewType, with an optional payload that
 * can be replaced later.
 */
package com.telsavik.airtable.model.lib.api;

import com.telsavik.airtable.model.lib.ui.ViewType;

public class GenericViewTypeModel<T> implements ViewType {

  private T data;
  private final int viewType;

  /**
   * Leaves data null until setData is called.
   */
  public GenericViewTypeModel(int type) {
    this.viewType = type;
  }

  public GenericViewTypeModel(int type, T data) {
    this.viewType = type;
    this.data = data;
  }

  public int getViewType() {
    return viewType;
  }

  public T getData() {
    return data;
  }

  public void setData(T d) {
    data = d;
  }
}
