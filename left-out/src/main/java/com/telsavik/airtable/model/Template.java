/*
 * Describes a shared template with its application and table records and answers search queries by
 * matching them against its text fields.
 */
package com.telsavik.airtable.model;

import com.telsavik.airtable.util.StringUtils;

import java.util.List;
import java.util.Map;

public class Template {
    public String id;
    public String accessPolicy;
    public String slug;
    public List<String> slugAliases;
    public String shareId;
    public String templateIcon;
    public String snippet;

    public Application sharedApplicationRecord;
    public Map<String, MobileSession.SessionTable> sharedTableRecordsById;

    public String templateIconUrl;

    /**
     * True when the query matches, ignoring case, the application's name or description, the
     * snippet, the slug or any slug alias; checks stop at the first match. sharedApplicationRecord
     * must be non-null, since its fields are read directly.
     */
    public boolean matches(String query) {
        return StringUtils.matchesIgnoreCase(query, sharedApplicationRecord.name)
                || StringUtils.matchesIgnoreCase(query, sharedApplicationRecord.description)
                || StringUtils.matchesIgnoreCase(query, snippet)
                || StringUtils.matchesIgnoreCase(query, slug)
                || StringUtils.matchesAnyIgnoreCase(query, slugAliases);
    }
}
