/*
 * Edits vehicle binding details passed in as a VehicleBindInfo extra and posts them to the bind
 * endpoint. loadData copies each non-empty stored value into its input and selects the matching
 * spec in the spinner. submit validates the required fields, writes every input back into the same
 * vehicleInfo object and sends it as JSON under "param", and the response goes to submitCallback.
 * VIN, maker, type, spec and system type are required, while phone and SIM may be empty. loadData
 * fills views found in initData, so initData must run first.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;
import com.renvaza.hjhvh.bean.fast.VehicleBindInfo;
import com.renvaza.hjhvh.parser.BaseResultParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import java.util.HashMap;

public class BindVehicleActivity extends BaseActivity {

    private EditText vinInput, phoneInput, simInput, oemInput, typeInput, sysTypeInput;

    private Spinner specSpinner;

    private SimpleToolbar toolbar;

    Context context = this;

    private VehicleBindInfo vehicleInfo;

    /**
     * Starting from the fragment sends the result back to that fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int requestCode, String title, VehicleBindInfo bindInfo) {
        Intent intent = new Intent(fragment.getActivity(), BindVehicleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bind_info", bindInfo);

        fragment.startActivityForResult(intent, requestCode);
    }

    private RequestCallback<BaseResult> submitCallback = new BindVehicleCallback(this);

    private void submit() {
        // Without the bind_info extra there is nothing to update, so tapping submit does nothing.
        if (null == vehicleInfo) return ;

        Editable eVin = vinInput.getText();
        if (null == eVin || eVin.length() == 0) {
            Snackbar.make(vinInput, "请输入VIN码", Snackbar.LENGTH_SHORT).show();
            return ;
        }

        // Phone and SIM are not checked, so empty text is sent for them.
        Editable ePhone = phoneInput.getText();

        Editable eSim = simInput.getText();

        Editable eOem = oemInput.getText();
        if (null == eOem || eOem.length() == 0) {
            // Every Snackbar is anchored on vinInput, whichever field is missing.
            Snackbar.make(vinInput, "请输入厂家名称", Snackbar.LENGTH_SHORT).show();
            return ;
        }

        Editable eType = typeInput.getText();
        if (null == eType || eType.length() == 0) {
            Snackbar.make(vinInput, "请输入车型", Snackbar.LENGTH_SHORT).show();
            return ;
        }

        // The cast holds because initData builds the adapter from a string array.
        String eSpec = (String) specSpinner.getSelectedItem();
        if (null == eSpec || eSpec.length() == 0) {
            Snackbar.make(vinInput, "请选择规格", Snackbar.LENGTH_SHORT).show();
            return ;
        }

        Editable eSysType = sysTypeInput.getText();
        if (null == eSysType || eSysType.length() == 0) {
            Snackbar.make(vinInput, "请输入系统型号", Snackbar.LENGTH_SHORT).show();
            return ;
        }

        VolleyRequest request = new VolleyRequest();
        request.context = this;
        request.requestUrl = R.string.url_veh_bind;

        HashMap<String, Object> param = new HashMap<>();
        // The object from the intent is changed in place, so fields that have no input keep the
        // values it arrived with.
        vehicleInfo.setVin(eVin.toString());
        vehicleInfo.setCellNum(ePhone.toString());
        vehicleInfo.setSimNum(eSim.toString());
        vehicleInfo.setOem(eOem.toString());
        vehicleInfo.setVehType(eType.toString());
        vehicleInfo.setVehSysType(eSysType.toString());
        vehicleInfo.setVehSpec(eSpec);
        param.put("param", JSON.toJSONString(vehicleInfo));

        request.requestData = param;
        request.parser = new BaseResultParser();

        doRequest(request, submitCallback, true, true, HttpMethod.post);
    }

    @Override
    protected void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_left_title) {
            finish();
        } else if (id == R.id.txt_right_title) {
            submit();
        }
    }

    @Override
    protected void initData() {
        vinInput = findViewById(R.id.bind_info_vin);
        phoneInput = findViewById(R.id.bind_info_phone);
        simInput = findViewById(R.id.bind_info_sim);
        oemInput = findViewById(R.id.bind_info_oem);
        typeInput = findViewById(R.id.bind_info_type);
        specSpinner = findViewById(R.id.bind_info_spec);
        sysTypeInput = findViewById(R.id.bind_info_sys_type);

        // loadData matches against the same array, so spinner positions and array indexes line up.
        specSpinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.veh_high)));

        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setRightTitleText(getString(R.string.submit));
        String title = getIntent().getStringExtra("title");
        // Without a non-empty title extra, the toolbar keeps the title it already has.
        if (FileUtils.isNotEmpty(title)) toolbar.setMainTitle(title);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_bind_vehicle);

        // Read once after the layout is set. A missing extra leaves it null, and both loadData and
        // submit check for that.
        vehicleInfo = (VehicleBindInfo) getIntent().getSerializableExtra("bind_info");
    }

    @Override
    protected void loadData() {
        if (null == vehicleInfo) return ;

        if (!TextUtils.isEmpty(vehicleInfo.getVin())) vinInput.setText(vehicleInfo.getVin());

        if (!TextUtils.isEmpty(vehicleInfo.getCellNum())) phoneInput.setText(vehicleInfo.getCellNum());

        if (!TextUtils.isEmpty(vehicleInfo.getSimNum())) simInput.setText(vehicleInfo.getSimNum());

        if (!TextUtils.isEmpty(vehicleInfo.getOem())) oemInput.setText(vehicleInfo.getOem());

        if (!TextUtils.isEmpty(vehicleInfo.getVehType())) typeInput.setText(vehicleInfo.getVehType());

        // The first array entry contained in the stored spec wins. With entries A then AB and a
        // stored spec of AB, index 0 is selected, because AB contains A. If nothing matches, the
        // spinner keeps its default selection.
        if (!TextUtils.isEmpty(vehicleInfo.getVehSpec())) {
            String spec = vehicleInfo.getVehSpec();
            String[] array = getResources().getStringArray(R.array.veh_high);
            for (int i = 0; i < array.length; i++) {
                if (spec.contains(array[i])) {
                    specSpinner.setSelection(i);
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(vehicleInfo.getVehSysType())) sysTypeInput.setText(vehicleInfo.getVehSysType());
    }

    @Override
    protected void setListeners() {
        toolbar.setRightTitleClickListener(this);
        toolbar.setLeftTitleClickListener(this);
    }
}
