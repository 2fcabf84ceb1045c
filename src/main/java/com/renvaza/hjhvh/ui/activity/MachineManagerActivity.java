/*
 * Shows two tabbed vehicle lists, one for bound vehicles and one for custom-code vehicles, in a
 * ViewPager linked to a TabLayout. As a VolleyRequestHost, it runs the requests passed to
 * sendRequest through BaseActivity.doRequest and ignores onResult. The toolbar's left title closes
 * the screen.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.network.HttpMethod;
import app.ui.BaseActivity;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.f.fragment.BoundVehicleFragment;
import com.renvaza.hjhvh.f.fragment.CustomCodeVehicleFragment;
import com.renvaza.hjhvh.f.fragment.listener.VolleyRequestHost;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

public class MachineManagerActivity extends BaseActivity implements VolleyRequestHost {

    /**
     * Provides the fragment for each tab.
     */
    private MachinePagerAdapter pagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, MachineManagerActivity.class);
        context.startActivity(intent);
    }

    private SimpleToolbar toolbar;

    @Override
    protected void handleClick(View view) {
        if (view.getId() == R.id.txt_left_title) {
            finish();
        }
    }

    @Override
    public void sendRequest(VolleyRequest request, RequestCallback callback, boolean showLoading, boolean showError, HttpMethod requestType) {
        doRequest(request, callback, showLoading, showError, requestType);
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.title_my_machine));
        pagerAdapter = new MachinePagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tableLayout = findViewById(R.id.tabs);
        // setupWithViewPager takes the tab labels from getPageTitle.
        tableLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_machine_manager);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListeners() {
        toolbar.setLeftTitleClickListener(this);
    }

    /**
     * A pager adapter that returns a fragment corresponding to
     * one of the tabs.
     */
    public class MachinePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public MachinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager and calls
         * this only for pages it does not already hold.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return BoundVehicleFragment.newInstance();
                case 1:
                    return CustomCodeVehicleFragment.newInstance();
            }
            // Any position other than 0 or 1 also yields a BoundVehicleFragment, although getCount
            // limits positions to 0 and 1.
            return BoundVehicleFragment.newInstance();
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.machine_bind);
                case 1:
                    return getString(R.string.machine_custom);
            }
            // Positions other than 0 and 1 have no title.
            return null;
        }
    }
}
