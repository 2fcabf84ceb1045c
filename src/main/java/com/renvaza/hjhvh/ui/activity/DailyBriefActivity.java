/*
 * Shows a daily brief as five stacked modules (device summary, rentals, returns, faults, warnings)
 * inside briefContainer. With a network connection, loadBriefData posts a request whose result
 * goes to requestCallback. Without one, it reads the brief cached in greenDAO under the current
 * user id and, if found, rebuilds the five modules from it; otherwise it shows the network-error
 * page. createItemView inflates each module, and addModuleItem picks a bind method by index; every
 * bind method reads the shared briefInfo field.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.ModuleListAdapter;
import com.renvaza.hjhvh.bean.fast.DailyBriefModuleInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfoDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.parser.DailyBriefInfoParser;
import com.renvaza.hjhvh.ui.view.RoundProgress;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;
import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;

/**
 * 日简报页面
 */
public class DailyBriefActivity extends BaseActivity {
    /**
     * View ids given to the five module items by addModuleItem, in index order 0 to 4.
     */
    public final int summaryModuleId = 1000, rentModuleId = 1001, returnModuleId = 1002,
            faultModuleId = 1003, warningModuleId = 1004;
    final String logTag = DailyBriefActivity.class.getName();
    /**
     * netErrorPage is shown and noDataPage hidden when there is no network and no cached brief.
     */
    LinearLayout netErrorPage, noDataPage, loadView;
    DailyBriefInfoDao dailyBriefDao;
    /**
     * Key for the cached brief, read from preferences in bindViews; 0 when no user id is stored.
     */
    Long userId;
    /**
     * Brief currently rendered; the bind methods treat null as no data and then set only their
     * fixed labels and colours.
     */
    DailyBriefInfo briefInfo;
    ScrollView scrollView;
    private Context context = this;
    /**
     * Receives the result of the online request made in loadBriefData.
     */
    private RequestCallback<DailyBriefInfo> requestCallback = new DailyBriefCallback(this);
    private TextView refreshButton;
    private SimpleToolbar toolbar;
    LinearLayout briefContainer;
    /**
     * One holder object reused for every item: createItemView repoints its fields at the newest
     * item's views, so each module must be bound before the next item is created.
     */
    private ModuleViewHolder currentHolder;
    /**
     * Created on first use and shared by all items: full width, wrap height and a 10 px bottom
     * margin.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    /**
     * Needs dailyBriefDao, userId, briefContainer and the page views to be set by bindViews and
     * initData first. Online, rendering is left to requestCallback; offline, a toast is shown and
     * then the cache is queried.
     */
    private void loadBriefData() {
        if (NetworkHelper.isNetworkAvailable(context)) {
            VolleyRequest request = new VolleyRequest();
            request.context = context;
            request.requestUrl = R.string.url_bulletin;
            request.parser = new DailyBriefInfoParser();
            doRequest(request, requestCallback, false, true, HttpMethod.post);
        } else {
            try {
                FileUtils.showToast(context, getString(R.string.net_error));
                // unique() returns the one row whose Id equals userId, or null if none matches;
                // more than one match throws, and the catch below absorbs it.
                org.greenrobot.greendao.query.QueryBuilder<DailyBriefInfo> builder = dailyBriefDao.queryBuilder();
                builder.where(DailyBriefInfoDao.Properties.Id.eq(userId));
                briefInfo = builder.build().unique();
                if (briefInfo != null) {
                    // Clears the previous modules so that a refresh from the cache does not stack
                    // a second set of five.
                    briefContainer.removeAllViews();
                    for (int i = 0; i < 5; i++) {
                        addModuleItem(i);
                    }
                    // Returning here skips the error page; only a missing cached brief or a failed
                    // query reaches the lines below.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag + "query", String.valueOf(e.getMessage()));
            }
            noDataPage.setVisibility(View.GONE);
            netErrorPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定“设备总计”模块数据
     */
    private void bindSummaryItem(ModuleViewHolder holder) {
        holder.tvTitle.setText(getString(R.string.title_daily_brief_first));
        // 设置模块背景颜色
        holder.partContainer.setBackgroundResource(R.drawable.listview_item_bg_round_blue);
        holder.tvTitle.setBackgroundResource(R.drawable.daily_brief_blue_title);
        holder.leftPart.setBackgroundResource(R.drawable.daily_brief_blue_solid);
        // 设置子布局是否可见
        holder.summaryLayout.setVisibility(View.VISIBLE);
        // Reverses the default from addModuleItem, which shows the list container for every
        // module.
        holder.moduleListContainer.setVisibility(View.GONE);
        if (briefInfo != null) {
            // Empty or null counts show as "0"; for example rentCount "12" becomes "在租设备：12" and
            // addCount "3" becomes "新增设备：+3".
            holder.tvEquipmentTotal.setText(TextUtils.isEmpty(briefInfo.getCount()) ? "0" : briefInfo.getCount());
            holder.tvRentingEquipment.setText(TextUtils.isEmpty(briefInfo.getRentCount()) ? "在租设备：0"
                    : "在租设备：" + briefInfo.getRentCount());
            holder.tvAddEquipment.setText(TextUtils.isEmpty(briefInfo.getAddCount()) ? "新增设备：+0"
                    : "新增设备：+" + briefInfo.getAddCount());
            holder.tvUserNumber.setText(!TextUtils.isEmpty(briefInfo.getCstCount()) ? briefInfo.getCstCount() : "0");
            // The percentage is passed to the progress view as is, with no scaling here.
            holder.rateProgress.setProgress(briefInfo.getRentPercent());
        }
        // Set even when briefInfo is null, so the label is always present.
        holder.tvTotal.setText("设备总计");
    }

    /**
     * 绑定“车辆归还”模块数据
     */
    private void bindReturnItem(ModuleViewHolder holder) {
        holder.tvTotal.setText("总计");
        holder.tvTitleCount.setText("剩余");
        holder.tvTitle.setText(getString(R.string.title_daily_brief_third));
        holder.partContainer.setBackgroundResource(R.drawable.listview_item_bg_round_cerulean);
        holder.tvTitle.setBackgroundResource(R.drawable.listview_item_bg_round_cerulean_title);
        holder.leftPart.setBackgroundResource(R.drawable.listview_item_bg_round_cerulean_solid);

        // Hidden first so that a missing or empty detail list leaves it hidden; it is shown only
        // when details exist.
        holder.moduleListView.setVisibility(View.GONE);
        holder.tvNoData.setText("暂无今日归还数据");
        if (briefInfo != null && briefInfo.gettBack() != null) {
            DailyBriefModuleInfo moduleInfo = briefInfo.gettBack();
            // The count gets a "台" suffix, e.g. "5" becomes "5台"; empty gives "0台".
            holder.tvEquipmentTotal.setText(TextUtils.isEmpty(moduleInfo.getCount()) ? "0台"
                    : moduleInfo.getCount() + "台");
            if (moduleInfo.getDetail() != null && moduleInfo.getDetail().size() > 0) {
                holder.moduleListView.setVisibility(View.VISIBLE);
                // A new adapter wraps the detail list each time the module is bound.
                ModuleListAdapter adapter = new ModuleListAdapter(context, moduleInfo.getDetail());
                holder.moduleListView.setAdapter(adapter);
            }
        }
    }

    /**
     * 填充日简报item布局
     */
    void addModuleItem(int index) {
        View itemView = createItemView();
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        // Clicks on items go to this activity; the ids set below (1000 to 1004) match no case in
        // handleClick.
        itemView.setOnClickListener(this);
        briefContainer.addView(itemView);

        // The tag is the shared currentHolder, already pointing at this item's views.
        currentHolder = (ModuleViewHolder) itemView.getTag();
        // 显示子布局
        currentHolder.summaryLayout.setVisibility(View.GONE);
        currentHolder.moduleListContainer.setVisibility(View.VISIBLE);
        // 取消模块ListView的分割线
        currentHolder.moduleListView.setDivider(null);
        // 设置简报开始时间
        if (briefInfo != null) {
            // A null or empty start time shows as an empty string.
            currentHolder.tvStartTime.setText(TextUtils.isEmpty(briefInfo.getStatTime()) ? "" : briefInfo.getStatTime());
        }

        // An index outside 0 to 4 gets no id and no module binding, only the defaults above.
        switch (index) {
            case 0:
                itemView.setId(summaryModuleId);
                bindSummaryItem(currentHolder);     // 设备总计
                break;
            case 1:
                itemView.setId(rentModuleId);
                bindRentItem(currentHolder);         // 车辆出租
                break;
            case 2:
                itemView.setId(returnModuleId);
                bindReturnItem(currentHolder);      // 车辆归还
                break;
            case 3:
                itemView.setId(faultModuleId);
                bindFaultItem(currentHolder);       // 故障统计
                break;
            case 4:
                itemView.setId(warningModuleId);
                bindWarningItem(currentHolder);     // 警告统计
                break;
        }
    }

    /**
     * 绑定“故障统计”模块数据
     */
    private void bindFaultItem(ModuleViewHolder holder) {
        holder.tvTotal.setText("故障");
        holder.tvTitle.setText(getString(R.string.title_daily_brief_fourth));
        holder.partContainer.setBackgroundResource(R.drawable.listview_item_bg_round_orange);
        holder.tvTitle.setBackgroundResource(R.drawable.listview_item_bg_round_orange_title);
        holder.leftPart.setBackgroundResource(R.drawable.listview_item_bg_round_orange_solid);

        holder.moduleListView.setVisibility(View.GONE);
        holder.tvNoData.setText("暂无故障统计数据");
        if (briefInfo != null && briefInfo.gettBroken() != null) {
            DailyBriefModuleInfo moduleInfo = briefInfo.gettBroken();
            // Unlike the other list modules, the fault count uses the "个" suffix, e.g. "2" becomes
            // "2个".
            holder.tvEquipmentTotal.setText(TextUtils.isEmpty(moduleInfo.getCount()) ? "0个"
                    : moduleInfo.getCount() + "个");
            if (moduleInfo.getDetail() != null && moduleInfo.getDetail().size() > 0) {
                holder.moduleListView.setVisibility(View.VISIBLE);
                ModuleListAdapter adapter = new ModuleListAdapter(context, moduleInfo.getDetail());
                holder.moduleListView.setAdapter(adapter);
            }
        }
    }

    /**
     * 绑定“车辆出租”模块数据
     */
    private void bindRentItem(ModuleViewHolder holder) {
        holder.tvTotal.setText("总计");
        holder.tvTitle.setText(getString(R.string.title_daily_brief_second));
        holder.partContainer.setBackgroundResource(R.drawable.listview_item_bg_round_green);
        holder.tvTitle.setBackgroundResource(R.drawable.listview_item_bg_round_green_title);
        holder.leftPart.setBackgroundResource(R.drawable.listview_item_bg_round_green_solid);

        // Same pattern as the return module: the list is shown only when the rent detail list is
        // non-empty.
        holder.moduleListView.setVisibility(View.GONE);
        holder.tvNoData.setText("暂无今日出租数据");
        if (briefInfo != null && briefInfo.gettRent() != null) {
            DailyBriefModuleInfo moduleInfo = briefInfo.gettRent();
            holder.tvEquipmentTotal.setText(TextUtils.isEmpty(moduleInfo.getCount()) ? "0台"
                    : moduleInfo.getCount() + "台");
            if (moduleInfo.getDetail() != null && moduleInfo.getDetail().size() > 0) {
                holder.moduleListView.setVisibility(View.VISIBLE);
                ModuleListAdapter adapter = new ModuleListAdapter(context, moduleInfo.getDetail());
                holder.moduleListView.setAdapter(adapter);
            }
        }
    }

    /**
     * 绑定“警告统计”模块数据
     */
    private void bindWarningItem(ModuleViewHolder holder) {
        holder.tvTotal.setText("警告");
        holder.tvTitle.setText(getString(R.string.title_daily_brief_fifth));
        holder.partContainer.setBackgroundResource(R.drawable.listview_item_bg_round_og);
        holder.tvTitle.setBackgroundResource(R.drawable.listview_item_bg_round_og_title);
        holder.leftPart.setBackgroundResource(R.drawable.listview_item_bg_round_og_solid);
        // The warning count below uses "台", like the rent and return modules.
        holder.moduleListView.setVisibility(View.GONE);
        holder.tvNoData.setText("暂无警告统计数据");
        if (briefInfo != null && briefInfo.gettWarning() != null) {
            DailyBriefModuleInfo moduleInfo = briefInfo.gettWarning();
            holder.tvEquipmentTotal.setText(TextUtils.isEmpty(moduleInfo.getCount()) ? "0台"
                    : moduleInfo.getCount() + "台");
            if (moduleInfo.getDetail() != null && moduleInfo.getDetail().size() > 0) {
                holder.moduleListView.setVisibility(View.VISIBLE);
                ModuleListAdapter adapter = new ModuleListAdapter(context, moduleInfo.getDetail());
                holder.moduleListView.setAdapter(adapter);
            }
        }
    }

    /**
     * 产生单个item布局
     */
    private View createItemView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so layout params must be set explicitly and addModuleItem
        // attaches the view.
        View itemView = inflater.inflate(R.layout.item_daily_brief, null);
        if (itemLayoutParams == null) {
            itemLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(0, 0, 0, 10);
        }
        itemView.setLayoutParams(itemLayoutParams);
        // Created only once; later calls overwrite the same holder's fields with the new item's
        // views.
        if (currentHolder == null) {
            currentHolder = new ModuleViewHolder();
        }
        currentHolder.tvTitleCount = itemView.findViewById(R.id.tv_title_count);
        currentHolder.moduleListContainer = itemView.findViewById(
                R.id.layout_module_lv_container);
        currentHolder.tvTitle = itemView.findViewById(R.id.tv_title);
        currentHolder.leftPart = itemView.findViewById(R.id.layout_left_part);
        currentHolder.partContainer = itemView.findViewById(R.id.layout_part_container);
        // 设备总计
        currentHolder.summaryLayout = itemView.findViewById(R.id.layout_summary);
        currentHolder.tvTotal = itemView.findViewById(R.id.tv_total);
        currentHolder.tvEquipmentTotal = itemView.findViewById(R.id.tv_equipment_total);
        currentHolder.tvStartTime = itemView.findViewById(R.id.tv_start_time);
        currentHolder.tvRentingEquipment = itemView.findViewById(R.id.tv_renting_equipment);
        currentHolder.tvAddEquipment = itemView.findViewById(R.id.tv_add_equipment);
        currentHolder.tvUserNumber = itemView.findViewById(R.id.tv_user_number);
        currentHolder.rateProgress = itemView.findViewById(R.id.rp_lease_rate);
        // 车辆归还、故障统计、车辆出租、警告统计 模块
        currentHolder.tvNoData = itemView.findViewById(R.id.tv_no_data);
        currentHolder.moduleListView = itemView.findViewById(R.id.lv_daily_brief_module);
        // 模块的listView设置触控事件处理监听器
        currentHolder.moduleListView.setOnTouchListener(new DailyBriefTouchListener(this));
        // addModuleItem reads the holder back through this tag.
        itemView.setTag(currentHolder);
        return itemView;
    }

    @Override
    protected void handleClick(View v) {
        int id = v.getId();
        switch (id) {
            // Clicking refresh reruns the online/offline load. Each run that renders a brief
            // replaces the five items in briefContainer.
            case R.id.tv_refresh:               // 刷新按键
                loadBriefData();
                break;
            // The toolbar's left title closes the screen.
            case R.id.txt_left_title:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        netErrorPage = findViewById(R.id.page_net_error);
        noDataPage = findViewById(R.id.page_no_data);
        refreshButton = findViewById(R.id.tv_refresh);
        briefContainer = findViewById(R.id.layout_daily_brief_container);
        scrollView = findViewById(R.id.scrollView);
        loadView = findViewById(R.id.loadView);

        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setLeftTitleClickListener(this);
        toolbar.setMainTitle(getString(R.string.summary_title_day_summary));
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_daily_brief);
        // The dao comes from the app-wide DbManager session and is needed by the offline query in
        // loadBriefData.
        dailyBriefDao = DbManager.getInstance().getSession().getDailyBriefInfoDao();
        // 获取当前用户id
        PrefsStore prefsStore = new PrefsStore(context);
        // The int preference is widened to a Long; a missing key gives 0.
        userId = (long) prefsStore.getInt("user_id", 0);
    }

    @Override
    protected void loadData() {
        // The first load takes the same online or offline path as a refresh.
        loadBriefData();
    }

    @Override
    protected void setListeners() {
        refreshButton.setOnClickListener(this);
    }

    /**
     * 日简报模块布局UI对应的视图持有者
     */
    private class ModuleViewHolder {
        /**
         * tvRentingEquipment, tvAddEquipment, tvUserNumber and rateProgress are filled only by
         * bindSummaryItem, and tvTitleCount only by bindReturnItem.
         */
        TextView tvTitle, tvTotal, tvEquipmentTotal, tvStartTime, tvRentingEquipment, tvAddEquipment,
                tvUserNumber, tvTitleCount, tvNoData;
        RoundProgress rateProgress;
        ListView moduleListView;
        LinearLayout partContainer, leftPart, summaryLayout, moduleListContainer;
    }

}
