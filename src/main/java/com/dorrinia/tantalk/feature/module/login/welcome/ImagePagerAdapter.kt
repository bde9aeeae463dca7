/*
 * Feeds three fixed drawable resources to a RecyclerView-backed pager, one image per page.
 * onCreateViewHolder inflates item_image and keeps its ImageView, onBindViewHolder sets the
 * drawable for the bound position, and getItemCount ties the page count to the list size.
 */
package com.dorrinia.tantalk.feature.module.login.welcome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorrinia.tantalk.R

class ImagePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val imageResIds: List<Int> by lazy {
        listOf(
            R.drawable.welcome_image_01,
            R.drawable.welcome_image_02,
            R.drawable.welcome_image_01
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder creates only ImageViewHolder, and position stays
     * in 0..2 because getItemCount returns the list size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).imageView.setImageResource(imageResIds[position])
    }

    override fun getItemCount(): Int = imageResIds.size

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }
}
