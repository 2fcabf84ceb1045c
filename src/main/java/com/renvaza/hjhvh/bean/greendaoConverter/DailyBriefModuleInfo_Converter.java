/*
 * Maps a DailyBriefModuleInfo to a JSON string column and back for greenDAO, building a new Gson
 * per call; null stays null in both directions.
 */
package com.renvaza.hjhvh.bean.greendaoConverter;

import com.google.gson.Gson;

import com.renvaza.hjhvh.bean.fast.DailyBriefModuleInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DailyBriefModuleInfo_Converter implements PropertyConverter<DailyBriefModuleInfo, String> {
    @Override
    public DailyBriefModuleInfo convertToEntityProperty(String databaseValue) {
        // A stored "{}" also reads back as null, not as an object with default fields.
        return (databaseValue == null||databaseValue.equals("{}")) ? null : new Gson().fromJson(databaseValue, DailyBriefModuleInfo.class);
    }

    @Override
    public String convertToDatabaseValue(DailyBriefModuleInfo entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
