// Stand-in for RxPermissions (not served by any registry): checks runtime permissions and asks for
// the missing ones through a headless fragment, answering each as a Permission.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one Permission for each name: at once for those already granted, after the system
     * dialog for the others.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(new Permission(permission, true));
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.from(granted);
        }
        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Permission> answers = PublishSubject.create();
        // A later request replaces this subject, so an earlier request still waiting never
        // completes in this stub.
        fragment.mAnswers = answers;
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        // Already granted names come first here, then the others in the order the dialog answers
        // them, whereas RxPermissions emits in the order the names were given.
        return Observable.from(granted).concatWith(answers);
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Permission> mAnswers;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Permission> answers = mAnswers;
            mAnswers = null;
            if (answers == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                answers.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            answers.onCompleted();
        }
    }
}
