/*
 * Handles the server's answer to a subscription request from MqttManager.subscribe, carrying the
 * prefix, topic and listener given there. Only a body with result 1 leads to a broker
 * subscription; a missing body, any other result or a network failure is only logged.
 */
package com.renvaza.hjhvh.notification.mqtt;

import com.renvaza.hjhvh.notification.manager.ResultBean;
import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubscribeCallback implements Callback<ResultBean> {
    final MqttManager manager;
    final String prefix;
    final String topic;
    final TopicMessageListener listener;

    SubscribeCallback(MqttManager manager,
                      String prefix,
                      String topic,
                      TopicMessageListener listener) {
        this.manager = manager;
        this.prefix = prefix;
        this.topic = topic;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResultBean> call, Throwable t) {
        this.manager.log("网络异常！");
    }

    @Override
    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
        ResultBean bean = response.body();
        if (bean == null) {
            this.manager.log("订阅失败！");
            return;
        }
        if (bean.getResult() == 1) {
            // The listener is stored before the broker subscribe, so a message that arrives right
            // after subscribing already finds it. With prefix "p/" and topic "7", both the key and
            // the broker topic are "p/7".
            this.manager.topicListeners.put(this.prefix + this.topic, this.listener);
            this.manager.log("订阅成功！");
            this.manager.subscribeTopic(this.prefix + this.topic);
        } else {
            this.manager.log("订阅失败！");
        }
    }
}
