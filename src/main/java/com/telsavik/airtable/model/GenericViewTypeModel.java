/*
 * Pairs a fixed view-type int with a replaceable payload, exposed through the ViewType interface.
 */
package com.telsavik.airtable.model;

import com.telsavik.airtable.lib.ViewType;

public class GenericViewTypeModel<T> implements ViewType {
  private final int viewType;
  private T data;

  /**
   * Leaves data null until setData is called.
   */
  public GenericViewTypeModel(int viewType) {
    this.viewType = viewType;
  }

  public GenericViewTypeModel(int viewType, T data) {
    this.viewType = viewType;
    this.data = data;
  }

  @Override
  public int getViewType() {
    return viewType;
  }

  /**
   * @return the item of type T at this view position.
   */
  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }
}
