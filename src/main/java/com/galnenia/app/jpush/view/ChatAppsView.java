/*
 * Inflates a grid and fills it from three parallel arrays, so position i shows NAMES[i] with
 * ICONS[i] and stands for ACTIONS[i]. A tap reports the click to JMMIAgent, then posts a
 * ChatActionEvent on the default EventBus. This class never subscribes, so the event matters only
 * to subscribers registered on that bus.
 */
package com.galnenia.app.jpush.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.jpush.utils.event.ChatActionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat keyboard's function panel: a grid of entries (picture, camera, location, file, voice
 * call, video call, compose). A tap posts a ChatActionEvent with the entry's action on EventBus;
 * the chat screen handles it.
 */
public class ChatAppsView extends LinearLayout {

    /**
     * ACTIONS sets the cell count; NAMES and ICONS must hold at least as many entries, in the same
     * order, or getView reads past their end.
     */
    private static final int[] ACTIONS = {1, 2, 3, 4, 5, 6, 7};
    private static final int[] NAMES = {R.string.chat_app_picture, R.string.chat_app_camera,
            R.string.chat_app_location, R.string.chat_app_file, R.string.chat_app_voice,
            R.string.chat_app_video, R.string.chat_app_compose};
    private static final int[] ICONS = {R.drawable.chat_app_picture, R.drawable.chat_app_camera,
            R.drawable.chat_app_location, R.drawable.chat_app_file, R.drawable.chat_app_voice,
            R.drawable.chat_app_video, R.drawable.chat_app_compose};

    public ChatAppsView(Context context) {
        this(context, null);
    }

    public ChatAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_chat_apps, this);
        GridView grid = (GridView) findViewById(R.id.gv_chat_apps);
        grid.setAdapter(new AppsAdapter());
        grid.setOnItemClickListener(this::onAppClick);
    }

    private void onAppClick(AdapterView<?> parent, View view, int position, long id) {
        JMMIAgent.onItemClick(this, parent, view, position, id);
        // Position maps to action by index, e.g. the third cell (position 2) posts action 3.
        EventBus.getDefault().post(new ChatActionEvent(ACTIONS[position]));
    }

    private class AppsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ACTIONS.length;
        }

        @Override
        public Integer getItem(int position) {
            return ACTIONS[position];
        }

        @Override
        public long getItemId(int position) {
            // The item id is the action code itself, not the position, e.g. position 0 has id 1.
            return ACTIONS[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused and overwritten below; the item layout's root must be a
            // TextView for the cast to hold.
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_chat_app, parent, false));
            view.setText(NAMES[position]);
            // The icon goes above the text; passing 0 for the other sides clears any drawable left
            // on a recycled cell.
            view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
            return view;
        }
    }
}
