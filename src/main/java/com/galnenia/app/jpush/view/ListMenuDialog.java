/*
 * Shows the given strings in a plain list inside a dialog 240 dp wide, and reports a chosen item
 * by its text and index. The listener's dismiss hook runs on every close, whether from a pick, a
 * tap outside or Back.
 */
package com.galnenia.app.jpush.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galnenia.app.R;

import java.util.List;

/**
 * A menu of text items (e.g. 复制, 转发, 撤回, 删除 for a chat message). Tapping an item closes the
 * menu and passes the item and its position to the listener.
 */
public class ListMenuDialog extends Dialog {

    public interface OnMenuItemClickListener {
        void onItemClick(String item, int position);

        void dismiss();
    }

    public ListMenuDialog(Context context, final List<String> items, final OnMenuItemClickListener listener) {
        super(context, R.style.dialog);
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.dialog_list_menu, null);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes before the pick is reported, so the listener's dismiss callback
            // also runs for picks.
            dismiss();
            listener.onItemClick(items.get(position), position);
        });
        setOnDismissListener(dialog -> listener.dismiss());
        // 240 dp in pixels, e.g. 720 px at density 3.
        int width = (int) (240 * context.getResources().getDisplayMetrics().density);
        setContentView(listView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }
}
