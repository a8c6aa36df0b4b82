/*
 * Shows the signed-in user's syllabus page in a WebView with JavaScript and DOM storage turned on.
 * onCreateView inflates the layout and builds webUrl from the base URL and the user id saved in
 * preferences. onViewCreated then calls loadWebView, which loads that URL and installs a client
 * that keeps navigation inside the same WebView and toggles the loader1 spinner for each page.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.syllabus

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valtaza.st_thomas_cbse_student.databinding.FragmentWebViewBinding
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants

class SyllabusFragment : Fragment() {

    /**
     * Set in onCreateView. The binding getter below throws NullPointerException if it is read
     * while this is still null.
     */
    private var _binding: FragmentWebViewBinding? = null
    private val binding: FragmentWebViewBinding
        get() = _binding!!
    /**
     * Holds the empty string until onCreateView fills it in. loadWebView reads it, so it depends
     * on onViewCreated running after onCreateView.
     */
    var webUrl: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        val userId = AppPreferenceValue.getInstance(requireContext())!!.getDataFromPreference(
            Constants.USER_ID
        )
        // With a saved user id of 42, this gives BaseUrl + "syllabus.php?id=42". BaseUrl must keep
        // its trailing slash for the path to join.
        webUrl = Constants.BaseUrl+"syllabus.php?id=$userId"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWebView(view.findNavController())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadWebView(findNavController: NavController) {
        binding.webview.loadUrl(webUrl)
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Each requested URL is loaded into this same WebView rather than being handed to
                // another app.
                request?.url
                    .toString()
                    .also { view?.loadUrl(it) }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shown at every page start and hidden in onPageFinished, so it follows each
                // navigation, not just the first load.
                binding.loader1.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loader1.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.stopLoading()
    }
}
