// Stand-in for Android-PickerView (not served): TimePickerBuilder, as the app names it. Collects the
// settings of a date picker; a() builds it.
package b.f.b.b;

import android.content.Context;

import b.f.b.d.e_2;
import b.f.b.f.i;

import java.util.Calendar;

public class a_2 {
    private final Context context;
    private final e_2 selectListener;
    private Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private int layoutRes;
    private b.f.b.d.a_2 customListener;
    /** Wheels shown: year, month, day, hour, minute, second. */
    private boolean[] type = {true, true, true, true, true, true};
    private boolean cyclic;
    private int textColor;

    public a_2(Context context, e_2 listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** The date shown first (setDate). */
    public a_2 a(Calendar selected) {
        date = (Calendar) selected.clone();
        return this;
    }

    /** The first and last dates that can be chosen (setRangDate). */
    public a_2 a(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        return this;
    }

    /** The layout shown above the wheels and the listener that hooks up its buttons (setLayoutRes). */
    public a_2 a(int res, b.f.b.d.a_2 listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second (setType). */
    public a_2 a(boolean[] wheels) {
        type = wheels;
        return this;
    }

    /** Whether the wheels wrap around (isCyclic). */
    public a_2 a(boolean wrap) {
        cyclic = wrap;
        return this;
    }

    /** Colour of the wheels' numbers. */
    public a_2 b(int color) {
        textColor = color;
        return this;
    }

    /** Builds the picker (build). */
    public i a() {
        return new i(context, selectListener, date, start, end, layoutRes, customListener, type, cyclic, textColor);
    }
}
