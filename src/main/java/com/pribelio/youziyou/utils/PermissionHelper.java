package com.pribelio.youziyou.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

/**
 * Runtime permissions for a PermissionInterface. When every permission is already granted the
 * success callback runs at once, inside requestPermissions; otherwise the missing ones are asked
 * for and the caller passes the result on to requestPermissionsResult. A PermissionInterface that
 * is a (support) Fragment asks through the fragment, so the result arrives in the fragment's own
 * onRequestPermissionsResult.
 */
public class PermissionHelper {

    public interface PermissionInterface {
        int getPermissionsRequestCode();

        String[] getPermissions();

        void requestPermissionsSuccess();

        void requestPermissionsFail();
    }

    private final Activity mActivity;
    private final PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        String[] denied = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        if (denied == null) {
            mPermissionInterface.requestPermissionsSuccess();
            return;
        }
        int requestCode = mPermissionInterface.getPermissionsRequestCode();
        if (mPermissionInterface instanceof Fragment) {
            ((Fragment) mPermissionInterface).requestPermissions(denied, requestCode);
        } else {
            PermissionUtil.requestPermissions(mActivity, denied, requestCode);
        }
    }

    /**
     * Results of other request codes are ignored. An empty result (request cancelled) counts as
     * denied.
     */
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            mPermissionInterface.requestPermissionsFail();
        }
    }
}
