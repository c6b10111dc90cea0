/*
 * Declares a method that injects dependencies into an EmojiPickerBottomSheetFragment instance.
 */
package com.telsavik.airtable.feat.rowactivity;

public interface EmojiPickerBottomSheetFragment_GeneratedInjector {
  void injectEmojiPickerBottomSheetFragment(EmojiPickerBottomSheetFragment emojiPickerBottomSheetFragment);
}
