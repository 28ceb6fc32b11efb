/*
 * Retrofit endpoints for the app server: devurl.json with no parameters, and devdata.json with a
 * devid query.
 */
package com.BraroVel.littleropo.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestApi {

    @GET("devurl.json")
    Call<Mdevurl> getJSONDevurl();

    @GET("devdata.json")
    Call<JSONReq> getJSONDevdata(@Query("devid") String devid);
}
