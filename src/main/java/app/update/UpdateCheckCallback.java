/*
 * Receives the result of the version-check request sent by UpdateManager.checkVersion. A
 * successful, non-null result with a positive return value opens the update dialog; any other
 * outcome calls setRefreshing(true) on the host. The host's onVersionChecked gets every
 * successful, non-null result, whether or not an update is offered.
 */
package app.update;

import app.ui.BaseActivity;

import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;

/**
 * 更新检查请求回调
 */
class UpdateCheckCallback implements BaseActivity.RequestCallback<CheckVersionInfo> {

    final UpdateManager manager;

    @Override
    /**
     * 检查更新执行后的回调
     *
     * @param versionInfo 版本信息
     * @param status       请求执行状态
     */
    public void onResult(CheckVersionInfo versionInfo, boolean status) {

        if (status && versionInfo != null) {

            if (versionInfo.getReturnValue() > 0) {
                // 弹出更新对话框
                manager.showUpdateDialog(versionInfo);
            } else {

                // 下拉刷新
                manager.host.setRefreshing(true);
            }

            manager.host.onVersionChecked(versionInfo);
        } else {
            // 下拉刷新
            manager.host.setRefreshing(true);
        }

    }

    UpdateCheckCallback(UpdateManager updateManager) {
        manager = updateManager;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }
}
