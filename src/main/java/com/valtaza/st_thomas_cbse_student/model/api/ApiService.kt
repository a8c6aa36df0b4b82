/*
 * Retrofit interface whose login POSTs a Gson JSON body to login.php under the base URL and
 * returns an unexecuted Call.
 */
package com.valtaza.st_thomas_cbse_student.model.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The school API under Constants.BaseUrl.
 */
interface ApiService {
    @POST("login.php")
    fun login(@Body body: JsonObject): Call<LoginResponceModel>
}
