/*
 * Stores a LocationMapPointInfo list as one JSON array string for greenDAO and rebuilds it on
 * read, with a new Gson per call; null maps to null both ways.
 */
package com.renvaza.hjhvh.bean.greendaoConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class LocationMapPointInfo_Converter implements PropertyConverter<List<LocationMapPointInfo>, String> {
    @Override
    public List<LocationMapPointInfo> convertToEntityProperty(String databaseValue) {
        // The TypeToken subclass keeps the generic element type, so Gson builds
        // LocationMapPointInfo items rather than maps; a stored "[]" gives an empty list, not
        // null.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<LocationMapPointInfo>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<LocationMapPointInfo> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
