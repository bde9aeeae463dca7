/*
 * Builds one of several objects that MainActivity needs, chosen by selector: the main view
 * binding, the application view-model factory, the tab pager adapter or a rich text renderer. The
 * binding path looks up each required child view and fails fast with a NullPointerException naming
 * the missing ID. The renderer path runs each plugin over a shared style, settings and registries,
 * then fills defaults for anything left unset. It then assembles a render context, a visitor and a
 * parser spec.
 */
package com.dorrinia.tantalk.feature.module.main

import android.app.Application
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.k_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ActivityMainBinding
import com.dorrinia.tantalk.databinding.ActivityMainContentBinding
import com.dorrinia.tantalk.databinding.CustomMenuViewBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.main.mine.personal.MineMenuConfig
import java.util.Collections
import richtext.RichTextPlugin
import richtext.RichTextRenderer
import textblock.BlockSource
import textconfig.RenderSettings
import textcontext.RenderContext
import texthandler.DefaultHandler
import textinline.InlineFactory
import textlink.LinkPlugin
import textparse.ParseSession
import textparse.ParserDefaults
import textprovider.DefaultProvider
import textstyle.BaseStylePlugin
import textstyle.StyleSpec
import textvisitor.RenderVisitor

/**
 * The return type is Any, so whoever invokes this must know which type its selector yields.
 */
