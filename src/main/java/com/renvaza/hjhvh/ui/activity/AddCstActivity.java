/*
 * Collects a new rental customer's details and posts them to the customer-add endpoint. submit
 * reads six inputs in screen order and stops at the first empty one with a matching toast, so no
 * request goes out until every field has text. The values, the current user id from prefs and
 * fixed defaults for the keys the form lacks are packed into one JSON string under "param". The
 * response is parsed by BaseResultParser and handed to submitCallback. Callers launch the activity
 * for a result through start.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.PrefsStore;
import app.network.HttpMethod;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;
import com.renvaza.hjhvh.parser.BaseResultParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

import java.util.HashMap;

public class AddCstActivity extends BaseActivity {

    private AutoCompleteTextView nameInput, phoneInput, placeInput, companyInput, mailInput, useAddressInput;

    private SimpleToolbar toolbar;

    /**
     * Created in bindViews. submit reads user_id from it and falls back to 0 when none is stored.
     */
    private PrefsStore prefs;

    Context context = this;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddCstActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Built once with a reference to this activity and reused for every submit.
     */
    private RequestCallback<BaseResult> submitCallback = new AddCstSubmitCallback(this);

    private void submit() {
        Editable editName = nameInput.getText();
        // Only emptiness is checked, so a field holding just spaces passes. For example, a filled
        // name with an empty phone shows the add_cst_phone message and sends nothing.
        if (null == editName || editName.length() == 0) {
            FileUtils.showMessage(context, getString(R.string.add_cst_name));
            return ;
        }
        String name = editName.toString();

        Editable editPhone = phoneInput.getText();
        if (null == editPhone || editPhone.length() == 0) {
            FileUtils.showMessage(context, getString(R.string.add_cst_phone));
            return ;
        }
        String phone = editPhone.toString();

        Editable editPlace = placeInput.getText();
        if (null == editPlace || editPlace.length() == 0) {
            FileUtils.showMessage(context, getString(R.string.add_cst_place));
            return ;
        }
        String place = editPlace.toString();

        Editable editCompany = companyInput.getText();
        if (null == editCompany || editCompany.length() == 0) {
            FileUtils.showMessage(context, getString(R.string.add_cst_cname));
            return ;
        }
        String cname = editCompany.toString();

        Editable editMail = mailInput.getText();
        if (null == editMail || editMail.length() == 0) {
            FileUtils.showMessage(context, getString(R.string.add_cst_mail));
            return ;
        }
        String mail = editMail.toString();

        Editable editUseAddress = useAddressInput.getText();
        if (null == editUseAddress || editUseAddress.length() == 0) {
            FileUtils.showMessage(context, getString(R.string.add_cst_use_address));
            return ;
        }
        String useAddress = editUseAddress.toString();

        VolleyRequest request = new VolleyRequest();
        request.context = this;
        request.requestUrl = R.string.url_rent_cst_add;

        HashMap<String, Object> param = new HashMap<>();
        param.put("rentSpId", prefs.getInt("user_id", 0));
        param.put("rentCstName", name);
        param.put("rentCstCell", phone);
        // Keys with no input on this form are sent as empty strings or 0. The address key is
        // filled from the place field.
        param.put("rentCstCard", "");
        param.put("rentCstType", 0);
        param.put("weChat", "");
        param.put("company", cname);
        param.put("title", "");
        param.put("address", place);
        param.put("telNum", "");
        param.put("email", mail);
        param.put("detail", "");

        request.requestData = new HashMap<String, Object>();
        // The request carries a single entry, param, which holds the whole map serialised by
        // fastjson.
        request.requestData.put("param", JSON.toJSONString(param));
        request.parser = new BaseResultParser();

        // Posts with both display flags set to true.
        doRequest(request, submitCallback, true, true, HttpMethod.post);
    }

    @Override
    protected void handleClick(View v) {
        final int id = v.getId();
        if (id == R.id.txt_left_title) {
            finish();
        } else if (id == R.id.txt_right_title) {
            submit();
        }
    }

    @Override
    protected void initData() {
        nameInput = findViewById(R.id.name);
        phoneInput = findViewById(R.id.phone);
        placeInput = findViewById(R.id.place);
        companyInput = findViewById(R.id.cname);
        mailInput = findViewById(R.id.mail);
        useAddressInput = findViewById(R.id.use_address);

        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.add_cst));
        toolbar.setRightTitleText(getString(R.string.submit));
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_add_cst);
        // prefs must be set here before submit can run, because submit reads user_id from it.
        prefs = new PrefsStore(context);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        toolbar.setRightTitleClickListener(this);
        toolbar.setLeftTitleClickListener(this);
    }
}
