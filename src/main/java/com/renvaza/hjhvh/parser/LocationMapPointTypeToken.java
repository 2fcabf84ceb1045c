package com.renvaza.hjhvh.parser;

import com.google.gson.reflect.TypeToken;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.ArrayList;

/**
 * The generic supertype keeps ArrayList<LocationMapPointInfo> readable at runtime through
 * getType().
 */
/*package*/class LocationMapPointTypeToken extends TypeToken<ArrayList<LocationMapPointInfo>> {
}
