/*
 * Checks under Robolectric that the splash screen opens login when no sign-in is stored and the
 * dashboard once one is, and that the dashboard grid then holds eight entries. Preferences are set
 * before each splash launch because the splash reads them at startup.
 */
package com.valtaza.st_thomas_cbse_student

import androidx.recyclerview.widget.RecyclerView
import com.valtaza.st_thomas_cbse_student.ui.activity.SplashscreenActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.login.LoginActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Returns the class name of the activity the splash screen started, and asserts that the
     * splash screen finished itself.
     */
    private fun launchSplash(): String {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun splashOpensLoginWhenNobodyIsSignedInAndTheDashboardOtherwise() {
        TestSupport.useStub()
        TestSupport.emptyPreferences()
        assertEquals(LoginActivity::class.java.name, launchSplash())

        TestSupport.signedIn()
        assertEquals(MainActivity::class.java.name, launchSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs queued main-looper work so the grid's adapter is filled before its items are
        // counted.
        TestSupport.idle()
        val grid = main.findViewById<RecyclerView>(R.id.homegrid)
        assertEquals(8, grid.adapter!!.itemCount)
    }
}
