/*
 * Creates a new Gson-parsing Retrofit client on every call, and relative request paths resolve
 * under its fixed base URL.
 */
package com.BraroVel.littleropo.model;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl("http://api.example/app/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
