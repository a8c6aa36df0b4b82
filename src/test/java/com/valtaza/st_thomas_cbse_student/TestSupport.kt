package com.valtaza.st_thomas_cbse_student

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SchoolApiStub
import java.time.Duration

object TestSupport {
    /** The stand-in school API, started once; Constants.BaseUrl points at it. */
    private val stubUrl: String by lazy { "http://127.0.0.1:${SchoolApiStub.start().address.port}/" }

    fun useStub() {
        System.setProperty("api.base.url", stubUrl)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleUntil(done: () -> Boolean) {
        // Gives up silently after 10 seconds, so callers must assert the condition themselves.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Sleeping lets background threads progress; idle then runs whatever they posted to
            // the main thread.
            Thread.sleep(10)
            idle()
        }
    }

    /** Lets drawer animations run: Robolectric advances them only while frames are drawn. */
    fun pumpFrames(activity: Activity) {
        // A 1×1 bitmap is enough because only the draw calls matter, not the pixels.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // 60 frames of 16 ms move the clock about 960 ms.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    /** The app's own preferences, emptied: the singleton outlives each test's Application. */
    fun emptyPreferences(): AppPreferenceValue =
        AppPreferenceValue.getInstance(RuntimeEnvironment.getApplication())!!.also { it.clear() }

    /** Stores what a successful login stores. */
    fun signedIn(id: String = "42", name: String = "Anna Thomas") {
        val preferences = emptyPreferences()
        preferences.saveDataToPreferenceBool(Constants.LOGIN_STATUS, true)
        preferences.saveDataToPreference(Constants.USER_ID, id)
        preferences.saveDataToPreference(Constants.NAME, name)
    }
}
