package com.valtaza.st_thomas_cbse_student.ui.activity.login

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valtaza.st_thomas_cbse_student.model.api.ApiService
import com.valtaza.st_thomas_cbse_student.utils.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates LoginViewModel with a repository over a Retrofit client of Constants.BaseUrl.
 */
class LoginViewModelFactory : ViewModelProvider.Factory {
    /**
     * Returns a LoginViewModel whatever modelClass asks for, so this factory is only for
     * LoginViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a new client for each created ViewModel. The provider calls create only when the
        // activity's store has none, so a rotation keeps the same one.
        val apiService = Retrofit.Builder()
            .baseUrl(Constants.BaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            // LoginViewModel sets LiveData in the callbacks: deliver them on the main thread on
            // any VM, not only where Retrofit detects Android by itself.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
        return LoginViewModel(LoginRepository(apiService)) as T
    }
}
