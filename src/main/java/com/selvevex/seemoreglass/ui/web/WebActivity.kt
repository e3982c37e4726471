/*
 * Shows a full-screen WebView. It inflates the layout by hand into a binding, enables JavaScript
 * while blocking mixed content, and loads a fixed home page. After that, later navigations are
 * kept inside the same WebView.
 */
package com.selvevex.seemoreglass.ui.web

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.base.BaseVBActivity
import databinding.ActivityWebBinding

class WebActivity : BaseVBActivity<ActivityWebBinding>() {

    override fun inflateBinding(): ActivityWebBinding {
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // Fails at once with the resource name if the layout has no webView child.
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        return ActivityWebBinding(view as ConstraintLayout, webView)
    }

    override fun init() {
        binding.webView.settings.run {
            javaScriptEnabled = true
            // An HTTPS page may not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()

        val url = "https://site.example/home"
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = UrlOverrideClient()
    }

    private class UrlOverrideClient : WebViewClient() {
        /**
         * Loading the URL itself and returning true keeps followed links in this WebView instead
         * of handing them to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            view.loadUrl(url)
            return true
        }
    }
}
