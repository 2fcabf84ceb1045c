/*
 * Stores a list of HomeCountData.MessageList as one JSON array string for greenDAO and rebuilds it
 * on read, with a new Gson per call; null maps to null both ways.
 */
package com.renvaza.hjhvh.bean.greendaoConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.renvaza.hjhvh.bean.fast.HomeCountData;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class MessageList_Converter implements PropertyConverter<List<HomeCountData.MessageList>, String> {
    @Override
    public List<HomeCountData.MessageList> convertToEntityProperty(String databaseValue) {
        // The TypeToken subclass carries the nested element type so Gson creates MessageList
        // objects; a stored "[]" gives an empty list, not null.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<HomeCountData.MessageList>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<HomeCountData.MessageList> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
