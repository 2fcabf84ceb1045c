/*
 * On SearchView close, sets the search view's width and height both to its current height and
 * hides the result list; returning false lets the SearchView run its own close handling.
 */
package com.renvaza.hjhvh.ui.activity;

import android.support.v7.widget.SearchView;

import app.util.ViewHelper;

class SearchCloseListener implements SearchView.OnCloseListener {

    final SearchActivity activity;

    SearchCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        int height = activity.searchView.getHeight();
        ViewHelper.setSize(activity.searchView, height, height);

        ViewHelper.animateVisibility(false, activity.resultList);
        return false;
    }

}
