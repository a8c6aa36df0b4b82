/*
 * Wraps one SharedPreferences file, named by the app_name string resource and opened in private
 * mode, behind a single instance handed out by getInstance. Callers save, remove and read string,
 * int and boolean values by key, and every write goes through an editor finished with apply. If
 * opening the file fails in init, sharedPreferences stays null. Reads then return "", 0 or false,
 * existing returns false, and the save and remove methods print the caught NullPointerException
 * and change nothing.
 */
package com.valtaza.st_thomas_cbse_student.utils

import android.content.Context
import android.content.SharedPreferences
import com.valtaza.st_thomas_cbse_student.R

class AppPreferenceValue private constructor(context: Context) {
    private var sharedPreferences: SharedPreferences? = null
    fun clear() {
        // This method has no catch, so a null store throws NullPointerException to the caller.
        val prefsEditor = sharedPreferences!!.edit()
        prefsEditor.clear()
        prefsEditor.apply()
    }

    fun saveDataToPreference(key: String?, value: String?) {
        try {
            val prefsEditor = sharedPreferences!!.edit()
            prefsEditor.putString(key, value)
            // apply updates the in-memory values at once and writes to disk in the background, so
            // no success result comes back.
            prefsEditor.apply()
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace()
        }

    }

    fun removePreference(key: String?) {
        try {
            val prefsEditor = sharedPreferences!!.edit()
            prefsEditor.remove(key)
            prefsEditor.apply()
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace()
        }
    }

    fun saveDataToPreference(key: String?, value: Int?) {
        try {
            val prefsEditor = sharedPreferences!!.edit()
            // A null value fails the !! check and is caught like a missing store, so nothing is
            // written and no error reaches the caller.
            prefsEditor.putInt(key, value!!)
            prefsEditor.apply()
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace()
        }
    }

    fun existing(key: String?): Boolean {
        var isKeyDefined = false
        try {
            isKeyDefined = sharedPreferences!!.contains(key)
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace()
        }
        return isKeyDefined
    }

    fun saveDataToPreferenceBool(key: String?, value: Boolean?) {
        try {
            val prefsEditor = sharedPreferences!!.edit()
            prefsEditor.putBoolean(key, value!!)
            prefsEditor.apply()
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace()
        }
    }

    fun getDataFromPreference(key: String?): String? {
        // An absent key and an absent store give the same default as a stored "" would. Use
        // existing() to tell them apart.
        return if (sharedPreferences != null) sharedPreferences!!.getString(key, "") else ""
    }

    fun getDataFromPreferenceInt(key: String?): Int {
        return if (sharedPreferences != null) sharedPreferences!!.getInt(key, 0) else 0
    }

    fun getDataFromPreferenceBool(key: String?): Boolean {
        return sharedPreferences?.getBoolean(key, false) ?: false
    }

    companion object {
        private var appPref: AppPreferenceValue? = null
        /**
         * The first call builds the instance from its context. Later calls return that instance
         * and ignore the context they pass.
         */
        fun getInstance(context: Context): AppPreferenceValue? {
            if (appPref == null) appPref =
                AppPreferenceValue(context)
            return appPref
        }
    }

    init {
        try {
            sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
