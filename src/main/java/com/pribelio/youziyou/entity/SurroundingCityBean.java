/*
 * Wraps a list of DataBean entries, each carrying a name, two coordinate strings, a level and a
 * distance, with Gson @SerializedName mapping the underscored keys onto camel-case fields.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SurroundingCityBean {

    /**
     * Declared as the concrete ArrayList, so Gson builds an ArrayList here; it is null when the
     * key is absent.
     */
    private ArrayList<DataBean> list;

    public ArrayList<DataBean> getList() {
        return list;
    }

    public void setList(ArrayList<DataBean> list) {
        this.list = list;
    }

    /**
     * Only the entries implement Serializable, not the outer class, so entries or their list can
     * go through Java serialization but the wrapper cannot.
     */
    public static class DataBean implements Serializable {
        @SerializedName("cy_name")
        private String cyName;
        @SerializedName("cy_lat")
        private String cyLat;//纬度
        @SerializedName("cy_lnt")
        private String cyLnt;//经度
        @SerializedName("cy_level")
        private String cyLevel;
        /**
         * No annotation, so it binds only to the key "distance".
         */
        private String distance;

        public String getCyName() {
            return cyName;
        }

        public void setCyName(String cyName) {
            this.cyName = cyName;
        }

        public String getCyLat() {
            return cyLat;
        }

        public void setCyLat(String cyLat) {
            this.cyLat = cyLat;
        }

        public String getCyLnt() {
            return cyLnt;
        }

        public void setCyLnt(String cyLnt) {
            this.cyLnt = cyLnt;
        }

        public String getCyLevel() {
            return cyLevel;
        }

        public void setCyLevel(String cyLevel) {
            this.cyLevel = cyLevel;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
