// Stand-in for Android-PickerView (not served): CustomListener, as the app names it; gets the
// picker's custom layout once it is inflated, to hook up its buttons.
package b.f.b.d;

import android.view.View;

public interface a_2 {
    void a(View view);
}
