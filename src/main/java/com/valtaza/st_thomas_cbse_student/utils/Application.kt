/*
 * Custom Application that records itself in instance and creates and subscribes the connectivity
 * provider, but only in the app's main process.
 */
package com.valtaza.st_thomas_cbse_student.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.valtaza.st_thomas_cbse_student.utils.network_state.ConnectivityProvider

class Application : android.app.Application() {
    companion object {
        var instance: Application? = null
        lateinit var context: Context
    }

    override fun onCreate() {
        instance = this
        super.onCreate()
        // onCreate runs in every process the app starts. This check keeps the provider to the
        // process whose name equals the package name.
        if (isMainProcess()) {
            ConnectivityProvider.createProvider(this).subscribe()
        }
    }

    private fun isMainProcess(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists from API 28 on. Older versions scan the running processes by
            // pid, and a null result counts as not the main process.
            packageName == getProcessName()
        } else packageName == getProcessNameLegacy()

    }

    // Looks up the current process name among the running app processes
    private fun getProcessNameLegacy(): String? {
        val pid = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in manager.runningAppProcesses) {
            if (info.pid == pid) {
                return info.processName
            }
        }
        return null
    }
}
