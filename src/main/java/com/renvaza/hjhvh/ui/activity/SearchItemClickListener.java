/*
 * Opens the detail screen for a tapped search entry and records that keyword in the saved search
 * history.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity searchActivity;

    SearchItemClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转详细页，并保存搜索历史记录
        String keyword = (String) parent.getItemAtPosition(position);
        // The list item itself is the keyword string. It is passed as the vehicle id with an empty
        // type, and VehicleInfoActivity takes the real type from the server record.
        VehicleInfoActivity.start(searchActivity.context, keyword, "");
        // Only new keywords are added. The whole list is then rewritten as JSON under
        // search_history_list, so a repeated tap leaves prefs unchanged.
        if (!searchActivity.history.contains(keyword)) {
            searchActivity.history.add(keyword);
            String jsonStr = JSON.toJSONString(searchActivity.history);
            searchActivity.prefs.putString("search_history_list", jsonStr);
        }
    }
}
