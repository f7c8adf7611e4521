/*
 * Reports true at once if all permissions are held; otherwise registers a one-off launcher under a
 * new key, asks the system, unregisters on reply and rechecks all.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the maker's library (com.viterbi.common): asks for runtime permissions. */
public class PermissionManager {
    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    private static int nextKey;

    /** Answers at once when all are granted, else after the system's request. */
    public static void requestPermissions(FragmentActivity activity, PermissionListener l, String... perms) {
        if (granted(activity, perms)) {
            l.requestResult(true);
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> ref = new AtomicReference<>();
        ref.set(activity.getActivityResultRegistry().register("vtb_permissions_" + nextKey++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    ref.get().unregister();
                    l.requestResult(granted(activity, perms));
                }));
        ref.get().launch(perms);
    }

    public static void requestPermissions(Fragment fragment, PermissionListener l, String... perms) {
        requestPermissions(fragment.requireActivity(), l, perms);
    }

    private static boolean granted(Context c, String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(c, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
