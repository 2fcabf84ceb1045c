/*
 * Drives a vehicle filter drawer: four chip grids (type, condition, range, rent state) and a
 * customer spinner feed a live LocationSiftParameter, and submit sends it as a search request
 * through the Handler. initView must run first and refreshSiftData then fills the grids and
 * spinner; the methods that touch views assume both have run. The live parameter's lists hold the
 * same item objects the grids show, and a chip's selected flag is kept in step with list
 * membership. submit saves a copy, and onDrawerClosed rolls any later, unsubmitted taps back to
 * it.
 */
package com.renvaza.hjhvh.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import app.util.FileUtils;
import app.util.PrefsStore;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.adapter.LocationSiftAdapter;
import com.renvaza.hjhvh.bean.fast.LocationSiftCstItem;
import com.renvaza.hjhvh.bean.fast.LocationSiftInfo;
import com.renvaza.hjhvh.bean.fast.LocationSiftItem;
import com.renvaza.hjhvh.bean.fast.LocationSiftParameter;
import com.renvaza.hjhvh.parser.LocationMapPointListParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 车辆筛选
 */
public class RightDrawer implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	/** 请求网路 */
	public static final int REQUEST_NETWORK = 1;
	
	private Context mContext;
	
	private Handler mHandler;
	
	/**
	 * Live selection being edited; stays null until the first tap or submit, which is what lets
	 * clearLocationSiftParameter return early before then.
	 */
	private LocationSiftParameter mLocationSiftParameter;
	
	/**
	 * Last submitted selection. It starts as an empty parameter, so closing the drawer before any
	 * submit restores an empty selection.
	 */
	private LocationSiftParameter mOldLocationSiftParameter = new LocationSiftParameter();
	
	private LocationSiftAdapter mVchTypeAdapter;
	
	private LocationSiftAdapter mVchHighAdapter;
	
	private LocationSiftAdapter mVchPowerAdapter;
	
	private LocationSiftAdapter  mVchRentStateAdapter;
	
	private ArrayAdapter<LocationSiftCstItem> mCstAdapter;
	
	private ImageView mBtnClear;
	private ImageView mBtnOk;
	
	private GridView mGvVchType;
	
	private GridView mGvVchHigh;
	
	private GridView mGvVchPower;
	
	private GridView mGvVchRentState;
	
	private Spinner mSpCst;
	/**
	 * Last customer id read from the spinner, returned as is while the spinner is not yet bound.
	 */
	private int rentCstId=0;
	

	public RightDrawer(Context context, Handler handler) {
		this.mContext=context;
		this.mHandler=handler;
	}

	/**
	 * 重置筛选条件信息，不重新加载条件数据
	 */
	private void resetLocationSiftParameter(){
		// Taps since the last submit are undone: every chip is unflagged first, and the live
		// parameter becomes a copy of the saved one again.
		for(LocationSiftAdapter adapter:new LocationSiftAdapter[]{mVchTypeAdapter,mVchHighAdapter,mVchPowerAdapter,mVchRentStateAdapter}){
			for(int i=0;i<adapter.getCount();i++){
				((LocationSiftItem) adapter.getItem(i)).setSelected(false);
			}
		}
		mLocationSiftParameter=copyOf(mOldLocationSiftParameter);
		// Local variable, not the field; the saved id is matched against each spinner entry, and
		// if none matches the spinner is left where it is.
		int rentCstId=mOldLocationSiftParameter.getRentCstId();
		int count=mSpCst.getCount();
		for(int i=0;i<count;i++){
			LocationSiftCstItem cstItem=(LocationSiftCstItem) mSpCst.getItemAtPosition(i);
			if(cstItem!=null){
				if(cstItem.getRent_CST_ID()==rentCstId){
					mSpCst.setSelection(i);
					break;
				}
			}
		}
		
		// Re-flagging works because the saved lists hold the very item objects the adapters show,
		// so flags set here appear in the grids.
		List<LocationSiftItem> highItems=mOldLocationSiftParameter.getVehHighList();
		if(highItems!=null&&!highItems.isEmpty()){
			for(LocationSiftItem item:highItems){
				item.setSelected(true);
			}
			mVchHighAdapter.notifyDataSetChanged();
		}
		
		List<LocationSiftItem> powerItems=mOldLocationSiftParameter.getVehPowerList();
		if(powerItems!=null&&!powerItems.isEmpty()){
			for(LocationSiftItem item:powerItems){
				item.setSelected(true);
			}
			mVchPowerAdapter.notifyDataSetChanged();
		}
		
		List<LocationSiftItem> typeItems=mOldLocationSiftParameter.getVehTypeList();
		if(typeItems!=null&&!typeItems.isEmpty()){
			for(LocationSiftItem item:typeItems){
				item.setSelected(true);
			}
			mVchTypeAdapter.notifyDataSetChanged();
		}
		
		// Only one rent-state chip is flagged: the first whose value equals the saved state, e.g.
		// saved state 1 flags index 1 of the 0, 1, -1 row.
		int rentState=mOldLocationSiftParameter.getRentState();
		int rentStateCount=mVchRentStateAdapter.getCount();
		for(int i=0;i<rentStateCount;i++){
			LocationSiftItem item=(LocationSiftItem) mVchRentStateAdapter.getItem(i);
			if(item.getRentState()==rentState){
				item.setSelected(true);
				break;
			}
		}
		// Called even when no chip matches, because the first loop unflagged every chip and the
		// grid must redraw.
		mVchRentStateAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * 清空筛选条件信息
	 */
	public void clearLocationSiftParameter(){
		if(mLocationSiftParameter==null){
			return;
		}
		// Position 0 is the "全部" entry with id 0 inserted by refreshSiftData.
		mSpCst.setSelection(0);
		//处理车辆类型
		List<LocationSiftItem> typeItems=mLocationSiftParameter.getVehTypeList();
		if(FileUtils.isNotEmpty(typeItems)){
			for(LocationSiftItem item:typeItems){
				item.setSelected(false);
			}
			mVchTypeAdapter.notifyDataSetChanged();
			// The chips are unflagged before the list is emptied, since afterwards there would be
			// no reference left to reach them.
			typeItems.clear();
		}
		//处理车况
		List<LocationSiftItem> highItems=mLocationSiftParameter.getVehHighList();
		if(FileUtils.isNotEmpty(highItems)){
			for(LocationSiftItem item:highItems){
				item.setSelected(false);
			}
			mVchHighAdapter.notifyDataSetChanged();
			highItems.clear();
		}
		//处理续航能力
		List<LocationSiftItem> powerItems=mLocationSiftParameter.getVehPowerList();
		if(FileUtils.isNotEmpty(powerItems)){
			for(LocationSiftItem item:powerItems){
				item.setSelected(false);
			}
			mVchPowerAdapter.notifyDataSetChanged();
			powerItems.clear();
		}
		//处理租借状态
		int rentState=mLocationSiftParameter.getRentState();
		int count=mVchRentStateAdapter.getCount();
		for(int i=0;i<count;i++){
			LocationSiftItem item=(LocationSiftItem) mVchRentStateAdapter.getItem(i);
			if(item.getRentState()==rentState){
				item.setSelected(false);
				break;
			}
		}
		mVchRentStateAdapter.notifyDataSetChanged();
		
		// The rent-state chip is unflagged, the state is stored as -1 and the customer id as 0,
		// matching the "全部" entry.
		rentState=-1;
		mLocationSiftParameter.setRentState(rentState);
		mLocationSiftParameter.setRentCstId(0);
		
	}
	
	/**
	 * 获取筛选条件
	 * @return
	 */
	public LocationSiftParameter getLocationSiftParameter() {
		 /** 在使用的时候才设CST_id、用户id等*/
		 if(mLocationSiftParameter!=null){
	        	// These fields are filled on every read, so the returned object, not a snapshot,
	        	// carries them; submit copies it right after.
	        	mLocationSiftParameter.setRentCstId(getRentCstId());
				mLocationSiftParameter.setUserId(new PrefsStore(mContext).getInt("user_id", 0));
				mLocationSiftParameter.setOem("");
				mLocationSiftParameter.setRemoteIDOrVin("");
			}
		return mLocationSiftParameter;
	}
	
	/**
	 * 获取cstId
	 * @return
	 */
	public int getRentCstId() {
		if(mSpCst!=null){
			 // Caches the spinner's value in the field so later calls still have it.
			 rentCstId = ((LocationSiftCstItem)mSpCst.getSelectedItem()).getRent_CST_ID();
		}
		return rentCstId;
	}
	
	public void initView(View view) {
		//初始化清按钮的部分
		mBtnClear=view.findViewById(R.id.clear);
		mBtnClear.setOnClickListener(this);
		mBtnOk=view.findViewById(R.id.ok);
		mBtnOk.setOnClickListener(this);
		mGvVchType = view.findViewById(R.id.right_drawer_vch_type);
		mGvVchHigh = view.findViewById(R.id.right_drawer_vch_high);
		mGvVchPower = view.findViewById(R.id.right_drawer_vch_power);
		mGvVchRentState = view.findViewById(R.id.right_drawer_vch_state);
		mSpCst = view.findViewById(R.id.right_drawer_cst);
		
		// Adapters start with no items; refreshSiftData supplies them.
		mVchTypeAdapter=new LocationSiftAdapter(mContext,null);
		mGvVchType.setAdapter(mVchTypeAdapter);
		mGvVchType.setOnItemClickListener(this);
		
		mVchHighAdapter=new LocationSiftAdapter(mContext, null);
		mGvVchHigh.setAdapter(mVchHighAdapter);
		mGvVchHigh.setOnItemClickListener(this);
		
		mVchPowerAdapter=new LocationSiftAdapter(mContext, null);
		mGvVchPower.setAdapter(mVchPowerAdapter);
		mGvVchPower.setOnItemClickListener(this);
		
		mVchRentStateAdapter=new LocationSiftAdapter(mContext,null);
		mGvVchRentState.setAdapter(mVchRentStateAdapter);
		mGvVchRentState.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the two buttons registered in initView reach here.
		switch (v.getId()) {
		case R.id.clear:
			clearLocationSiftParameter();
			break;
		case R.id.ok:
			submit();
			break;
		}
	}
	
	/**
	 * 当侧边栏关闭时
	 */
	public void onDrawerClosed(){
		//还原筛选条件
		if(mOldLocationSiftParameter!=null){
			resetLocationSiftParameter();
		}
	}
	
	/**
	 * 列表选中事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Created on the first tap, which is what later enables clear.
		if(mLocationSiftParameter==null){
			mLocationSiftParameter=new LocationSiftParameter();
		}
		if(parent==mGvVchRentState){
			// Rent state is single-choice: the tapped chip is flagged and every other one cleared,
			// e.g. tapping position 1 leaves only index 1 flagged and stores its state.
			LocationSiftAdapter scAdapter  = (LocationSiftAdapter) parent.getAdapter();
			LocationSiftItem scItem=null;
			int count=scAdapter.getCount();
			for(int i=0;i<count;i++){
				LocationSiftItem item=(LocationSiftItem) scAdapter.getItem(i);
				if(i==position){
					item.setSelected(true);
					scItem=item;
				}else{
					item.setSelected(false);
				}
			}
			scAdapter.notifyDataSetChanged();
			mLocationSiftParameter.setRentState(scItem.getRentState());
		}else{
			// The other three grids are multi-choice: each tap flips the chip's flag and adds or
			// removes the same item from the matching list, matched by equals, so a second tap on
			// a chip undoes the first.
			LocationSiftItem scItem = (LocationSiftItem) parent.getItemAtPosition(position);
			scItem.setSelected(!scItem.isSelected());
			LocationSiftAdapter gvAdapter=(LocationSiftAdapter) parent.getAdapter();
			gvAdapter.notifyDataSetChanged();
			List<LocationSiftItem> gvItems=null;
			if(parent==mGvVchType){
				gvItems =mLocationSiftParameter.getVehTypeList();
				// The list is created on the first tap in that grid, holding just this item.
				if (gvItems==null) {
					gvItems=new ArrayList<>();
					gvItems.add(scItem);
					mLocationSiftParameter.setVehTypeList(gvItems);
				}else{
					if(gvItems.contains(scItem)){
						gvItems.remove(scItem);
					}else{
						gvItems.add(scItem);
					}
				}
			}else if(parent==mGvVchHigh){
				gvItems =mLocationSiftParameter.getVehHighList();
				if (gvItems==null) {
					gvItems=new ArrayList<>();
					gvItems.add(scItem);
					mLocationSiftParameter.setVehHighList(gvItems);
				}else{
					if(gvItems.contains(scItem)){
						gvItems.remove(scItem);
					}else{
						gvItems.add(scItem);
					}
				}
			}else if(parent==mGvVchPower){
				gvItems =mLocationSiftParameter.getVehPowerList();
				if (gvItems==null) {
					gvItems=new ArrayList<>();
					gvItems.add(scItem);
					mLocationSiftParameter.setVehPowerList(gvItems);
				}else{
					if(gvItems.contains(scItem)){
						gvItems.remove(scItem);
					}else{
						gvItems.add(scItem);
					}
				}
			}
		}
	}
	
	
	/**
	 * 当筛选数据获取成功时
	 * @param locationSiftInfo
	 */
	public void refreshSiftData(LocationSiftInfo locationSiftInfo) {
		if(locationSiftInfo==null){
			return;
		}
		// Clearing first unflags the old items and empties the lists before the adapters switch to
		// the new items, so no stale selection survives.
		clearLocationSiftParameter();
		mVchTypeAdapter.setItems(locationSiftInfo.getVehTypeList());
		mVchTypeAdapter.notifyDataSetChanged();
		mVchHighAdapter.setItems(locationSiftInfo.getHighList());
		mVchHighAdapter.notifyDataSetChanged();
		mVchPowerAdapter.setItems(locationSiftInfo.getPowerList());
		mVchPowerAdapter.notifyDataSetChanged();
		List<LocationSiftItem> rentStates=new ArrayList<>();
		rentStates.add(new LocationSiftItem(0));
		rentStates.add(new LocationSiftItem(1));
		rentStates.add(new LocationSiftItem(-1));
		// The rent-state adapter is replaced rather than refilled; the GridView keeps the click
		// listener set in initView.
		mVchRentStateAdapter=new LocationSiftAdapter(mContext,rentStates);
		mGvVchRentState.setAdapter(mVchRentStateAdapter);
		List<LocationSiftCstItem> rentCsts=locationSiftInfo.getRentCstList();
		// Inserted at the front of the server's list, so position 0 always means every customer
		// with id 0.
		rentCsts.add(0, new LocationSiftCstItem("全部", 0));
		mCstAdapter=new ArrayAdapter<LocationSiftCstItem>(mContext, android.R.layout.simple_spinner_dropdown_item,rentCsts);
		mSpCst.setAdapter(mCstAdapter);
	}

	/**
	 * A copy with lists of its own, holding the same items as the grids.
	 */
	private static LocationSiftParameter copyOf(LocationSiftParameter parameter){
		// Rent state, customer id and user id are copied; the fields getLocationSiftParameter
		// fills are not, and they are set again on each submit.
		LocationSiftParameter copy=new LocationSiftParameter();
		copy.setRentState(parameter.getRentState());
		copy.setRentCstId(parameter.getRentCstId());
		copy.setUserId(parameter.getUserId());
		copy.getVehTypeList().addAll(parameter.getVehTypeList());
		copy.getVehHighList().addAll(parameter.getVehHighList());
		copy.getVehPowerList().addAll(parameter.getVehPowerList());
		return copy;
	}

	/**
	 * 提交筛选条件
	 */
	public void submit() {
		// With no item tapped yet, the spinner's customer alone is sent.
		if(mLocationSiftParameter==null){
			mLocationSiftParameter=new LocationSiftParameter();
		}
		if(mContext!=null){
			// A copy is saved, so that onDrawerClosed can restore this selection whatever is tapped
			// after it.
			LocationSiftParameter parameter=getLocationSiftParameter();
			mOldLocationSiftParameter=copyOf(parameter);
			//将筛选条件封装为json
			String siftJson=FileUtils.encodeParam(JSON.toJSONString(parameter));
			VolleyRequest task = new VolleyRequest();
			task.context=mContext;
			task.requestUrl=R.string.url_map_search;
			task.parser=new LocationMapPointListParser();
			HashMap<String,Object> params=new HashMap<String,Object>();
			params.put("param", siftJson);
			task.requestData=params;
			// The request is not run here; it goes to the handler as a message with what set to
			// REQUEST_NETWORK and the VolleyRequest as obj, for the handler's owner to execute.
			Message msg = mHandler.obtainMessage();
			msg.obj = task;
			msg.what = REQUEST_NETWORK;
			mHandler.sendMessage(msg);
		}
	}



}
