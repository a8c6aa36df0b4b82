/*
 * Login screen driven by LoginViewModel. Each edit of either field sends both texts to
 * loginDataChanged, and the form state that comes back enables the button and sets the field
 * errors. A click calls login, and progressStatus shows or hides the spinner. loginResult then
 * either shows a toast with an error resource or stores the login flag and replaces this screen
 * with MainActivity.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.valtaza.st_thomas_cbse_student.databinding.ActivityLoginBinding
import com.valtaza.st_thomas_cbse_student.ui.activity.main.MainActivity
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Application
import com.valtaza.st_thomas_cbse_student.utils.Constants

/**
 * Login screen: checks the form as it is typed and signs in through LoginViewModel.
 */
class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // LoginViewModel.login reads its preferences through this shared context.
        Application.context = applicationContext
        // ViewModelProvider keeps the model across configuration changes. The observers below
        // therefore reattach to the same LiveData after a rotation.
        loginViewModel = ViewModelProvider(this, LoginViewModelFactory())[LoginViewModel::class.java]

        loginViewModel.loginFormState.observe(this) { state ->
            binding.login.isEnabled = state.isDataValid
            binding.username.error = state.usernameError?.let { getString(it) }
            binding.password.error = state.passwordError?.let { getString(it) }
        }
        loginViewModel.progressStatus.observe(this) { showing ->
            binding.loading.visibility = if (showing) View.VISIBLE else View.GONE
        }
        // Every result hides the spinner first. A result may carry an error, a success, or both,
        // and only a success saves the flag that SplashscreenActivity reads on the next launch.
        loginViewModel.loginResult.observe(this) { result ->
            binding.loading.visibility = View.GONE
            result.error?.let { Toast.makeText(applicationContext, it, Toast.LENGTH_SHORT).show() }
            if (result.success != null) {
                AppPreferenceValue.getInstance(this)!!.saveDataToPreferenceBool(Constants.LOGIN_STATUS, true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        // Both watchers call the same method, so each check sees both fields. For example, fixing
        // the username also re-runs the password rule.
        binding.username.doAfterTextChanged { formChanged() }
        binding.password.doAfterTextChanged { formChanged() }
        binding.login.setOnClickListener {
            loginViewModel.login(binding.username.text.toString(), binding.password.text.toString())
        }
    }

    private fun formChanged() {
        loginViewModel.loginDataChanged(binding.username.text.toString(), binding.password.text.toString())
    }
}
