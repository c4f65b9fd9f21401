package com.df.tdf.uis.db;

/** One named value of a request that is signed (see ImageUtil.signParams). */
public class DFKeyValue {
    private final String key;
    private final Object value;

    public DFKeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
