package com.pribelio.youziyou.entity;

/**
 * A certificate type offered for a traveller: code (ID_CARD, HUZHAO ...) and its label.
 */
public class CertificateTypeBean {
    private String code;
    private String str;

    public CertificateTypeBean(String code, String str) {
        this.code = code;
        this.str = str;
    }

    public String getCode() {
        return code;
    }

    public String getStr() {
        return str;
    }
}
