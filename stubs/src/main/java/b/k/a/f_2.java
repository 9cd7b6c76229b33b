// Stand-in for XXPermissions (com.hjq, obfuscated b.k.a, not served): with(activity) / permission /
// request, and gotoPermissionSettings. Permissions already held are answered at once; the others
// are asked of the system through a headless fragment, and its answer is reported.
package b.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class f_2 {
    private static final int REQUEST_CODE = 0x4b41;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private f_2(Activity activity) {
        this.activity = activity;
    }

    /** with(activity) */
    public static f_2 a(Activity activity) {
        return new f_2(activity);
    }

    /** permission(...) */
    public f_2 a(String... permissions) {
        if (permissions != null) {
            Collections.addAll(this.permissions, permissions);
        }
        return this;
    }

    /** request(callback) */
    public void a(b_2 callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        // Every permission goes through the system request dialog, including special ones such as
        // installing packages or drawing over other apps. The library sends those to their own
        // settings pages instead.
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** gotoPermissionSettings(context): opens this app's page in the system settings. */
    public static void a(Context context) {
        // The stub opens only the platform's app-details page. The library first tries
        // phone-maker-specific permission pages and falls back to this one.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the system for the permissions once, reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "b.k.a.f_2.request";
        String[] permissions;
        b_2 callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                // Recreated by the system without its request: nothing to report.
                remove();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (isGranted(getActivity(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            b_2 result = callback;
            callback = null;
            remove();
            if (!granted.isEmpty()) {
                result.b(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.a(denied, never);
            }
        }

        private void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
