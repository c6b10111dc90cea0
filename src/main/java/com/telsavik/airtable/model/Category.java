/*
 * Holds a category's name, icon fields, slug with aliases and its template ids.
 */
package com.telsavik.airtable.model;

import java.util.List;

public class Category {
    public String id,
            name,
            templateIcon,
            slug,
            templateIconUrl;
    public List<String> slugAliases,
            templateIds;
}
