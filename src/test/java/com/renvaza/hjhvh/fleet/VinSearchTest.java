/*
 * Drives the VIN search screen end to end under Robolectric. openSearch logs a user in, starts
 * MainActivity, switches to its second tab and taps the search icon to reach SearchActivity. The
 * test then types prefixes into the search field and checks four things: a matching prefix lists
 * the VINs, tapping a result starts VehicleInfoActivity with that VIN, a prefix with no match
 * empties the list, and clearing the query shows the history holding the VIN just opened.
 */
package com.renvaza.hjhvh.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.SearchActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;

import org.junit.Test;


public class VinSearchTest extends AppTest {

    /** A saved user opens the app, taps the map tab and its search icon. */
    private SearchActivity openSearch() {
        logIn();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_second).performClick();
        // Runs what the tab click queued on the main looper before the search icon is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_search).performClick();
        return (SearchActivity) next(main);
    }

    @Test
    public void typingShowsMatchesAndResultOpensVehicle() {
        SearchActivity search = openSearch();
        SearchView field = (SearchView) search.findViewById(R.id.sv_search);
        ListView results = (ListView) search.findViewById(R.id.lv_result);
        field.setQuery("lsb1", false);
        // Matches arrive asynchronously, so the test polls until the adapter holds exactly two
        // rows; the prefix is typed in lower case against upper-case VINs.
        waitFor(() -> results.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = screenText(results);
        assertTrue(shown, shown.contains("LSB1GTB16K0000304") && shown.contains("LSB1GTB22K0000405"));

        // Position 1 is the second listed match, and the started intent must carry that row's VIN.
        results.performItemClick(results.getChildAt(1), 1, 1);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(VehicleInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("LSB1GTB22K0000405", opened.getStringExtra("key_intent_id"));
        // A vehicle opened from search is expected to carry an empty type extra, not a missing
        // one.
        assertEquals("", opened.getStringExtra("key_intent_type"));

        // a prefix that matches nothing leaves no match on screen
        field.setQuery("lsb9", false);
        waitFor(() -> results.getAdapter().getCount() == 0);

        // with the text cleared, the history shows the VIN just opened
        field.setQuery("", false);
        // No wait on the adapter count is used here; idling the looper runs the pending switch to
        // history, after which the list holds only the VIN opened above.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_history).getVisibility());
        assertEquals("LSB1GTB22K0000405\n", screenText(results));
    }
}
