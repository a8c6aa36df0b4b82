/*
 * Empty ViewModel that MainActivity obtains through MainModelFactory.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity.main

import androidx.lifecycle.ViewModel

class MainViewmodel: ViewModel(){
}
