/*
 * Helpers shared by the address and invoice tests. call builds a GET query from alternating names
 * and values and returns the parsed JSON reply. rows, clickInRow and drawableOf read and drive the
 * list and form screens, which both features build from the same view ids.
 */
package com.galnenia.app.ui.my.address;

import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Calls with form values, and the rows of the address and invoice lists. */
public final class AddressTestSupport {

    private AddressTestSupport() {
    }

    /** Calls the stand-in with the given name/value pairs, URL-encoded. */
    public static JsonObject call(String path, String... namesAndValues) throws Exception {
        // For example, call("p", "a", "x") builds "p?a=x&" with a trailing '&'. An odd number of
        // arguments throws at index i + 1.
        StringBuilder query = new StringBuilder(path).append('?');
        for (int i = 0; i < namesAndValues.length; i += 2) {
            query.append(namesAndValues[i]).append('=').append(TestBackend.enc(namesAndValues[i + 1])).append('&');
        }
        return TestBackend.json(query.toString());
    }

    /** The texts the shown list (R.id.irc) of the activity holds; empty while no list is shown. */
    public static List<String> rows(Activity activity) {
        View list = activity.findViewById(R.id.irc);
        // Returns an empty list when no list view is present, so polling callers can ask before
        // the list has been inflated.
        return list == null ? new ArrayList<String>() : texts(list);
    }

    /** Clicks the view with id in the list row that shows text. */
    public static void clickInRow(View root, String text, int id) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        // Climbs from the matched text to the RecyclerView's direct child, which is the row. If
        // the text is not inside a RecyclerView, the climb runs out of parents and throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The id is looked up only within that row, so other rows with the same ids are not
        // touched.
        row.findViewById(id).performClick();
        idle();
    }

    /** The drawable resource the ImageView shows. */
    public static int drawableOf(Activity activity, int id) {
        // Reads the resource id that the shadow recorded when the drawable was created, so tests
        // can compare it with R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
