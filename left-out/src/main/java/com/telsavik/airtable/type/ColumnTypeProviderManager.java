/*
 * Lazily builds and caches one column type provider per Column.ColumnType, choosing the provider
 * class with a switch on the type. The cache map is created on the first call and gains one entry
 * for each distinct type requested. Every later call for that type returns the same object.
 */
package com.telsavik.airtable.type;

import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.type.provider.BarcodeColumnTypeProvider;
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider;
import com.telsavik.airtable.type.provider.CollaboratorColumnTypeProvider;
import com.telsavik.airtable.type.provider.DateColumnTypeProvider;
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider;
import com.telsavik.airtable.type.provider.FormulaColumnTypeProvider;
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider;
import com.telsavik.airtable.type.provider.MultiCollaboratorColumnTypeProvider;
import com.telsavik.airtable.type.provider.MultiLineTextColumnTypeProvider;
import com.telsavik.airtable.type.provider.MultiSelectColumnTypeProvider;
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider;
import com.telsavik.airtable.type.provider.NumberColumnTypeProvider;
import com.telsavik.airtable.type.provider.PhoneColumnTypeProvider;
import com.telsavik.airtable.type.provider.RatingColumnTypeProvider;
import com.telsavik.airtable.type.provider.RichTextColumnTypeProvider;
import com.telsavik.airtable.type.provider.SingleLineTextColumnTypeProvider;
import com.telsavik.airtable.type.provider.SingleSelectColumnTypeProvider;
import com.telsavik.airtable.type.provider.StaticTextViewColumnTypeProvider;
import com.telsavik.airtable.type.provider.UnknownColumnTypeProvider;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one type provider per column type and provides getInstance() so callers can retrieve the provider
 * based on column type.
 */
public class ColumnTypeProviderManager {
  /**
   * Created on the first getInstance call. Its keys can include null when a null type was
   * requested, which HashMap allows.
   */
  private static Map<Column.ColumnType, BaseColumnTypeProvider> sProviders;

  private ColumnTypeProviderManager() {}

  /**
   * Synchronized on the class, so two threads asking for the same type cannot each create and
   * store a provider. Example: the first call with DATE builds a DateColumnTypeProvider and stores
   * it; a second call with DATE finds the key and returns that same instance.
   */
  public synchronized static BaseColumnTypeProvider getInstance(Column.ColumnType type) {
    if (sProviders == null) {
      sProviders = new HashMap<>();
    }

    if (!sProviders.containsKey(type)) {
      BaseColumnTypeProvider toPut;

      // A null type is handled before the switch because switching on a null enum throws
      // NullPointerException. It gets an UnknownColumnTypeProvider, cached under the null key.
      if (type == null) {
        toPut = new UnknownColumnTypeProvider(type);
      } else {
        switch (type) {
          case UNKNOWN:
            toPut = new UnknownColumnTypeProvider(type);
            break;
          case TEXT:
            toPut = new SingleLineTextColumnTypeProvider(type);
            break;
          case MULTILINE_TEXT:
            toPut = new MultiLineTextColumnTypeProvider(type);
            break;
          case NUMBER:
            toPut = new NumberColumnTypeProvider(type);
            break;
          case RATING:
            toPut = new RatingColumnTypeProvider(type);
            break;
          case MULTI_SELECT:
            toPut = new MultiSelectColumnTypeProvider(type);
            break;
          case SELECT:
            toPut = new SingleSelectColumnTypeProvider(type);
            break;
          case FOREIGN_KEY:
            toPut = new ForeignKeyColumnTypeProvider(type);
            break;
          case DATE:
            toPut = new DateColumnTypeProvider(type);
            break;
          case PHONE:
            toPut = new PhoneColumnTypeProvider(type);
            break;
          case MULTIPLE_ATTACHMENT:
            toPut = new MultipleAttachmentColumnTypeProvider(type);
            break;
          case CHECKBOX:
            toPut = new CheckboxColumnTypeProvider(type);
            break;
          case FORMULA:
            toPut = new FormulaColumnTypeProvider(type);
            break;
          // ROLLUP and COUNT share the provider class but not the instance: each type gets its own
          // StaticTextViewColumnTypeProvider, built with its own type.
          case ROLLUP:
          case COUNT:
            toPut = new StaticTextViewColumnTypeProvider(type);
            break;
          case LOOKUP:
            toPut = new LookupColumnTypeProvider(type);
            break;
          // AUTO_NUMBER also uses the static-text provider class, again as a separately cached
          // instance.
          case AUTO_NUMBER:
            toPut = new StaticTextViewColumnTypeProvider(type);
            break;
          case BARCODE:
            toPut = new BarcodeColumnTypeProvider(type);
            break;
          case COLLABORATOR:
            toPut = new CollaboratorColumnTypeProvider(type);
            break;
          case MULTI_COLLABORATOR:
            toPut = new MultiCollaboratorColumnTypeProvider(type);
            break;
          case RICH_TEXT:
            toPut = new RichTextColumnTypeProvider(type);
            break;
          // Enum constants with no case above fall back to the unknown provider, which is then
          // cached like any other entry.
          default:
            toPut = new UnknownColumnTypeProvider(type);
            break;
        }
      }

      sProviders.put(type, toPut);
    }

    return sProviders.get(type);
  }
}
