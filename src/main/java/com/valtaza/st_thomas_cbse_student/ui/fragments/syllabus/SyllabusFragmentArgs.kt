/*
 * Carries two required string navigation arguments, destination and url, to and from a Bundle
 * under those same key names. toBundle writes both values. fromBundle reads them back and rejects
 * a bundle that lacks either one.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.syllabus

import android.os.Bundle
import androidx.navigation.NavArgs

data class SyllabusFragmentArgs(
    val destination: String,
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SyllabusFragmentArgs {
            // Set before any value is read so that the bundle's contents unparcel with this app's
            // class loader.
            bundle.classLoader = SyllabusFragmentArgs::class.java.classLoader
            val __destination : String
            // Each argument must be present and non-null. A missing key and a null value both
            // throw IllegalArgumentException, with different messages.
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination") ?:
                        throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            val __url : String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return SyllabusFragmentArgs(__destination , __url)
        }
    }
}
