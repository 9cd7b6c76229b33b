// Stand-in for Android-PickerView (not served): OnTimeSelectListener, as the app names it; gets the
// chosen date.
package b.f.b.d;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void a(Date date, View view);
}
