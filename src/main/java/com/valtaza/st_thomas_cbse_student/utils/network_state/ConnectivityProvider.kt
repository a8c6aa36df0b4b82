/*
 * Network callback that posts 1 to NetWorkMangaer.networkStatus when the default network becomes
 * available and 0 when it is lost. Instances come only from createProvider, and no callback
 * arrives until subscribe registers this object.
 */
package com.valtaza.st_thomas_cbse_student.utils.network_state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Follows the default network and reports it through NetWorkMangaer.networkStatus.
 */
class ConnectivityProvider private constructor(private val connectivityManager: ConnectivityManager) :
    ConnectivityManager.NetworkCallback() {

    fun subscribe() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        // postValue is used instead of setValue because ConnectivityManager delivers these
        // callbacks off the main thread.
        NetWorkMangaer.networkStatus.postValue(1)
    }

    override fun onLost(network: Network) {
        NetWorkMangaer.networkStatus.postValue(0)
    }

    companion object {
        fun createProvider(context: Context): ConnectivityProvider =
            ConnectivityProvider(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }
}
