/*
 * ViewModel factory that returns a new MainViewmodel for any requested class, using an unchecked
 * cast.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewmodel() as T
}
