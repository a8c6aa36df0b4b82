/*
 * Builds the navigation requests that carry a page URL and a screen title from the dashboard to
 * its destination screens. Each private data class pairs one navigation action id with the two
 * strings and packs them into a Bundle under the keys "url" and "destination" whenever arguments
 * is read. The receiving fragment must read those same keys. Callers reach these classes only
 * through the companion factory functions, which return them as plain NavDirections, and the
 * private constructor keeps the outer class from being instantiated.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.dashboard

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valtaza.st_thomas_cbse_student.R

class DashBoardFragmentDirections private constructor() {
  /**
   * Unlike the other three actions, this one takes the URL before the title; the Bundle keys are
   * the same either way.
   */
  private data class ActionDashBoardFragmentToWebViewFragment(
    public val url: String,
    public val destination: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashBoardFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller that changes the returned Bundle does
        // not alter this object's values.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("destination", this.destination)
        return result
      }
  }

  private data class ActionDashBoardFragmentToNotificationsFragment(
    public val destination: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashBoardFragment_to_notificationsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionDashBoardFragmentToHomeworkFragment(
    public val destination: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashBoardFragment_to_homeworkFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionDashBoardFragmentToAttendanceFragment(
    public val destination: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashBoardFragment_to_attendanceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Because the results are data classes, two requests built from equal strings compare equal.
   */
  public companion object {
    public fun actionDashBoardFragmentToWebViewFragment(url: String, destination: String):
        NavDirections = ActionDashBoardFragmentToWebViewFragment(url, destination)

    public fun actionDashBoardFragmentToNotificationsFragment(destination: String, url: String):
        NavDirections = ActionDashBoardFragmentToNotificationsFragment(destination, url)

    public fun actionDashBoardFragmentToHomeworkFragment(destination: String, url: String):
        NavDirections = ActionDashBoardFragmentToHomeworkFragment(destination, url)

    public fun actionDashBoardFragmentToAttendanceFragment(destination: String, url: String):
        NavDirections = ActionDashBoardFragmentToAttendanceFragment(destination, url)
  }
}
