/*
 * Fragment counterpart of the permission flow, with the same order of steps.
 * requiresPermission(perms, reason) stores the permissions and reason, then asks EasyPermissions
 * to request any missing ones through the fragment. Results reach this fragment's
 * onRequestPermissionsResult and go on to the callbacks, or to the annotated method once all are
 * granted. With everything held, a location request on API 19 and up must also pass the AppOps
 * fine-location check. A refused mode or a permanent denial opens a settings dialog, and that
 * method is protected so subclasses may replace it.
 */
package com.library.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.library.R;
import com.library.utils.CheckUtil;
import com.library.utils.DialogUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BasePermissionFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Separate request code from the activity version, so this fragment can tell its own results
     * apart.
     */
    private static final int RC_PERMISSION = 0x8002;
    protected String mReason = "";
    private String[] mPerms;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions needs the forwarded result to call the callbacks and rerun the annotated
        // method for RC_PERMISSION.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 申请权限
     */
    protected void requiresPermission(String[] perms, String reason) {
        mReason = reason;
        mPerms = perms;
        requiresPermission();
    }

    @AfterPermissionGranted(RC_PERMISSION)
    private void requiresPermission() {
        // getContext() is used for the checks, while the request itself goes through the fragment
        // so the answer is delivered here.
        if (!EasyPermissions.hasPermissions(getContext(), mPerms)) {
            EasyPermissions.requestPermissions(this, mReason,
                    RC_PERMISSION, mPerms);
        } else {
            boolean permissionLocation = false;
            // The first ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION entry ends the loop.
            for (String perm : mPerms) {
                if (CheckUtil.checkEqual(perm, ACCESS_COARSE_LOCATION) || CheckUtil.checkEqual(perm, ACCESS_FINE_LOCATION)) {
                    permissionLocation = true;
                    break;
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && permissionLocation) { // 检查api > = 19应用访问位置信息的权限
                AppOpsManager appOpsManager = (AppOpsManager) getContext().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                // Even a coarse-only request is judged by the fine-location op.
                int checkOpNoThrow = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), getContext().getPackageName());
                // Ignored or errored is treated as refused. The settings dialog replaces
                // permissionsGranted.
                if (checkOpNoThrow == AppOpsManager.MODE_IGNORED || checkOpNoThrow == AppOpsManager.MODE_ERRORED) {  //没有权限，暂时确定是单个权限
                    // 跳到系统界面，开启系统权限
                    refuseOperate();
                    return;
                }
            }
            permissionsGranted(mPerms);
        }
    }

    protected abstract void permissionsGranted(String[] perms);

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // With three permissions requested and two granted, those two are passed on here and the
        // third is reported to onPermissionsDenied.
        if (requestCode == RC_PERMISSION && !EasyPermissions.hasPermissions(getContext(), mPerms)) {
            // Only what this result granted is passed on, when that is fewer permissions than were
            // requested. Once all are held, the AfterPermissionGranted method passes them on.
            String[] permission = new String[perms.size()];
            for (int i = 0, len = perms.size(); i < len; i++) {
                permission[i] = perms.get(i);
            }
            permissionsGranted(permission);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Ordinary denials are ignored; only a permanent denial leads to the settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            refuseOperate();
        }
    }

    /**
     * Protected so a subclass can show its own prompt; the default confirm button opens this app's
     * details page through the fragment's startActivityForResult.
     */
    protected void refuseOperate() {
        DialogUtil.showConfirmDialog(mContext, mReason, getString(R.string.cancel), getString(R.string.confirm),
                new DialogUtil.OnBtnClickListener() {
                    @Override
                    public void onPositive() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, RC_PERMISSION);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }
}
