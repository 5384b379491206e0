package ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fastvpnfree.proxy.R

/**
 * Loads a server or country flag into the view. "DEFAULT" (the fastest-server choice), an empty
 * icon or one that fails to load shows the default flag.
 */
fun ImageView.loadIcon(icon: String?) {
    val model = if (icon.isNullOrEmpty() || icon == "DEFAULT") null else icon
    Glide.with(this)
        .load(model)
        .placeholder(R.drawable.ic_flag)
        .error(R.drawable.ic_flag)
        .fallback(R.drawable.ic_flag)
        .into(this)
}
