package ca

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.webview.WebViewHost

/** Colour resource for a colour name the page sends; an unknown name gives the text colour. */
fun String.toColor(): Int = WebViewHost.COLORS[this] ?: R.color.on_surface
