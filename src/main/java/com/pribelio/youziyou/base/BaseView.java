/*
 * View contract for showing a loading dialog and supplying a Context.
 */
package com.pribelio.youziyou.base;

import android.content.Context;

public interface BaseView {
    void showLoadingDialog();

    Context getContext();
}
