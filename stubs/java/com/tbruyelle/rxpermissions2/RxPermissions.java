// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served here: own code over RxJava and a headless Fragment, called members only.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * request(...) emits once, then completes: true when every permission is granted. Permissions
 * already granted answer at once; otherwise the missing ones are asked for through a headless
 * fragment added to the activity, and the answer is emitted when the result arrives (main thread).
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            permissionsFragment().request(missing.toArray(new String[0]), granted -> {
                emitter.onNext(granted);
                emitter.onComplete();
            });
        });
    }

    private PermissionsFragment permissionsFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof PermissionsFragment) {
            return (PermissionsFragment) found;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** Headless fragment that asks for permissions and hands the outcome to the waiting callback. */
    public static class PermissionsFragment extends Fragment {

        private final Map<Integer, Consumer<Boolean>> pending = new HashMap<>();
        private int nextCode = 1;

        @SuppressWarnings("deprecation")
        void request(String[] permissions, Consumer<Boolean> callback) {
            int code = nextCode++;
            pending.put(code, callback);
            requestPermissions(permissions, code);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Consumer<Boolean> callback = pending.remove(requestCode);
            if (callback == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            try {
                callback.accept(granted);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
