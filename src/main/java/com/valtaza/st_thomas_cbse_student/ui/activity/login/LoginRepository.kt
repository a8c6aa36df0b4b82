/*
 * Thin layer between LoginViewModel and ApiService. It returns the login Call unexecuted, so the
 * caller decides whether to enqueue or execute it.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity.login

import com.google.gson.JsonObject
import com.valtaza.st_thomas_cbse_student.model.api.ApiService
import com.valtaza.st_thomas_cbse_student.model.api.LoginResponceModel
import retrofit2.Call

/**
 * Hands the login body to the school API.
 */
class LoginRepository(private val apiService: ApiService) {
    fun login(body: JsonObject): Call<LoginResponceModel> = apiService.login(body)
}
