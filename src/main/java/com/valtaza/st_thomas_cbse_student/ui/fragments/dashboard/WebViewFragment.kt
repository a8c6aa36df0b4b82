/*
 * Shows a remote page inside a WebView, taking its address from the "url" navigation argument.
 * onCreateView enables JavaScript and DOM storage and reads the address, which falls back to an
 * empty string when the argument is absent. onViewCreated then starts the load. A custom
 * WebViewClient keeps every followed link inside the same view and shows and hides a loading
 * indicator around each page load.
 */
package com.valtaza.st_thomas_cbse_student.ui.fragments.dashboard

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

class WebViewFragment : Fragment() {
    private var _binding: FragmentWebViewBinding? = null
    private val binding get() = _binding!!
    var webUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // requireArguments throws if the fragment was created without an arguments Bundle, so this
        // screen must be reached through a navigation action that supplies one.
        webUrl = requireArguments().getString("url","")
        requireArguments().getString("destination","")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWebView(view.findNavController())
    }

    private fun loadWebView(navController : NavController) {
        binding.webview.loadUrl(webUrl)
        binding.webview.webViewClient = object  : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null, the safe call yields null and toString turns it into the
                // text "null", which is then loaded as the address.
                val url = request?.url.toString()
                // Each followed link is loaded in this same view, and returning true tells the
                // WebView that the app has already handled it.
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shown on every page start, including links followed through
                // shouldOverrideUrlLoading, and hidden again in onPageFinished.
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
        // binding is still set here because _binding is never cleared; this halts any page that is
        // still loading once the fragment is destroyed.
        binding.webview.stopLoading()
    }
}
