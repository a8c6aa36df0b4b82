/*
 * Robolectric tests of MainActivity for a stored user with id 42 and name Anna Thomas. They cover
 * the drawer header and menu icon, dashboard tiles that navigate to web pages with the id in the
 * URL, and the web view client's loader and link handling. They also cover the syllabus and
 * profile drawer entries, logout through a confirmation dialog, the icon's back-arrow role, the
 * exit dialog, and the no-network message. Each helper that acts on the UI idles afterwards, so
 * navigation and dialogs settle before assertions run.
 */
package com.valtaza.st_thomas_cbse_student

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.valtaza.st_thomas_cbse_student.ui.activity.SplashscreenActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.login.LoginActivity
import com.valtaza.st_thomas_cbse_student.ui.activity.main.MainActivity
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var activity: MainActivity
    private val navController get() = activity.findNavController(R.id.myNavHostFragment)
    private val destination get() = navController.currentDestination!!.id
    private val menuIcon get() = activity.findViewById<ImageView>(R.id.icImgMenu)
    private val webView get() = activity.findViewById<WebView>(R.id.webview)

    @Before
    fun openMainScreen() {
        // The user is stored before the activity is built, because the header and page URLs are
        // expected to show that stored id and name.
        TestSupport.signedIn(id = "42", name = "Anna Thomas")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idle()
    }

    private fun clickTile(position: Int) {
        val grid = activity.findViewById<RecyclerView>(R.id.homegrid)
        // A view holder exists only for rows that have been laid out, so the tile must be on
        // screen after setup. The !! turns a missing row into an immediate failure.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestSupport.idle()
    }

    private fun openFromDrawer(id: Int) {
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
        TestSupport.idle()
    }

    private fun answerLatestDialog(which: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(which).performClick()
        TestSupport.idle()
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text. Subclasses such
     * as Button also match.
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun drawerHeaderShowsTheUserAndTheMenuIconOpensTheDrawer() {
        assertEquals("Anna Thomas", activity.findViewById<TextView>(R.id.txtv_user_name).text.toString())
        menuIcon.performClick()
        // Opening the drawer is animated, so frames are pumped before isOpen is checked.
        TestSupport.pumpFrames(activity)
        assertTrue(activity.findViewById<DrawerLayout>(R.id.drawerlayout).isOpen)
    }

    @Test
    fun dashboardTilesOpenTheirPagesForTheStoredUser() {
        // Each entry holds a tile index, its destination, and a URL suffix paired with a title
        // resource. Positions 0, 1 and 5 map to subjects, homework and attendance, and each URL
        // carries id=42.
        val expected = listOf(
            Triple(0, R.id.webViewFragment, "subjects.php?id=42" to R.string.subjects),
            Triple(1, R.id.homeworkFragment, "homeworks.php?id=42" to R.string.home_works),
            Triple(5, R.id.attendanceFragment, "attendance.php?id=42" to R.string.attendance)
        )
        for ((tile, page, urlAndTitle) in expected) {
            clickTile(tile)
            assertEquals(page, destination)
            // The navigation arguments hold both the full URL and the title string, and the web
            // view must have loaded that same URL.
            val arguments = navController.currentBackStackEntry!!.arguments!!
            assertEquals(Constants.BaseUrl + urlAndTitle.first, arguments.getString("url"))
            assertEquals(activity.getString(urlAndTitle.second), arguments.getString("destination"))
            assertEquals(Constants.BaseUrl + urlAndTitle.first, shadowOf(webView).lastLoadedUrl)
            // Back must return to the dashboard, so each following tile is clicked from the grid.
            activity.onBackPressed()
            TestSupport.idle()
            assertEquals(R.id.dashBoardFragment, destination)
        }
    }

    @Test
    fun webPageShowsTheLoaderWhileLoadingAndKeepsLinksInside() {
        clickTile(0)
        val loader = activity.findViewById<View>(R.id.loader1)
        val client = shadowOf(webView).webViewClient
        // Drives the client's callbacks directly: onPageStarted must show loader1 and
        // onPageFinished must hide it.
        client.onPageStarted(webView, Constants.BaseUrl + "subjects.php?id=42", null)
        assertEquals(View.VISIBLE, loader.visibility)
        client.onPageFinished(webView, Constants.BaseUrl + "subjects.php?id=42")
        assertEquals(View.GONE, loader.visibility)

        val link = Constants.BaseUrl + "subject.php?id=7"
        // A minimal main-frame request for a link on the same site. The client is expected to load
        // it in this web view, so lastLoadedUrl becomes the link.
        client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun drawerSyllabusLoadsTheUsersSyllabus() {
        openFromDrawer(R.id.syllabusFragment)
        assertEquals(R.id.syllabusFragment, destination)
        assertEquals(Constants.BaseUrl + "syllabus.php?id=42", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun profileShowsLogoutWhoseYesClearsTheUserAndEndsOnLogin() {
        val logout = activity.findViewById<View>(R.id.imglogout)
        // The logout image stays hidden until the profile page is shown.
        assertEquals(View.GONE, logout.visibility)
        openFromDrawer(R.id.profileFragment)
        assertEquals(Constants.BaseUrl + "profile.php?id=42", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, logout.visibility)

        logout.performClick()
        // The negative answer keeps the activity open. The positive answer below finishes it,
        // removes the stored user id and starts the splash screen.
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)

        logout.performClick()
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        assertFalse(AppPreferenceValue.getInstance(activity)!!.existing(Constants.USER_ID))
        assertEquals(SplashscreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A fresh splash screen then routes to login, which shows the login flag also reads false
        // after logout.
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun offTheDashboardTheIconGoesBackAndBackOnTheDashboardAsksBeforeLeaving() {
        // createdFromResId names the resource the icon's drawable was made from: the menu icon on
        // the dashboard, the back arrow elsewhere.
        assertEquals(R.mipmap.ic_menu, shadowOf(menuIcon.drawable).createdFromResId)
        openFromDrawer(R.id.syllabusFragment)
        assertEquals(R.drawable.ic_arrow_back, shadowOf(menuIcon.drawable).createdFromResId)
        // Off the dashboard, a click on the icon navigates back instead of opening the drawer.
        menuIcon.performClick()
        TestSupport.idle()
        assertEquals(R.id.dashBoardFragment, destination)
        assertEquals(R.mipmap.ic_menu, shadowOf(menuIcon.drawable).createdFromResId)

        // On the dashboard, back first asks for confirmation: the negative answer stays and the
        // positive answer finishes.
        activity.onBackPressed()
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lostNetworkShowsTheNoNetworkSnackbar() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val callbacks = shadowOf(connectivity).networkCallbacks
        assertTrue(callbacks.isNotEmpty())
        // Calls onLost on every registered network callback, as the system would when the network
        // drops. A view showing no_network_message is then expected somewhere in the decor view.
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        TestSupport.idle()
        assertNotNull(activity.window.decorView)
        assertTrue(findText(activity.window.decorView, activity.getString(R.string.no_network_message)))
    }
}
