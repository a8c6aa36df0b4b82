/*
 * Robolectric tests of the login screen, run with TestSupport.useStub in place. They cover field
 * validation and button enabling, a successful sign-in that stores the user and opens the main
 * screen, a refused sign-in, and an unreachable server. Each test starts from emptied preferences.
 */
package com.valtaza.st_thomas_cbse_student

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.valtaza.st_thomas_cbse_student.ui.activity.login.LoginActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.main.MainActivity
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var activity: LoginActivity
    private lateinit var preferences: AppPreferenceValue
    private val username get() = activity.findViewById<EditText>(R.id.username)
    private val password get() = activity.findViewById<EditText>(R.id.password)
    private val login get() = activity.findViewById<Button>(R.id.login)

    @Before
    fun openLoginScreen() {
        // Preferences are cleared and the stub is chosen before the activity is built.
        // LoginActivity creates its view model, and with it the Retrofit client, during onCreate.
        preferences = TestSupport.emptyPreferences()
        TestSupport.useStub()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun signIn(email: String, secret: String) {
        username.setText(email)
        password.setText(secret)
        login.performClick()
    }

    @Test
    fun formErrorsShowOnTheFieldsAndOnlyAValidFormEnablesLogin() {
        // With the username still empty, setting a password is enough to run validation. The form
        // then reports the username error and keeps the button off.
        password.setText("abcdef")
        assertEquals(activity.getString(R.string.invalid_username), username.error)
        assertFalse(login.isEnabled)

        username.setText("anna@school.example")
        // A five-character password fails and a six-character one passes. The username error
        // clears once the username is valid, and the button turns on only when both fields pass.
        password.setText("abcde")
        assertEquals(activity.getString(R.string.invalid_password), password.error)
        assertNull(username.error)
        assertFalse(login.isEnabled)

        password.setText("abcdef")
        assertNull(password.error)
        assertTrue(login.isEnabled)
    }

    @Test
    fun signInStoresTheUserAndOpensTheMainScreen() {
        signIn("ben@school.example", "ben-pass22")
        // The login call answers asynchronously, so the test idles until the activity finishes
        // instead of asserting at once.
        TestSupport.idleUntil { activity.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("57", preferences.getDataFromPreference(Constants.USER_ID))
        assertEquals("Ben Mathew", preferences.getDataFromPreference(Constants.NAME))
        assertTrue(preferences.getDataFromPreferenceBool(Constants.LOGIN_STATUS))
    }

    @Test
    fun refusedSignInShowsLoginFailedAndStoresNothing() {
        signIn("ben@school.example", "wrong-pass")
        // A refused login ends with a toast and no finish, so the test waits for the toast.
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(preferences.existing(Constants.USER_ID))
        assertFalse(preferences.getDataFromPreferenceBool(Constants.LOGIN_STATUS))
    }

    @Test
    fun unreachableServerShowsTheErrorAndHidesTheProgress() {
        // Opens and immediately closes a server socket to get a local port with nothing listening,
        // so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("api.base.url", "http://127.0.0.1:$closedPort/")
        // Rebuilt so that the view model, and the Retrofit client its factory makes from
        // Constants.BaseUrl, are created after the property is set.
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signIn("ben@school.example", "ben-pass22")
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // A network failure shows error_msg rather than login_failed, and the spinner still ends
        // hidden.
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading).visibility)
        assertFalse(activity.isFinishing)
    }
}
