/*
 * Perm first checks each entry of allPermissions; when none is missing, or below Android 6 where
 * there is no runtime prompt, it reports at once. Otherwise it registers a launcher on the
 * activity's result registry, prompts for the missing permissions only, and reports from the
 * result callback. report decides the outcome by checking grants again, so the result map from the
 * dialog is not read.
 */
package com.xx.yy.per;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. Perm asks the user for every permission of allPermissions not yet granted,
 * then calls ok() when all required ones are granted and no() otherwise. A required entry names
 * a permission or its app-op (e.g. "android:read_external_storage").
 */
public class Permission {
    private static final String KEY = "com.xx.yy.per.Permission";

    public interface PermissionListener {
        void ok();

        void no();
    }

    /** The activity must be a ComponentActivity (e.g. an AppCompatActivity): it delivers the result. */
    public static void Perm(Activity activity, PermissionListener listener, List<String> requiredPermissions, List<String> allPermissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : allPermissions) {
            if (!granted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(activity, listener, requiredPermissions, allPermissions);
            return;
        }
        // One-element array so the callback can reach the launcher returned by the same register
        // call; it is filled before launch, so it is set when the result arrives.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry()
                .register(KEY, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering on the first result releases the key for the next Perm call.
                    launcher[0].unregister();
                    report(activity, listener, requiredPermissions, allPermissions);
                });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void report(Context context, PermissionListener listener, List<String> required, List<String> all) {
        for (String permission : all) {
            String op = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AppOpsManager.permissionToOp(permission) : null;
            // Example: android.permission.READ_EXTERNAL_STORAGE is required if the list holds that
            // name or its op "android:read_external_storage".
            boolean isRequired = required.contains(permission) || (op != null && required.contains(op));
            if (isRequired && !granted(context, permission)) {
                listener.no();
                return;
            }
        }
        listener.ok();
    }
}
