/*
 * Home tab controller. onAttach stores the context, the host listener, the user prefs and the DAO,
 * and onCreate reads the cached user id. onCreateView binds the views and calls onRefresh, which
 * stops both auto-scrollers and runs requestHomeData. When connected, that sends a GET through the
 * host with HomeCountCallback. Otherwise it renders the cached row and falls back to the bundled
 * banner images. renderData fills the counts, banner, cards and ticker, and onClick routes taps to
 * web pages, the scanner or vehicle screens using the lists that renderData kept.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.MyApp;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.HomeCountData;
import com.renvaza.hjhvh.bean.fast.HomeCountDataDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.f.fragment.listener.MachineListListener;
import com.renvaza.hjhvh.parser.HomeCountDataParser;
import com.renvaza.hjhvh.ui.activity.MessageTypeListActivity;
import com.renvaza.hjhvh.ui.activity.ScanActivity;
import com.renvaza.hjhvh.ui.activity.SearchActivity;
import com.renvaza.hjhvh.ui.activity.SkipWebViewActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;
import com.renvaza.hjhvh.widget.QuickAutoScrollViewPager;
import com.renvaza.hjhvh.widget.QuickScrollPagerAdapter;
import com.renvaza.hjhvh.widget.autoscrolltextview.VerticalTextView;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab showing vehicle counts, a banner, three info cards, a scrolling recommendation list and
 * nav tabs. Data comes from the server when NetworkHelper.connected is set. Otherwise it comes from
 * the cached HomeCountData row for userId.
 */
