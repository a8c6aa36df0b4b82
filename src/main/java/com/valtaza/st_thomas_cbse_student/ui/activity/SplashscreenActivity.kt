/*
 * Routing screen with no layout of its own. It reads the stored login flag and starts either the
 * main activity or the login activity, then finishes.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.login.LoginActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.main.MainActivity
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants

/**
 * Launcher: opens the main screen when a login is stored, the login screen otherwise, then
 * finishes.
 */
class SplashscreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loggedIn = AppPreferenceValue.getInstance(this)!!.getDataFromPreferenceBool(Constants.LOGIN_STATUS)
        val next = if (loggedIn) MainActivity::class.java else LoginActivity::class.java
        // Finishing right after starting the next screen removes this screen from the back stack.
        // Back from the next screen therefore never returns to this router.
        startActivity(Intent(this, next))
        finish()
    }
}
