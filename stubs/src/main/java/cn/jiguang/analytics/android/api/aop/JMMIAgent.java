// Stand-in for JAnalytics' aop agent (not served): the SDK's weaving replaced the app's show() calls and
// wrapped its listeners with these hooks. The show* calls perform the action they replaced; the listener
// hooks only served click tracking and do nothing here.
package cn.jiguang.analytics.android.api.aop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Toast;

public class JMMIAgent {

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static AlertDialog showAlertDialogBuilder(AlertDialog.Builder builder) {
        return builder.show();
    }

    public static android.support.v7.app.AlertDialog showAlertDialogBuilderV7(android.support.v7.app.AlertDialog.Builder builder) {
        return builder.show();
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor) {
        popup.showAsDropDown(anchor);
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean checked) {
    }
}
