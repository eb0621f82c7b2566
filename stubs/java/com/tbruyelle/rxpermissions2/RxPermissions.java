// Stand-in for RxPermissions (library not served here): RxJava 2 Observables over Android's
// permission check. requestEach emits one Permission per requested name, in order, from the
// current grant state (ContextCompat.checkSelfPermission) and, for a denied one, whether the
// activity should show a rationale. It shows no system dialog: a permission is granted here by
// whoever runs the app (e.g. the host granting it before the screen starts).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.requestEach requires at least one input permission"));
        }
        return Observable.fromArray(permissions).map(name -> {
            boolean granted = isGranted(name);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            return new Permission(name, granted, rationale);
        });
    }
}
