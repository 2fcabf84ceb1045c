/*
 * Base activity that runs a fixed startup sequence, sends network requests and reports their
 * outcome to a RequestCallback, and tracks runtime permission requests. doRequest marks loading as
 * started, optionally shows the shared loading dialog and hands a ResponseHandler to
 * NetworkHelper; handleMessage then closes the dialog, marks loading finished and turns the
 * message code into a result or an error message. The destroyed flag set in onDestroy makes any
 * later reply a no-op. Permission requests are remembered per request code until
 * onRequestPermissionsResult clears them.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import app.network.HttpMethod;
import app.resources.Strings;
import app.util.AppState;
import app.util.DialogUtils;
import app.util.FileUtils;
import app.util.NetworkHelper;
import app.util.PrefsStore;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.renvaza.hjhvh_base.bean.BaseRequest;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 * 
 * 
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
	
//	是否摧毁
	private boolean destroyed = false;
	
//	上下文
    private Context hostContext = this;
    
//    应用全局变量
    private AppState appState = AppState.getInstance();
//	应用上下文 
    protected Context appContext;
//    进度条
    private LoadingDialog loadingDialog;

//	手机内存配置管理
    private PrefsStore helper;
    /**
     * Request code to the full permission array asked for; an entry blocks a second request with
     * the same code until the result clears it.
     */
    private SparseArray<String[]> pendingPermissions;

    /**
     * 请求成功回调
     * 
     * 
     * @param <T>
     *            结果类型
     */
    public interface RequestCallback<T> {

        /**
         * 请求返回结果时回调
         *
         * @param result 结果
         * @param status 请求状态 true :网络请求成功,false:网络请求失败
         */
        void onResult(T result, boolean status);

        /**
         * 请求状态改变时回调
         *
         * @param isCompleted 是否请求完成
         *                    true :加载完成 false :正在加载
         */
        void onLoadingChanged(boolean isCompleted);
    }

    /**
     * 网络访问结果分发,信息传递
     * 
     * 
     */
    public class ResponseHandler extends Handler {
        /**
         * Used for toasts and dialogs; error texts themselves come from the enclosing activity's
         * resources.
         */
        private Context context;

//        请求成功回调
        private RequestCallback callback;

//        封装请求信息
        private BaseRequest request;
        /**
         * Filled from the showLoading argument: a handler that opened the dialog is the one that
         * closes it.
         */
        private final boolean dismissLoading;
        private final boolean showError;

        public ResponseHandler(Context context, RequestCallback callback, BaseRequest request, boolean showLoading, boolean showError) {
            this.context = context;
            this.callback = callback;
            this.request = request;
            this.dismissLoading = showLoading;
            this.showError = showError;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // Replies arriving after onDestroy are dropped, so no callback runs and no dialog
            // opens on a dead activity.
            if (destroyed) return;
            if (dismissLoading) {
                dismissLoading();
            }
            // Reported before the result so callbacks see loading as finished when onResult runs.
            callback.onLoadingChanged(true);
            // Codes 0 and 18 fall through to onResult(null, false); 1 reports success; 3 and 4
            // only show a message; any other code ends after onLoadingChanged.
            switch (msg.what) {
                case 0:// 执行失败
                    Object strObj = msg.obj;
                    if (showError) {
                        if (strObj != null)
                            FileUtils.showToast(context, strObj.toString());
                    }
                    break;
                case 1:// 执行成功
                    callback.onResult(msg.obj, true);
                    // Return skips the failure callback at the end of the method.
                    return;
                case 4:// 执行异常
                    Object strObj1 = msg.obj;
                    if (showError) {
                        if (strObj1 != null) {
                            DialogUtils.showMessage(context, strObj1.toString());
                        }
                    }
                    return;
                case 3:// 超时
                    if (showError) {
                        DialogUtils.showMessage(context, getResources().getString(Strings.time_out));
                    }

                    // Like code 4, returns without calling onResult.
                    return;
                case 18:// 网络错误
                    if (showError) {
                        // Code 18 expects a VolleyError in msg.obj; the subtype picks the message,
                        // e.g. a TimeoutError shows the same text as code 3.
                        VolleyError volleyError = (VolleyError) msg.obj;
                        if (volleyError != null) {
                            String message;
                            if (volleyError instanceof TimeoutError) {
                                message = getResources().getString(Strings.time_out);
                            } else if (volleyError instanceof ServerError) {
                                message = getResources().getString(Strings.service_error);
                            } else if (volleyError instanceof NetworkError) {
                                message = getResources().getString(Strings.net_error);
                            } else if (volleyError instanceof ParseError) {
                                message = getResources().getString(Strings.parse_error);
                            } else {
                                message = volleyError.getMessage();
                            }
                            DialogUtils.showMessage(context, message);
                        }
                    }
                    break;
                default:
                    return;
            }
            // Reached only from codes 0 and 18.
            callback.onResult(null, false);
        }
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * 点击事件
     * 
     * @param v view
     */
    protected abstract void handleClick(View v);

    /**
     * 初始化数据
     */
    protected abstract void initData();

//    调用volley 请求网络
    public void sendRequest(final VolleyRequest request, final RequestCallback callback, final boolean showLoading, final HttpMethod method) {
        // Errors are always shown.
        doRequest(request, callback, showLoading, true, method);
    }

    /**
     * Returning true lets onRequestPermissionsResult forget the request code; a subclass returning
     * false keeps it pending.
     */
    public boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return true;
    }

    /**
     * Returns true when nothing needs asking (pre-M, no permissions, or all granted) and false
     * when a request was sent or one with this code is still pending.
     */
    public boolean requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (permissions == null || permissions.length == 0) {
            return true;
        }

        String[] deniedPermissions = findDeniedPermissions(permissions);
        // findDeniedPermissions returns null instead of an empty array, so both mean all granted.
        if (deniedPermissions == null || deniedPermissions.length == 0) {
            return true;
        }

        if (pendingPermissions == null) {
            pendingPermissions = new SparseArray<>();
        } else if (pendingPermissions.indexOfKey(requestCode) >= 0) {
            return false;
        }

        requestPermissions(deniedPermissions, requestCode);
        // Stores the caller's whole array, not only the denied subset sent to the system.
        pendingPermissions.put(requestCode, permissions);
        return false;
    }

