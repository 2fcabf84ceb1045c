/*
 * Retrofit interface with two GET endpoints resolved against the client's base URL. Each sends the
 * VIN as the vin query parameter and converts the response to a ResultBean. Each method returns an
 * unexecuted Call, which the caller must execute or enqueue.
 */
package com.renvaza.hjhvh.vehicle.api;

import com.renvaza.hjhvh.notification.manager.ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VehicleSubscriptionApi {

    @GET("subVin")
    Call<ResultBean> subscribe(@Query("vin") String vin);

    @GET("subCancelVin")
    Call<ResultBean> cancelSubscription(@Query("vin") String vin);

}
