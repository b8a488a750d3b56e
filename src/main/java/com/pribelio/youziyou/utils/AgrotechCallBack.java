/*
 * Single-method callback that hands a list of strings to its implementer.
 */
package com.pribelio.youziyou.utils;

import java.util.ArrayList;

public interface AgrotechCallBack {
    void callbackFun(ArrayList<String> data);
}
