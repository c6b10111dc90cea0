/*
 * Turns a JSON object into a TemplateDataWrapper by hand. It reads the templateMetadataById map
 * and the three entries under categoryGroups, parses each one with a new Gson, and copies the
 * results into the wrapper's public fields. The context argument is never used, so Template and
 * Category are read with default Gson settings, not with the adapters of the calling Gson.
 */
package com.telsavik.airtable.model.deserializer;

import com.telsavik.airtable.model.lib.api.Category;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.TemplateDataWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class TemplateDataDeserializer implements JsonDeserializer<TemplateDataWrapper> {

    @Override
    public TemplateDataWrapper deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();
        TemplateDataWrapper template = new TemplateDataWrapper();

        // Throws if the input is not a JSON object. A missing key gives null from get, and Gson's
        // fromJson returns null for null input, so missing parts become null fields.
        JsonObject jsonObject = json.getAsJsonObject();

        JsonElement templateMetadataById = jsonObject.get("templateMetadataById");

        // Deserialize template metadata
        Map<String, Template> templateMetadata = gson.fromJson(templateMetadataById,
                new TypeToken<Map<String, Template>>() {}.getType());

        // categoryGroups must be present and must be an object. If it is absent this is null and
        // the next line throws a NullPointerException.
        JsonObject categoryGroups = jsonObject.getAsJsonObject("categoryGroups");
        JsonElement featuredCategoryObj = categoryGroups.get("featuredCategory");
        JsonElement newUserCategoryObj = categoryGroups.get("newUserCategory");
        JsonArray galleryCategories = categoryGroups.getAsJsonArray("galleryCategories");

        // Deserialize categories
        Category featuredCategory = gson.fromJson(featuredCategoryObj, Category.class);
        Category newUserCategory = gson.fromJson(newUserCategoryObj, Category.class);
        List<Category> galleryCategoriesList = gson.fromJson(galleryCategories,
                new TypeToken<List<Category>>() {}.getType());

        // Populate template data wrapper
        template.templateMetadataById = templateMetadata;
        template.featuredCategory = featuredCategory;
        template.newUserCategory = newUserCategory;
        template.galleryCategories = galleryCategoriesList;

        return template;
    }
}
