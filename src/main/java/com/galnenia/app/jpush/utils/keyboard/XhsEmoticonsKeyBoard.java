/*
 * Inflates the input bar layout into itself, wires its keys, and sends both panel keys through one
 * FuncLayout that shows at most one panel at a time. The emoticon grid is made here and registered
 * under FUNC_TYPE_EMOTICON at once, while the apps panel arrives later through addFuncView under
 * FUNC_TYPE_APPS. Opening a panel always hides the soft keyboard first, and touching the input
 * closes any panel, so the keyboard and a panel are not left up together. The screen supplies the
 * grid's adapter and the panel listeners, and forwards key events to handleKeyEvent.
 */
package com.galnenia.app.jpush.utils.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galnenia.app.R;
import com.galnenia.app.jpush.utils.keyboard.adapter.EmoticonsAdapter;
import com.galnenia.app.jpush.utils.keyboard.widget.EmoticonsEditText;
import com.galnenia.app.jpush.utils.keyboard.widget.FuncLayout;

/**
 * The chat screen's input bar: the text input, the voice/text switch, the emoticon key, the "+"
 * key of the function panel and the send button (shown instead of "+" once there is text). Under
 * it a {@link FuncLayout} shows the emoticon grid or the apps panel.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    /**
     * Panel keys in funcLayout; neither may equal FuncLayout.FUNC_NONE (Integer.MIN_VALUE), which
     * would read as no panel open.
     */
    public static final int FUNC_TYPE_EMOTICON = -1;
    public static final int FUNC_TYPE_APPS = -2;

    private EmoticonsEditText etChat;
    private View btnVoiceOrText;
    private View btnFace;
    private View btnMultimedia;
    private Button btnSend;
    private FuncLayout funcLayout;
    private GridView emoticonGrid;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this bar and the lookups
        // below find them; the casts require et_chat and ly_kvml to be those widget types.
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_xhs, this, true);
        etChat = (EmoticonsEditText) findViewById(R.id.et_chat);
        btnVoiceOrText = findViewById(R.id.btn_voice_or_text);
        btnFace = findViewById(R.id.btn_face);
        btnMultimedia = findViewById(R.id.btn_multimedia);
        btnSend = (Button) findViewById(R.id.btn_send);
        funcLayout = (FuncLayout) findViewById(R.id.ly_kvml);
        emoticonGrid = new GridView(context);
        // Seven emoji cells per row; the adapter's extra delete cell comes after the last emoji,
        // wherever that row ends.
        emoticonGrid.setNumColumns(7);
        funcLayout.addFuncView(FUNC_TYPE_EMOTICON, emoticonGrid);

        btnFace.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_EMOTICON));
        // If no apps panel has been added yet, FuncLayout ignores this key, so the tap only hides
        // the soft keyboard.
        btnMultimedia.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_APPS));
        // Returning false leaves the touch to the EditText, so it still takes focus and places the
        // cursor after the panel closes.
        etChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                funcLayout.hideAllFuncView();
            }
            return false;
        });
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows "+" and hides send; any text swaps them, e.g. typing one letter
                // shows send, and deleting it brings "+" back.
                boolean hasText = !TextUtils.isEmpty(s);
                btnSend.setVisibility(hasText ? VISIBLE : GONE);
                btnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    private void toggleFuncView(int key) {
        hideSoftInput();
        funcLayout.toggleFuncView(key);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public View getVoiceOrText() {
        return btnVoiceOrText;
    }

    public void setAdapter(EmoticonsAdapter adapter) {
        emoticonGrid.setAdapter(adapter);
    }

    public void addFuncKeyBoardListener(FuncLayout.FuncKeyBoardListener listener) {
        funcLayout.addOnFuncKeyBoardListener(listener);
    }

    /** The panel behind the "+" key. */
    public void addFuncView(View view) {
        funcLayout.addFuncView(FUNC_TYPE_APPS, view);
    }

    /** Back closes an open panel first; returns whether the key was used. */
    public boolean handleKeyEvent(KeyEvent event) {
        // Both the down and the up of Back are consumed while a panel shows, so the activity does
        // not see the press; only the up closes the panel.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && funcLayout.isFuncShowing()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                funcLayout.hideAllFuncView();
            }
            return true;
        }
        return false;
    }

    /** Hides the soft keyboard and the panel. */
    public void collapse() {
        hideSoftInput();
        funcLayout.hideAllFuncView();
    }

    /** Back to the plain input bar: collapsed, the input no longer focused. */
    public void reset() {
        collapse();
        etChat.clearFocus();
    }
}
