package com.renvaza.hjhvh.parser;

import com.google.gson.reflect.TypeToken;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.ArrayList;

/*package*/class LocationMapPointTypeToken extends TypeToken<ArrayList<LocationMapPointInfo>> {
    /**
     * The generic supertype keeps ArrayList<LocationMapPointInfo> readable at runtime through
     * getType().
     */
    final VehicleListParser owner;

    /*package*/LocationMapPointTypeToken(VehicleListParser locationMapPointParser){
        owner=locationMapPointParser;
    }
}
