/*
 * A greenDAO property converter that stores a List<Double> in a single text column as a fastjson
 * array string and parses it back with JSON.parseArray when an entity loads.
 */
package com.pelletro.setrules.Enity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DoubleListConverter implements PropertyConverter<List<Double>,String> {
    @Override
    public List<Double> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue,Double.class);
    }

    @Override
    public String convertToDatabaseValue(List<Double> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