class MainActivityInitializer(val activity: MainActivity, val selector: Int) : () -> Any {
	override fun invoke(): Any {
		when (selector) {
			0 -> {
				val layout1 = activity.layoutInflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
				// main_content and menu are looked up in the drawer root, and the other views
				// inside those two; the exception message carries the resource name of the missing
				// ID.
				val view1 = ViewBindings.findChildViewById<View>(layout1, R.id.main_content) ?: throw NullPointerException("Missing required view with ID: " + layout1.resources.getResourceName(R.id.main_content))
				val view2 = ViewBindings.findChildViewById<BottomNavigationView>(view1, R.id.bottom_navigation_bar) ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.bottom_navigation_bar))
				val view3 = ViewBindings.findChildViewById<CardView>(view1, R.id.cv_notification) ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.cv_notification))
				val view4 = ViewBindings.findChildViewById<ImageView>(view1, R.id.iv_close_notification) ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.iv_close_notification))
				val view5 = ViewBindings.findChildViewById<TextView>(view1, R.id.tv_content) ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.tv_content))
				val pager = ViewBindings.findChildViewById<ViewPager2>(view1, R.id.view_pager_2) ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.view_pager_2))
				// main_content must be a ConstraintLayout or this cast throws ClassCastException;
				// the same holds for menu below.
				val layout2 = view1 as ConstraintLayout
				val binding = ActivityMainContentBinding(layout2, view2, view3, view4, view5, pager)
				val view7 = ViewBindings.findChildViewById<View>(layout1, R.id.menu) ?: throw NullPointerException("Missing required view with ID: " + layout1.resources.getResourceName(R.id.menu))
				val view8 = ViewBindings.findChildViewById<TextView>(view7, R.id.tv_reading_review) ?: throw NullPointerException("Missing required view with ID: " + view7.resources.getResourceName(R.id.tv_reading_review))
				val view9 = ViewBindings.findChildViewById<TextView>(view7, R.id.tv_talk_review) ?: throw NullPointerException("Missing required view with ID: " + view7.resources.getResourceName(R.id.tv_talk_review))
				val layout3 = view7 as ConstraintLayout
				val binding1 = CustomMenuViewBinding(layout3, view8, view9)
				// The drawer layout fills both of the first two arguments.
				return ActivityMainBinding(layout1, layout1, binding, binding1)
			}
			// Three selectors share one branch and get the same Application-wide
			// AndroidViewModelFactory instance.
			1, 2, 3 -> {
				val application: Application = activity.application
				return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
			}
			4 -> {
				var p10: PagerAdapter = PagerAdapter(activity)
				for (tab in activity.tabs) {
					// Each tab's second component must be a Class with a no-argument constructor
					// that reflection can call, or newInstance throws; fragments are added one per
					// call, in tab order, with an empty title.
					val fragment = (tab.second as Class<*>).getDeclaredConstructor().newInstance() as Fragment
					p10.addFragments(listOf(fragment to ""))
				}
				return p10
			}
			else -> {
				val capacity = 3
				val plugins3 = ArrayList<RichTextPlugin>(capacity)
				val context = TextView.BufferType.SPANNABLE
				plugins3.add(BaseStylePlugin())
				plugins3.add(LinkPlugin())
				// Two MainTextPlugin instances follow, one given the activity and one the shared
				// LinkMovementMethod singleton.
				plugins3.add(MainTextPlugin(activity, 0))
				val movementMethod: MovementMethod = LinkMovementMethod.getInstance()
				plugins3.add(MainTextPlugin(movementMethod, 1))

				if (plugins3.isEmpty()) {
					throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
				}

				val registry = k_2(plugins3)
				for (plugin in plugins3) {
					registry.h(plugin)
				}

				// The configuration loop below iterates this list taken from registry.c rather
				// than plugins3.
				@Suppress("UNCHECKED_CAST") val configured = registry.c as ArrayList<RichTextPlugin>
				val parserConfig = MineMenuConfig(7)

				// sizes are converted from dp to px with rounding
				val density = activity.resources.displayMetrics.density
				val style = StyleSpec()
				// For example, at density 1.5, 8 dp gives 12.5 and truncates to 12 px, 4 dp gives
				// 6 px, and 1 dp gives 2 px.
				style.smallMargin = (8 * density + 0.5f).toInt()
				style.largeMargin = (24 * density + 0.5f).toInt()
				val mediumSize = (4 * density + 0.5f).toInt()
				style.mediumSize = mediumSize
				val thinSize = (1 * density + 0.5f).toInt()
				// Line height and line width both use the 1 dp size, and mediumGap reuses the 4 dp
				// size.
				style.lineHeight = thinSize
				style.lineWidth = thinSize
				style.mediumGap = mediumSize

				val settings = RenderSettings()
				val handlerRegistry = com.bumptech.glide.h(4)
				val factoryRegistry = com.bumptech.glide.h(3)
				// Each plugin gets all four hooks before the next plugin starts, so a plugin sees
				// the changes made by the ones before it.
				for (plugin in configured) {
					plugin.configureStyle(style)
					plugin.configureSettings(settings)
					plugin.configureHandlers(handlerRegistry)
					plugin.configureFactories(factoryRegistry)
				}

				// settings receives a separate StyleSpec holding the listed fields as the plugins
				// left them, rather than style itself.
				val styleCopy = StyleSpec()
				styleCopy.color = style.color
				styleCopy.largeMargin = style.largeMargin
				styleCopy.mediumSize = style.mediumSize
				styleCopy.lineHeight = style.lineHeight
				styleCopy.smallMargin = style.smallMargin
				styleCopy.lineWidth = style.lineWidth
				styleCopy.mediumGap = style.mediumGap

				// The factory map is wrapped read-only before it is handed on.
				val factoryMap = Collections.unmodifiableMap(factoryRegistry.a)
				val factories = com.bumptech.glide.i_2(factoryMap)

				settings.style = styleCopy
				settings.factories = factories

				// defaults for whatever the plugins left unset
				if (settings.primaryHandler == null) {
					settings.primaryHandler = DefaultHandler(27)
				}
				if (settings.provider == null) {
					settings.provider = DefaultProvider(1)
				}
				if (settings.linkListener == null) {
					settings.linkListener = DefaultProvider(24)
				}
				if (settings.secondaryHandler == null) {
					settings.secondaryHandler = DefaultHandler(28)
				}
				if (settings.fallbackProvider == null) {
					settings.fallbackProvider = DefaultProvider(27)
				}

				// Built only after the defaults above, so the provider, link listener and handler
				// it copies are never null.
				val renderContext = RenderContext()
				renderContext.style = settings.style
				renderContext.provider = settings.provider
				renderContext.linkListener = settings.linkListener
				renderContext.handler = settings.secondaryHandler
				renderContext.factories = settings.factories

				val visitor = RenderVisitor(handlerRegistry, renderContext, 22)

				val parserSpec = MineMenuConfig()
				val defaultTypes = ParserDefaults.defaultTypes
				// Entries start with parserConfig's own entries, then add one lookup in
				// ParserDefaults.factoriesByType per kind, in set order; a kind missing from that
				// map adds a null.
				val entries = ArrayList<Any?>()
				@Suppress("UNCHECKED_CAST")
				entries.addAll(parserConfig.entries as ArrayList<Any?>)
				@Suppress("UNCHECKED_CAST")
				for (type in parserConfig.kinds as LinkedHashSet<Class<*>>) {
					entries.add(ParserDefaults.factoriesByType[type])
				}
				parserSpec.entries = entries
				parserSpec.source = InlineFactory(25)
				parserSpec.kinds = parserConfig.source as ArrayList<*>
				val processors = parserConfig.processors as ArrayList<*>
				parserSpec.processors = processors
				val blockSource = BlockSource(processors, Collections.EMPTY_MAP, 19)
				ParseSession(blockSource)

				// The renderer receives a read-only view of the configured plugin list.
				val pluginList = Collections.unmodifiableList(configured)
				return RichTextRenderer(parserSpec, visitor, pluginList)
			}
		}
	}
}
