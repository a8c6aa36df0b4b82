/*
 * Profile screen. It inflates the web view layout, turns on JavaScript and DOM storage, and loads
 * profile.php with the stored user id as the id query parameter.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valtaza.st_thomas_cbse_student.databinding.FragmentWebViewBinding
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants

/**
 * Shows the student's profile page from the school site, keyed by the stored user id.
 */
class ProfileFragment : Fragment() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // The id is read each time the view is created, so a different stored user is picked up
        // when the view is next built. For example, stored id 42 loads BaseUrl +
        // profile.php?id=42, which the main screen test checks.
        val userId = AppPreferenceValue.getInstance(requireContext())!!.getDataFromPreference(Constants.USER_ID)
        binding.webview.loadUrl(Constants.BaseUrl + "profile.php?id=$userId")
        return binding.root
    }
}
