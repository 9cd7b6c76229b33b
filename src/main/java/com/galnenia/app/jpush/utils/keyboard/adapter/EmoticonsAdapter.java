/*
 * Feeds a grid with one TextView per emoji plus a final delete cell, and hands each tap to the
 * listener given at construction. For n emojis there are n+1 cells: positions 0 to n-1 show each
 * emoji's text and position n shows DELETE_KEY.
 */
package com.galnenia.app.jpush.utils.keyboard.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnenia.app.jpush.constant.EmoticonActions;
import com.galnenia.app.jpush.utils.keyboard.interfaces.EmoticonClickListener;

import java.util.List;

/**
 * The cells of the emoticon grid: one per emoji, then the delete key. A tap goes to the listener.
 */
public class EmoticonsAdapter extends BaseAdapter {

    private static final String DELETE_KEY = "\u232B";

    private final Context context;
    private final List<b.n.a.b_2> emojis;
    private final EmoticonClickListener listener;

    public EmoticonsAdapter(Context context, List<b.n.a.b_2> emojis, EmoticonClickListener listener) {
        this.context = context;
        this.emojis = emojis;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The extra one is the delete cell; with an empty list the grid still shows that single
        // cell.
        return emojis.size() + 1;
    }

    /** The emoji of the cell, or null for the delete key. */
    @Override
    public b.n.a.b_2 getItem(int position) {
        return position < emojis.size() ? emojis.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so only the text and click listener are set per
        // position; size and layout are set once, on creation.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // 44 dp converted to pixels, e.g. 88 px at density 2.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    context.getResources().getDisplayMetrics());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        final b.n.a.b_2 emoji = getItem(position);
        cell.setText(emoji == null ? DELETE_KEY : emoji.b);
        // The delete cell passes a null item with isDelete true; the action is INSERT for every
        // cell, so listeners must check isDelete first.
        cell.setOnClickListener(v -> listener.onEmoticonClick(emoji, EmoticonActions.INSERT, emoji == null));
        return cell;
    }
}
