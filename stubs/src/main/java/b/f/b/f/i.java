// Stand-in for Android-PickerView (not served): TimePickerView, as the app names it. A panel at the
// bottom of the activity over a dimmed screen: the builder's custom layout above one number wheel
// for each field shown. j() hands the wheels' date to the select listener.
package b.f.b.f;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import b.f.b.d.a_2;
import b.f.b.d.e_2;

import java.util.Calendar;

public class i {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Activity activity;
    private final e_2 selectListener;
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final boolean cyclic;
    private final FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    /** Made by the builder's a(). The context must be an Activity: the picker shows in its content view. */
    public i(Context context, e_2 selectListener, Calendar date, Calendar start, Calendar end, int layoutRes,
             a_2 customListener, boolean[] type, boolean cyclic, int textColor) {
        this.activity = (Activity) context;
        this.selectListener = selectListener;
        this.date = (Calendar) date.clone();
        this.start = start;
        this.end = end;
        this.cyclic = cyclic;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x66000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, panel, false);
            panel.addView(custom);
            if (customListener != null) customListener.a(custom);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int f = 0; f < FIELDS.length; f++) {
            if (f >= type.length || !type[f]) continue;
            final int field = FIELDS[f];
            // The wheels are platform NumberPickers, not the library's own drawn wheels, so their
            // look, size and labels differ from the real picker.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below API 29 this stub ignores the colour, because NumberPicker.setTextColor only
            // exists from API 29. The library's own wheels take the colour on every version.
            if (textColor != 0 && Build.VERSION.SDK_INT >= 29) wheel.setTextColor(textColor);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                }
            });
            wheels[f] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        set(Calendar.YEAR, date.get(Calendar.YEAR));
    }

    /** Sets one field of the date, keeps the day within the month and the date within the range. */
    private void set(int field, int value) {
        int day = date.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.DAY_OF_MONTH) {
            day = value;
        } else {
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(field, value);
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int f = 0; f < FIELDS.length; f++) {
            NumberPicker wheel = wheels[f];
            if (wheel == null) continue;
            int min = FIELDS[f] == Calendar.YEAR ? (start != null ? start.get(Calendar.YEAR) : 1900)
                    : date.getActualMinimum(FIELDS[f]);
            int max = FIELDS[f] == Calendar.YEAR ? (end != null ? end.get(Calendar.YEAR) : 2100)
                    : date.getActualMaximum(FIELDS[f]);
            int shift = FIELDS[f] == Calendar.MONTH ? 1 : 0;
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(max + shift);
            wheel.setValue(date.get(FIELDS[f]) + shift);
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** Shows the picker (show). */
    public void i() {
        if (overlay.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Hands the chosen date to the select listener (returnData). */
    public void j() {
        if (selectListener != null) selectListener.a(date.getTime(), overlay);
    }

    /** Hides the picker (dismiss). */
    public void b() {
        // The stub removes the overlay at once, where the library plays its exit animation before
        // removing the picker.
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
