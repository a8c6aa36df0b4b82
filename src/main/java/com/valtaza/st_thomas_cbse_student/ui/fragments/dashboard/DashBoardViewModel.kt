/*
 * Holds no state or behaviour; the dashboard fragment still obtains one through ViewModelProvider.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.dashboard

import androidx.lifecycle.ViewModel

class DashBoardViewModel : ViewModel() {
}
