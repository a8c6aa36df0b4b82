package com.valtaza.st_thomas_cbse_student.utils.network_state

import androidx.lifecycle.MutableLiveData

/**
 * Network state for the screens: 1 while the default network is up, 0 once it is lost.
 */
object NetWorkMangaer {
    /**
     * Holds no value until the first callback, so observers get nothing before the network is
     * first reported.
     */
    val networkStatus = MutableLiveData<Int>()
}
