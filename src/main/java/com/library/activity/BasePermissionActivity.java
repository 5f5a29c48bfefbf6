/*
 * Runtime permission requests built on EasyPermissions. requiresPermission(perms, reason) stores
 * the permissions and reason in fields, then asks the system for any that are missing, using the
 * reason as the rationale. The system's answer is forwarded to EasyPermissions, which calls the
 * granted or denied callback and reruns the annotated method once everything is held. When all are
 * held and a location permission is among them, on API 19 and up the AppOps fine-location mode is
 * checked as well. Both a refused mode and a permanent denial lead to a dialog that opens the
 * app's settings page.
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

public abstract class BasePermissionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for this class's requests and its settings screen; the fragment version uses a
     * different value.
     */
    private static final int RC_PERMISSION = 0x8001;
    /**
     * Used both as the rationale in the system request and as the settings dialog's message.
     */
    protected String mReason = "";
    private String[] mPerms;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch the callbacks below and rerun the
        // AfterPermissionGranted method for RC_PERMISSION.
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
        // Reached through requiresPermission(perms, reason), which sets mPerms, or rerun by
        // EasyPermissions after a full grant.
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            EasyPermissions.requestPermissions(this, mReason,
                    RC_PERMISSION, mPerms);
        } else {
            boolean permissionLocation = false;
            // The loop stops at the first location permission found.
            for (String perm : mPerms) {
                if (CheckUtil.checkEqual(perm, ACCESS_COARSE_LOCATION) || CheckUtil.checkEqual(perm, ACCESS_FINE_LOCATION)) {
                    permissionLocation = true;
                    break;
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && permissionLocation) { // 检查api > = 19应用访问位置信息的权限
                AppOpsManager appOpsManager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                // The fine-location op is checked even when only coarse location was requested.
                int checkOpNoThrow = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), getPackageName());
                // Ignored or errored is treated as refused. The settings dialog is shown instead of
                // calling permissionsGranted.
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
        // If camera and fine location are requested and only camera is granted, perms is just
        // camera and it is passed on, while location goes to onPermissionsDenied.
        if (requestCode == RC_PERMISSION && !EasyPermissions.hasPermissions(this, mPerms)) {
            // Receives only what this result granted, when that is fewer permissions than were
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
        // Only a permanent ("don't ask again") denial shows the settings dialog; an ordinary
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            refuseOperate();
        }
    }

    /**
     * The confirm button opens this app's system details page, started for result under
     * RC_PERMISSION; cancel just closes the dialog.
     */
    private void refuseOperate() {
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
