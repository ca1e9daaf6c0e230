package ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.common.view.CommonAdBannerView
import com.dordetro.app.common.view.CommonAdMediumRectangleView

/**
 * List row holding one ad view, a banner or a medium rectangle; bind hands the row's ads to it.
 */
class AdViewHolder(private val adView: View) : RecyclerView.ViewHolder(adView) {

    fun bind(ad: AdsHolder) {
        when (adView) {
            is CommonAdBannerView -> adView.setViewModel(ad)
            is CommonAdMediumRectangleView -> adView.setViewModel(ad)
        }
    }
}
