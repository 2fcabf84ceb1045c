/*
 * Passes SearchView text to SearchActivity: a submit, or any non-empty change, starts a server
 * search, so each keystroke with text sends one, and clearing the text reloads history. Both
 * methods return false so the SearchView keeps its default handling.
 */
package com.renvaza.hjhvh.ui.activity;

import android.support.v7.widget.SearchView;

import app.util.FileUtils;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchActivity activity;

    SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onQueryTextSubmit(final String query) {
        activity.searchVin(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        if (FileUtils.isNotEmpty(newText)) {
            activity.searchVin(newText);
        } else {
            activity.loadHistory();
        }
        return false;
    }
}
