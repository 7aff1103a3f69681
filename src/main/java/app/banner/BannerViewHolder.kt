/*
 * Renders one banner item: createView inflates the item layout and keeps its image view, and
 * UpdateUI later draws into that view with the same value 4 passed to the image loader. createView
 * must run first, since UpdateUI dereferences the stored view with !!.
 */
package app.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.common.ImageLoader
import app.util.StringUtils
import app.ui.loading.listener.ItemRenderer
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.BannerBean

class BannerViewHolder : ItemRenderer<BannerBean> {

    private var itemView: View? = null
    private var bannerImage: ImageView? = null

    override fun createView(context: Context): View {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null)
        bannerImage = itemView?.findViewById(R.id.img)
        return itemView!!
    }

    override fun UpdateUI(context: Context, position: Int, data: BannerBean?) {
        // When carousel_image is empty, the item shows the bundled ic_banner resource instead of a
        // remote image.
        if (!StringUtils.isEmpty(data?.carousel_image)) {
            ImageLoader.loadCircleImage(bannerImage!!, "http://cdn.appvendor.example/media/${data?.carousel_image}", 4)
            return
        }
        ImageLoader.loadCircleImageSource(bannerImage!!, R.mipmap.ic_banner, 4)
    }
}
