// Stand-in for RxPermissions' API (RxJava 2), written from this app's calls: RxPermissions(FragmentActivity),
// RxPermissions(Fragment), request(String...) -> Observable<Boolean>, subscribed with a Consumer<Boolean>.
// On subscription (on the main thread) it answers from the real permission state: true at once when
// ContextCompat.checkSelfPermission grants every permission; otherwise it asks the system
// (ActivityCompat.requestPermissions through the activity's ActivityResultRegistry, the way a headless
// androidx Fragment would) and emits true only if every permission was granted in
// onRequestPermissionsResult, false else. One value, then complete. Never a canned grant.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * The library asks through a headless fragment that it adds to the activity. This stub instead
 * registers a launcher with the host activity's ActivityResultRegistry, using a new key for each
 * request that still needs the user. It unregisters that launcher once the answer comes or the
 * subscription is disposed, and it runs the check and the request on the main thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        if (fragment == null) {
            throw new IllegalArgumentException("fragment is null");
        }
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true if every permission is granted (asking the user for the missing ones), else false. */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one permission");
        }
        final String[] asked = permissions.clone();
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ask(asked, emitter);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ask(asked, emitter);
                        }
                    });
                }
            }
        });
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.getActivity();
    }

    private void ask(final String[] permissions, final ObservableEmitter<Boolean> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        final FragmentActivity host = host();
        if (host == null) {
            emitter.onError(new IllegalStateException("RxPermissions: the fragment is not attached to an activity"));
            return;
        }
        if (allGranted(host, permissions)) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }
        Log.i(TAG, "requesting " + Arrays.toString(permissions));
        final String key = "rxpermissions#" + NEXT_KEY.incrementAndGet();
        @SuppressWarnings({"unchecked", "rawtypes"})
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        boolean granted = !result.isEmpty();
                        for (String p : permissions) {
                            Boolean g = result.get(p);
                            if (g == null) {
                                g = ContextCompat.checkSelfPermission(host, p) == PackageManager.PERMISSION_GRANTED;
                            }
                            granted &= g;
                        }
                        Log.i(TAG, Arrays.toString(permissions) + (granted ? " granted" : " not all granted"));
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                launcher[0].unregister();
            }
        });
        launcher[0].launch(permissions);
    }

    private static boolean allGranted(FragmentActivity host, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
