// Stand-in for PictureSelector 2.x's RxPermissions (com.luck.picture.lib.permissions.RxPermissions): Android runtime permissions as RxJava Observables.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

@SuppressWarnings("deprecation")
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks the package manager on every Android version, unlike RxPermissions, which counts every
     * permission as granted below Android 6.0; so before 6.0 a permission missing from the
     * manifest reads as denied here.
     */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 全部授予时发出 true，否则 false */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** 每个权限发出一个结果，顺序同参数 */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> ask(permissions, () -> {
            for (String p : permissions) {
                emitter.onNext(new Permission(p, isGranted(p),
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
            }
            emitter.onComplete();
        }));
    }

    private void ask(String[] permissions, Runnable done) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            done.run();
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        fragment.request(missing.toArray(new String[0]), done);
    }

    /** 无界面 Fragment，代为申请权限并接收结果 */
    public static class RequestFragment extends android.app.Fragment {
        private final Map<Integer, Runnable> pending = new HashMap<>();
        private int nextCode = 42;

        void request(String[] permissions, Runnable done) {
            int code = nextCode++;
            pending.put(code, done);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Runnable done = pending.remove(requestCode);
            if (done != null) done.run();
        }
    }
}
