package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image url into a view at a square pixel size.
 */
object ImageLoader {
    fun loadImage(context: Context, url: String?, size: Int, view: ImageView) {
        Glide.with(context).load(url).override(size, size).into(view)
    }
}