public class HomeFragment extends Fragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private QuickAutoScrollViewPager bannerPager;

    private TextView moreView;
    private VerticalTextView recommendView;
    private ImageView scanIcon;
    private ImageView messageIcon;
    private RoundedImageView infoImage1;
    private TextView infoTitle1;
    private TextView infoSubtitle1;
    private RoundedImageView infoImage2;
    private TextView infoTitle2;
    private TextView infoSubtitle2;
    private RoundedImageView infoImage3;
    private TextView infoTitle3;
    private TextView infoSubtitle3;

    /**
     * Bundled banner drawable ids, filled by initBannerImages. localAdapter is built over this
     * same list object.
     */
    private List<Integer> bannerImages = new ArrayList<>();
    private String paramOne;
    private String paramTwo;
    private MachineListListener listener;
    private String viewMoreUrl;
    /**
     * Index-aligned with tabIds and tabViews: tab i opens navUrls.get(i).
     */
    private List<HomeCountData.NavUrl> navUrls;
    /**
     * Entries 0, 1 and 2 drive the three info cards and their click targets.
     */
    private List<HomeCountData.MessageList> messageList;
    private List<HomeCountData.MessageList> subList;
    private TextView[] tabViews;
    private int[] tabIds;
    /**
     * subjects, titles and contents are parallel lists with one entry per subList item. A ticker
     * click position is used as an index into contents.
     */
    private ArrayList<String> subjects = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> contents = new ArrayList<>();
    private PrefsStore appPrefs;
    private PrefsStore userPrefs;
    /**
     * Id of the cached HomeCountData row used offline, read from app prefs in onCreate.
     */
    int userId = 0;

    private TextView onlineCountView;
    private TextView workCountView;
    private TextView totalCountView;

    SwipeRefreshLayout refreshLayout;

    Context context;
    float startX;
    float startY;
    private final String logTag = "HomeFragment..";
    /**
     * Passed to listener.sendRequest when online. It is also called directly with
     * onLoadingChanged(true) on the offline path.
     */
    private BaseActivity.RequestCallback<HomeCountData> homeDataCallback = new HomeCountCallback(this);

    /**
     * Each banner adapter is built over a list at construction. updateBanner later hands in new
     * data through setDatas rather than through this reference, because it reassigns picUrls to a
     * new list.
     */
    private QuickScrollPagerAdapter localAdapter = new IntegerPagerAdapter(this, bannerImages);

    private List<String> picUrls = new ArrayList<>();
    private QuickScrollPagerAdapter remoteAdapter = new StringPagerAdapter(this, picUrls);
    HomeCountDataDao homeCountDao;

    /**
     * Must run before renderData or updateBanner, since both write into the views looked up here.
     * Every clickable view reports to this fragment's onClick.
     */
    private void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        onlineCountView = (TextView) view.findViewById(R.id.tv_online);
        totalCountView = (TextView) view.findViewById(R.id.tv_total);
        workCountView = (TextView) view.findViewById(R.id.tv_work);
        bannerPager = (QuickAutoScrollViewPager) view.findViewById(R.id.home_banner);
        moreView = (TextView) view.findViewById(R.id.tv_more);
        moreView.setOnClickListener(this);
        view.findViewById(R.id.layout_info1).setOnClickListener(this);
        view.findViewById(R.id.layout_info2).setOnClickListener(this);
        view.findViewById(R.id.layout_info3).setOnClickListener(this);
        bannerPager.setTimeInterval(500);
        bannerPager.setIndicatorBottomMargin(100);
        bannerPager.setOnTouchListener(new RefreshTouchListener(this));
        recommendView = (VerticalTextView) view.findViewById(R.id.tv_recommend2);
        recommendView.setTextStillTime(3000L);
        // The position indexes contents, which renderData fills in step with the subjects and
        // titles given to this view.
        recommendView.setOnItemClickListener(position -> {
            openWebPage(contents.get(position));
        });

        scanIcon = (ImageView) view.findViewById(R.id.iv_scan);
        scanIcon.setOnClickListener(this);
        messageIcon = (ImageView) view.findViewById(R.id.iv_message);
        messageIcon.setOnClickListener(this);

        // Order matters: onClick finds the tapped tab's index here and uses the same index into
        // navUrls from the server.
        tabIds = new int[]{
                R.id.tv_daily, R.id.tv_real_time,
                R.id.tv_ranking, R.id.tv_help,
                R.id.tv_maintenance, R.id.tv_check,
        };

        tabViews = new TextView[tabIds.length];
        for (int i = 0; i < tabIds.length; i++) {
            tabViews[i] = (TextView) view.findViewById(tabIds[i]);
            tabViews[i].setOnClickListener(this);
        }

        infoImage1 = (RoundedImageView) view.findViewById(R.id.iv_info1);
        infoImage2 = (RoundedImageView) view.findViewById(R.id.iv_info2);
        infoImage3 = (RoundedImageView) view.findViewById(R.id.iv_info3);
        infoTitle1 = (TextView) view.findViewById(R.id.tv_info_title);
        infoSubtitle1 = (TextView) view.findViewById(R.id.tv_info_title2);
        infoTitle2 = (TextView) view.findViewById(R.id.tv_info2_title);
        infoSubtitle2 = (TextView) view.findViewById(R.id.tv_info2_title2);
        infoTitle3 = (TextView) view.findViewById(R.id.tv_info3_title);
        infoSubtitle3 = (TextView) view.findViewById(R.id.tv_info3_title2);
    }

    /**
     * Copies one HomeCountData into the views and fields. Each optional part is applied only when
     * present, so missing parts keep what an earlier call showed.
     */
    void renderData(HomeCountData homeCountData) {
        onlineCountView.setText(String.valueOf(homeCountData.getCount()));
        totalCountView.setText(String.valueOf(homeCountData.getTotal()));
        workCountView.setText(String.valueOf(homeCountData.getStartup()));
        viewMoreUrl = homeCountData.getViewMore();
        // Stores the report URL on the shared app instance, replacing any earlier value.
        MyApp.getInstance().baseUrl = homeCountData.getReport();
        if (FileUtils.isNotEmpty(homeCountData.getPicUrlList())) {
            // picUrlList 为数组形式的字符串，去掉首尾括号和引号后按逗号拆分
            String picData = homeCountData.getPicUrlList();
            // Example: ["a","b"] loses its first and last characters to become "a","b", then its
            // quotes to become a,b, and splits into {a, b}.
            picData = picData.substring(1, picData.length() - 1);
            picData = picData.replaceAll("\"", "");
            String[] picUrls = picData.split(",");
            updateBanner(picUrls);
        }

        // A null or empty list keeps the previous navUrls, so the tabs still open the last known
        // pages.
        if (homeCountData.getUrlList() != null && !homeCountData.getUrlList().isEmpty()) {
            navUrls = homeCountData.getUrlList();
        }

        // A card's image is loaded only when its pic is non-empty, so a card without a pic keeps
        // its previous image while its titles are still replaced.
        if(homeCountData.getMessageList() != null && !homeCountData.getMessageList().isEmpty()) {
            messageList = homeCountData.getMessageList();

            if(FileUtils.isNotEmpty(messageList.get(0).getPic())) {
                Glide.with(context).load(messageList.get(0).getPic()).into(infoImage1);
            }
            infoTitle1.setText(messageList.get(0).getTitle());
            infoSubtitle1.setText(messageList.get(0).getSecondTitle());

            if(FileUtils.isNotEmpty(messageList.get(1).getPic())) {
                Glide.with(context).load(messageList.get(1).getPic()).into(infoImage2);
            }
            infoTitle2.setText(messageList.get(1).getTitle());
            infoSubtitle2.setText(messageList.get(1).getSecondTitle());

            if(FileUtils.isNotEmpty(messageList.get(2).getPic())) {
                Glide.with(context).load(messageList.get(2).getPic()).into(infoImage3);
            }
            infoTitle3.setText(messageList.get(2).getTitle());
            infoSubtitle3.setText(messageList.get(2).getSecondTitle());
        }

        // The three lists are cleared and rebuilt together so their indexes stay aligned. A null
        // or empty subList leaves the previous ticker content running.
        if(homeCountData.getSubList() != null && !homeCountData.getSubList().isEmpty()) {
            subList = homeCountData.getSubList();
            subjects.clear();
            titles.clear();
            contents.clear();
            for (HomeCountData.MessageList item : subList) {
                subjects.add(item.getSubject());
                titles.add(item.getTitle());

                contents.add(item.getInformationContent());
            }
            recommendView.setTextList(subjects, titles);
            recommendView.startAutoScroll();
        }
    }

    /**
     * Empty URLs are ignored, so taps before data arrives open nothing.
     */
    private void openWebPage(String urlStr) {
        if (FileUtils.isNotEmpty(urlStr))
            SkipWebViewActivity.start(getActivity(), urlStr);
    }

    /**
     * The arguments are read back in onCreate into paramOne and paramTwo.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
    }

    /**
     * Opens the detail screen for a VIN with an empty second argument and plays the enter and exit
     * animations.
     */
    private void openVehicleInfo(String vin) {
        VehicleInfoActivity.start(context, vin, "");
        getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    /**
     * Online, it returns right after sending, and the result reaches renderData through
     * homeDataCallback. Offline, it shows a network error, renders the cached row for userId if
     * one exists, and then shows the bundled banner.
     */
    private void requestHomeData() {
        if (NetworkHelper.connected) {
            VolleyRequest request = new VolleyRequest();
            request.context = getActivity();
            request.requestUrl = R.string.url_get_home_count_data;
            HashMap<String, Object> requestData = new HashMap<>();
            // The server user id comes from userPrefs, while the offline cache key userId comes
            // from appPrefs.
            requestData.put("userID", userPrefs.getInt("user_id", 0));
            request.requestData = requestData;
            request.parser = new HomeCountDataParser();
            listener.sendRequest(request, homeDataCallback, true, true, HttpMethod.get);
            return;
        }

        homeDataCallback.onLoadingChanged(true);
        FileUtils.showMessage(context, getString(R.string.net_error));
        try {
            // Clears the greenDAO identity cache so the query reads the stored row instead of a
            // previously loaded entity.
            homeCountDao.detachAll();
            QueryBuilder<HomeCountData> query = homeCountDao.queryBuilder();
            query.where(HomeCountDataDao.Properties.Id.eq(Long.valueOf(userId)));
            Query<HomeCountData> info = query.build();
            // In greenDAO, unique() throws if more than one row matches. The catch logs that, and
            // the offline path still ends with the banner call below.
            if (info.unique() != null) {
                renderData(info.unique());
            }
        } catch (Exception e) {
            Log.e("HomeFragment", "Query InfoDao" + e.getMessage());
            e.printStackTrace();
        }
        // Runs after renderData, so offline the banner always shows the bundled images, even if
        // the cached row carried picture URLs.
        updateBanner(null);
    }

    private void initBannerImages() {
        bannerImages.add(R.mipmap.b1);
        bannerImages.add(R.mipmap.b2);
        bannerImages.add(R.mipmap.b3);
        bannerImages.add(R.mipmap.b4);
    }

    /**
     * A null argument selects the bundled drawables. Otherwise the given URLs are used. The
     * pager's adapter is swapped first, then the adapter gets its data and auto-scroll restarts.
     */
    public void updateBanner(String[] imgUrls) {
        QuickScrollPagerAdapter adapter;
        List<? extends Object> datas;
        if (imgUrls != null) {
            picUrls = Arrays.asList(imgUrls);
            bannerPager.setQuickAdapter(remoteAdapter);
            adapter = remoteAdapter;
            datas = picUrls;
        } else {
            bannerPager.setQuickAdapter(localAdapter);
            adapter = localAdapter;
            datas = bannerImages;
        }

        adapter.setDatas(datas);
        bannerPager.autoScroll();
    }

    /**
     * Both scrollers are stopped before reloading. renderData restarts the ticker only when new
     * subList data arrives, and updateBanner restarts the banner.
     */
    @Override
    public void onRefresh() {
        bannerPager.stopAutoScroll();
        refreshLayout.setRefreshing(true);
        recommendView.stopAutoScroll();
        requestHomeData();
    }

    /**
     * Scans QR codes only, with ScanActivity as the capture screen. Because the integrator is
     * built on the hosting activity, the result goes to that activity.
     */
    public void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setOrientationLocked(false);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * The host activity must implement MachineListListener, or attaching throws. The prefs and DAO
     * created here are needed by requestHomeData, so attach must come first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof MachineListListener) {
            listener = (MachineListListener) context;
            userPrefs = new PrefsStore(context);
            homeCountDao = DbManager.getInstance().getSession().getHomeCountDataDao();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Fixed view ids are matched first. Anything else falls through to the tab loop. Any exception
     * from a tap, such as a list not yet loaded, is caught and logged.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_scan:
                    startScan();
                    return;
                case R.id.iv_message:
                    MessageTypeListActivity.startByListType(getContext(), 1);
                    getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                    return;
                case R.id.layout_info1:
                    openWebPage(messageList.get(0).getInformationContent());
                    return;
                case R.id.layout_info2:
                    openWebPage(messageList.get(1).getInformationContent());
                    return;
                case R.id.layout_info3:
                    openWebPage(messageList.get(2).getInformationContent());
                    return;
                case R.id.tv_more:
                    openWebPage(viewMoreUrl);
                    return;
                // Prefers the last VIN opened in real-time view. Failing that, it uses the first
                // entry of the JSON search history, and with no history it opens the search
                // screen.
                case R.id.tv_real_time:
                    String lastVin = appPrefs.getString("real_time", "");
                    if (FileUtils.isNotEmpty(lastVin)) {
                        openVehicleInfo(lastVin);
                        return;
                    }
                    String str = appPrefs.getString("search_history_list", "");
                    if (!FileUtils.isNotEmpty(str)) {
                        SearchActivity.start(context);
                        return;
                    }
                    List<String> historyItems = JSON.parseObject(str, List.class);

                    openVehicleInfo(historyItems.get(0));
                    return;
                default:
                    break;
            }

            // Matches the tapped view by identity and opens the URL at the same index in navUrls.
            for (int i = 0; i < tabViews.length; i++) {
                if (view == tabViews[i]) {
                    openWebPage(navUrls.get(i).getUrl());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }

        // The context field is already set here because onAttach runs before onCreate.
        appPrefs = new PrefsStore(context);
        userId = appPrefs.getInt("user_id",0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order: the bundled images must exist before onRefresh, since the offline path shows
        // them. The views must be bound before onRefresh touches the pager and ticker.
        View rootView = inflater.inflate(R.layout.fragment_home2, container, false);

        initBannerImages();
        bindViews(rootView);
        onRefresh();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both auto-scrollers when the fragment is destroyed.
        bannerPager.stopAutoScroll();
        recommendView.stopAutoScroll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears a running refresh spinner when the tab is hidden. The null check covers calls
        // before onCreateView has bound the layout.
        if (hidden && refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }
}
