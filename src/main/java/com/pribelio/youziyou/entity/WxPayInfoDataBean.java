/*
 * Holds the same payment parameters nested under info, plus a package value, with one field mapped
 * to its JSON key through Gson. Only getters are defined here.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

public class WxPayInfoDataBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packages; Gson reads it from the key
         * package or packages and writes it back as package.
         */
        @SerializedName(value = "package", alternate = "packages")
        private String packages;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
