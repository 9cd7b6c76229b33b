/*
 * Keeps function views in a SparseArray keyed by int and tracks the one on screen in currentFunc,
 * where FUNC_NONE means none. showFuncView makes exactly one child visible and the container
 * visible, then calls onFuncPop; hideAllFuncView hides only the container and calls onFuncClose.
 * toggleFuncView chooses between those two by comparing with currentFunc. The layout and every
 * added view start GONE, so nothing shows until a key is shown.
 */
package com.galnenia.app.jpush.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel under the chat input that shows one function view at a time (the emoticon grid or the
 * apps panel), keyed by an int. Listeners hear when a panel opens and when the panel closes.
 */
public class FuncLayout extends FrameLayout {

    public interface FuncKeyBoardListener {
        void onFuncPop(int height);

        void onFuncClose();
    }

    public static final int FUNC_NONE = Integer.MIN_VALUE;

    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<FuncKeyBoardListener> listeners = new ArrayList<>();
    /**
     * FUNC_NONE whenever the container is hidden; otherwise the key of the only visible child.
     */
    private int currentFunc = FUNC_NONE;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * A second view under the same key replaces the first: the old view leaves the layout and the
     * new one is added hidden.
     */
    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            removeView(funcViews.get(key));
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addOnFuncKeyBoardListener(FuncKeyBoardListener listener) {
        // The same listener object added twice is kept once, so it is not called twice per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Shows the panel of the key, or closes it when it is already showing. */
    public void toggleFuncView(int key) {
        // Toggling -1 twice in a row closes it; toggling -1 then -2 switches straight across with
        // no close callback.
        if (currentFunc == key) {
            hideAllFuncView();
        } else {
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        // An unknown key changes nothing: no visibility change, no state change, no callback.
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentFunc = key;
        setVisibility(VISIBLE);
        for (FuncKeyBoardListener listener : listeners) {
            listener.onFuncPop(getHeight());
        }
    }

    public void hideAllFuncView() {
        // Returning when nothing is open keeps onFuncClose from firing for a panel that was never
        // shown.
        if (currentFunc == FUNC_NONE) {
            return;
        }
        currentFunc = FUNC_NONE;
        setVisibility(GONE);
        for (FuncKeyBoardListener listener : listeners) {
            listener.onFuncClose();
        }
    }

    public boolean isFuncShowing() {
        return currentFunc != FUNC_NONE;
    }

    public int getCurrentFunc() {
        return currentFunc;
    }
}
