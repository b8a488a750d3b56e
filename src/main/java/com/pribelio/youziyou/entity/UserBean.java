/*
 * Wraps one user's data: id, token, avatar, split names and a code. getData returns null when the
 * data object is missing.
 */
package com.pribelio.youziyou.entity;

public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Uses the same id, name and image keys as the RongUserBean entries, plus token and u_code.
     * Each getter returns null for a missing key.
     */
    public static class DataBean {
        private String u_id;
        private String token;
        private String u_img;
        private String u_lastname;
        private String u_firstname;
        private String u_code;

        public String getU_id() {
            return u_id;
        }

        public String getToken() {
            return token;
        }

        public String getU_img() {
            return u_img;
        }

        public String getU_lastname() {
            return u_lastname;
        }

        public String getU_firstname() {
            return u_firstname;
        }

        public String getU_code() {
            return u_code;
        }
    }
}
