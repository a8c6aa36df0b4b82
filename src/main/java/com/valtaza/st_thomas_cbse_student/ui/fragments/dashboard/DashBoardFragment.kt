/*
 * Shows the student dashboard as a two-column grid of eight tiles and turns a tap on a tile into a
 * navigation action. setGrid builds the tile list and passes it to DashboardGridAdaptor with this
 * fragment as the click listener, so the adaptor calls back into onItemClickListener with the
 * tapped index. That handler reads the stored user id from preferences and appends it to a page
 * path under Constants.BaseUrl. It then navigates to the web-view, homework or attendance screen
 * through DashBoardFragmentDirections. onCreateView must run first, because it sets both the
 * binding and Application.context that the later methods read.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.valtaza.st_thomas_cbse_student.R
import com.valtaza.st_thomas_cbse_student.adaptor.DashboardGridAdaptor
import com.valtaza.st_thomas_cbse_student.databinding.DashBoardFragmentBinding
import com.valtaza.st_thomas_cbse_student.model.GridDataModel
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Application
import com.valtaza.st_thomas_cbse_student.utils.Constants

import java.util.ArrayList

class DashBoardFragment : Fragment(), DashboardGridAdaptor.OnGridItemClickListener {

    private var _binding: DashBoardFragmentBinding? = null
    /**
     * Non-null view of _binding, which throws if read before onCreateView assigns it, so use it
     * only from onCreateView onward.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: DashBoardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DashBoardFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
        // Stored globally so that onItemClickListener can open preferences through
        // Application.context; a tap can only arrive after this line has run.
        Application.context = requireContext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGrid()
    }

    /**
     * The order of items here is the contract with onItemClickListener: index 0 is Subjects, 1 is
     * Homework, and so on up to 7, which is Calendar, so inserting or moving a tile also means
     * moving the matching branch there.
     */
    private fun setGrid() {
        val gridItem = ArrayList<GridDataModel>()
        gridItem.add(GridDataModel(1, R.mipmap.ic_subjects, getString(R.string.subjects)))
        gridItem.add(GridDataModel(1, R.mipmap.ic_homework, getString(R.string.home_works)))
        gridItem.add(GridDataModel(2, R.mipmap.ic_notifications, getString(R.string.notifications)))
        gridItem.add(GridDataModel(2, R.mipmap.ic_announcements, getString(R.string.announcements)))
        gridItem.add(GridDataModel(1, R.mipmap.ic_timetable, getString(R.string.exam_ntime_table)))
        gridItem.add(GridDataModel(1, R.mipmap.ic_attendance, getString(R.string.attendance)))
        gridItem.add(GridDataModel(2, R.mipmap.ic_exams, getString(R.string.exams)))
        gridItem.add(GridDataModel(2, R.mipmap.ic_calendar, getString(R.string.calendar)))
        // Two columns, so the eight tiles fill four rows.
        binding.homegrid.layoutManager = GridLayoutManager(context, 2)
        binding.homegrid.adapter = DashboardGridAdaptor(gridItem, this)
    }

    override fun onItemClickListener(pos: Int, label: String) {
        // The !! throws a NullPointerException if getInstance returns null, so the tap fails
        // before any navigation happens.
        val preference = AppPreferenceValue.getInstance(Application.context)!!
        // Appended as the id query parameter, so with a stored id of 42 the first tile opens
        // BaseUrl + "subjects.php?id=42".
        var userId  = preference.getDataFromPreference(Constants.USER_ID)
        // pos is the tapped tile's index in the list from setGrid; any index outside 0 to 7
        // matches no branch, and the tap then does nothing.
        when(pos) {
            0 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(Constants.BaseUrl+"subjects.php?id=$userId",getString(R.string.subjects))
                )
            }
            // The homework and attendance actions take the title first and the URL second, the
            // reverse of the web-view action, so swapping the two arguments would pass the title
            // as the page address.
            1 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToHomeworkFragment(getString(R.string.home_works),Constants.BaseUrl+"homeworks.php?id=$userId")
                )
            }
            2 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(Constants.BaseUrl+"notifications.php?id=$userId",getString(R.string.notifications))
                )
            }
            3 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(Constants.BaseUrl+"announcements.php?id=$userId",getString(R.string.announcements))
                )
            }
            4 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(Constants.BaseUrl+"timetable.php?id=$userId",getString(R.string.exam_ntime_table))
                )
            }
            5 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToAttendanceFragment(getString(R.string.attendance),Constants.BaseUrl+"attendance.php?id=$userId")
                )
            }
            6 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(Constants.BaseUrl+"exams.php?id=$userId",getString(R.string.exams))
                )
            }
            7 -> {
                findNavController().navigate(
                    DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(Constants.BaseUrl+"calendar.php?id=$userId",getString(R.string.calendar))
                )
            }
        }
    }
}
