/*
 * Declares two callbacks, one for when an item is selected and one for when it is cleared.
 */
package com.telsavik.airtable.lib;

public interface ItemTouchHelperViewHolder {

  void onItemSelected();

  void onItemClear();
}