//    调用volley 请求网络
    public void doRequest(final VolleyRequest request, final RequestCallback callback, final boolean showLoading, final boolean showError, final HttpMethod method) {
        // Loading is always reported as started first, so every path ends with a matching
        // onLoadingChanged(true).
        callback.onLoadingChanged(false);
        // When offline, no handler is made and the failure is reported directly below.
        if (NetworkHelper.isNetworkAvailable(hostContext)) {
            if (showLoading) {
                showLoading();
            }
            // Created on the calling thread, so its messages are handled on that thread's Looper.
            ResponseHandler responseHandler = new ResponseHandler(hostContext, callback, request, showLoading, showError);
            switch (method) {
                case post:
                    NetworkHelper.sendPostRequest(request, responseHandler);
                    break;
                case get:
                    NetworkHelper.sendGetRequest(request, responseHandler);
                    break;
                default:
                    break;
            }

        } else {
            // Same order as handleMessage: loading finished, then failure result, then the notice.
            callback.onLoadingChanged(true);
            callback.onResult(null, false);
            FileUtils.showToast(hostContext, getString(Strings.net_error));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate.
        FileUtils.addActivity(this);
        super.onCreate(savedInstanceState);

        // The store is created once per activity instance.
        if (this.helper == null)
            this.helper = new PrefsStore(hostContext);

        // init runs after super.onCreate and calls requestWindowFeature before bindViews, so a
        // subclass should set its content view in bindViews or later, not before.
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for request codes this class never sent are ignored.
        if (pendingPermissions == null || pendingPermissions.indexOfKey(requestCode) < 0) {
            return;
        }

        if (onPermissionResult(requestCode, permissions, grantResults)) {
            pendingPermissions.remove(requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so ResponseHandler drops any reply delivered from here on; the loading dialog
        // that reply would have closed is closed here.
        destroyed = true;
        dismissLoading();
        super.onDestroy();
    }

    private String[] findDeniedPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }

        // Pre-M was handled above; from M each permission is checked one by one.
        List<String> deniedPermits = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermits.add(permission);
            }
        }
        // Null, not an empty array, when everything is granted.
        if (deniedPermits.isEmpty()) {
            return null;
        }

        String[] deniedsArray = new String[deniedPermits.size()];
        deniedPermits.toArray(deniedsArray);
        return deniedsArray;
    }
    
//    页面初始化
    protected void init() {
//    	添加进度条
    	requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
//    	设置应用程序上下文
        appContext = getApplicationContext();
        
        // 绑定控件
        bindViews();
        // 初始化数据
        initData();
        // 设置监听事件
        setListeners();
        // 加载数据
        loadData();
    }

    /**
     * 绑定视图
     */
    protected abstract void bindViews();

    /**
     * 设置监听事件
     */
    protected abstract void setListeners();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 显示进度条
     */
    public void showLoading() {
        // One dialog is built and reused for every request from this activity.
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            builder.setMessage("加载中...");
            loadingDialog = builder.create();
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading() {
        // Safe to call when no dialog was ever shown, as onDestroy does.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
