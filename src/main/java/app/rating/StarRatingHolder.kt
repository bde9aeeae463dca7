package app.rating

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dorrinia.tantalk.R

/**
 * Holds one row of five rating stars and the chosen rating. Library roles once merged in here
 * (process usage line parser, bitmap byte transcoder, GMS result and entry holders) were dropped:
 * nothing in the app uses them.
 */
class StarRatingHolder {

    @JvmField
    var value: Any? = null
    @JvmField
    var rating = 0

    constructor()

    /**
     * Each star view is tagged with its 1-based position, so onStarClick can read the rating from
     * the tag.
     */
    constructor(parent: ViewGroup) {
        value = arrayOfNulls<ImageView>(5)
        (value as Array<ImageView?>)[0] = parent.findViewById(R.id.ic_star1)
        (value as Array<ImageView?>)[1] = parent.findViewById(R.id.ic_star2)
        (value as Array<ImageView?>)[2] = parent.findViewById(R.id.ic_star3)
        (value as Array<ImageView?>)[3] = parent.findViewById(R.id.ic_star4)
        (value as Array<ImageView?>)[4] = parent.findViewById(R.id.ic_star5)
        for (i in 0 until 5) {
            (value as Array<ImageView?>)[i]?.tag = i + 1
        }
    }

    fun onStarClick(v: View) {
        var i = 0
        while (i < 5) {
            if ((value as Array<ImageView?>)[i] != v) {
                i++
            } else {
                v.tag?.run {
                    // Only tags from 1 to 5 are taken, so rating stays in range.
                    if (this is Int && this in 1..5) {
                        rating = this
                        for (i2 in 0 until 5) {
                            // Stars up to the clicked one show as on, and the rest show as off; a
                            // tag of 3 lights stars 1 to 3.
                            if (i2 <= rating - 1) {
                                (value as Array<ImageView?>)[i2]!!.setImageResource(R.drawable.icon_star_on)
                            } else {
                                (value as Array<ImageView?>)[i2]!!.setImageResource(R.drawable.icon_star_off)
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
