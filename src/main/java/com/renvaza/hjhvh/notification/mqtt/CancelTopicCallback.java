/*
 * Receives the server's reply to cancelling a topic subscription and only logs it through
 * MqttManager; neither outcome changes any manager state.
 */
package com.renvaza.hjhvh.notification.mqtt;

import com.renvaza.hjhvh.notification.manager.ResultBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelTopicCallback implements Callback<ResultBean> {
    final MqttManager manager;

    CancelTopicCallback(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<ResultBean> call, Throwable t) {
        // A network failure is only logged. The broker unsubscribe in MqttManager.unsubscribe runs
        // regardless of this outcome.
        this.manager.log("网络异常");
    }

    @Override
    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
        ResultBean bean = response.body();
        // Retrofit gives a null body for a non-success HTTP reply, so such replies are ignored
        // without a log line.
        if (bean != null) {
            this.manager.log("subCancelTopic is " + bean.getResult());
        }
    }
}
