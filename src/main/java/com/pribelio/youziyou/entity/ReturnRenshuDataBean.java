package com.pribelio.youziyou.entity;

/**
 * Guest counts sent by the page: each of num1..num3 may be absent.
 */
public class ReturnRenshuDataBean {
    private NumBean num1;
    private NumBean num2;
    private NumBean num3;

    public NumBean getNum1() {
        return num1;
    }

    public NumBean getNum2() {
        return num2;
    }

    public NumBean getNum3() {
        return num3;
    }

    public static class NumBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
