package com.telsavik.airtable.model.lib.api;

import java.util.List;

import kotlinx.serialization.Serializable;

/**
 * Serializable template gallery category; templateIds lists the templates shown under it.
 */
@Serializable
public class Category {

  public String id;
  public String name;
  public String slug;
  public List<String> slugAliases;
  public String templateIcon;
  public String templateIconUrl;
  public List<String> templateIds;
}
