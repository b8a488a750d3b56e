/*
 * One search condition group: its type code, display name, selectable values and whether several
 * may be picked. It is Serializable so condition sets can be passed between screens.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConditionDataBean implements Serializable {
    private String type;
    private String typeName;
    private List<ConditionValueBean> values;
    private boolean isMoreType;//是否多选

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ConditionValueBean> getValues() {
        // Null values become an empty list kept in the field, so adapters can always iterate it.
        if (values == null) {
            values = new ArrayList<>();
        }
        return values;
    }

    public boolean isMoreType() {
        return isMoreType;
    }
}
