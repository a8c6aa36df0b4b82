/*
 * Holds the login screen's state and exposes it as three read-only LiveData streams: form
 * validity, login result and a progress flag. loginDataChanged checks the typed fields and posts a
 * LoginFormState. login builds a JSON body and sends it asynchronously through the repository.
 * When the reply is a success, it stores the first user's details in preferences before posting a
 * success result. In all other cases it posts an error string resource.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.valtaza.st_thomas_cbse_student.R
import com.valtaza.st_thomas_cbse_student.model.LoginResult
import com.valtaza.st_thomas_cbse_student.model.api.LoginResponceModel
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Application
import com.valtaza.st_thomas_cbse_student.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    /**
     * Written only by loginDataChanged, and each call replaces the whole state object.
     */
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    /**
     * Set by both Retrofit callbacks and by the catch block in login; each LoginResult carries
     * either success text or an error string resource.
     */
    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    /**
     * Set true when login starts, and set false on a network failure or a thrown exception.
     */
    val _progressStatus = MutableLiveData<Boolean>()
    val progressStatus: LiveData<Boolean> = _progressStatus

    fun login(username: String, password: String) {
        try {
            // Assigning value rather than posting requires login to be called on the main thread.
            _progressStatus.value = true
            val sharedPreferences = AppPreferenceValue.getInstance(Application.context)
            val loginJsonObject = JsonObject()
            loginJsonObject.addProperty("email", username)
            loginJsonObject.addProperty("password", password)
            loginJsonObject.addProperty("deviceType", Constants.DEVICE_TYPE)
            // deviceId is added only when the preference instance is non-null, so otherwise the
            // body has just email, password and deviceType.
            sharedPreferences?.let {
                loginJsonObject.addProperty("deviceId", sharedPreferences.getDataFromPreference(Constants.FCM_TOKEN))
            }
            loginRepository.login(loginJsonObject).enqueue(object : Callback<LoginResponceModel> {

                override fun onFailure(call: Call<LoginResponceModel>, t: Throwable) {
                    Log.v("DEBUG : ", t.message.toString())
                    _progressStatus.value = false
                    _loginResult.value = LoginResult(error = R.string.error_msg)
                }

                override fun onResponse(call: Call<LoginResponceModel>, response: Response<LoginResponceModel>) {
                    // A 2xx HTTP code alone is not enough: the body's status flag must also be
                    // true, and any other reply posts login_failed.
                    if (response.isSuccessful && response.body()!!.status) {
                        val data = response.body()!!
                        sharedPreferences?.let {
                            // Only the first entry of the user list is stored, under USER_ID, NAME
                            // and PROFILE_PIC.
                            sharedPreferences.saveDataToPreference(Constants.USER_ID, data.user[0].id)
                            sharedPreferences.saveDataToPreference(Constants.NAME, data.user[0].name)
                            sharedPreferences.saveDataToPreference(Constants.PROFILE_PIC, data.user[0].photo)
                        }
                        _loginResult.value = LoginResult(success = "Sucess")
                    } else {
                        _loginResult.value = LoginResult(error = R.string.login_failed)
                    }
                }
            })

        } catch (e: Exception) {
            // The catch only covers exceptions thrown while building or enqueuing the request; the
            // callbacks run later, outside this try.
            _progressStatus.value = false
            _loginResult.value = LoginResult(error = R.string.error_msg)

        }
    }

    /**
     * The checks run in order and report at most one error. For example, with username "" and
     * password "abc", only usernameError is set.
     */
    fun loginDataChanged(username: String, password: String) {
        if (username.isEmpty()) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        }  else if (!isPasswordValid(password)) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }


    // A password needs more than five characters
    private fun isPasswordValid(password: String): Boolean {
         // Example: "secret" has six characters and passes; "pass1" has five and fails.
         return password.length > 5
    }
}
