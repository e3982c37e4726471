package databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.selvevex.seemoreglass.R
import com.selvevex.seemoreglass.widget.VerticalSeekBar

/*
 * View bindings of the app's layouts. Each activity looks its views up itself and hands them to the
 * constructor; getRoot() returns the layout's root.
 */

/** activity_splash: logo and progress bar. */
class SplashBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imageView: ImageView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_language: language grid, next button (with its greyed stand-in) and native ad area. */
class LanguageBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: TextView,
    @JvmField val btnNextHidden: TextView,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val flNative: FrameLayout,
    @JvmField val flPlaceholder: FrameLayout,
    @JvmField val layoutLoading: LoadingLayoutBinding,
    @JvmField val rvLanguage: RecyclerView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_guide1: title, content, next button and native ad area. */
class Guide1Binding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: Button,
    @JvmField val flNative: FrameLayout,
    @JvmField val flPlaceholder: FrameLayout,
    @JvmField val loadingLayout: LoadingLayoutBinding,
    @JvmField val content: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_guide2, laid out like guide 1. */
class Guide2Binding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: Button,
    @JvmField val flNative: FrameLayout,
    @JvmField val flPlaceholder: FrameLayout,
    @JvmField val loadingLayout: LoadingLayoutBinding,
    @JvmField val content: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_guide3, laid out like guide 1. */
class Guide3Binding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: Button,
    @JvmField val flNative: FrameLayout,
    @JvmField val flPlaceholder: FrameLayout,
    @JvmField val loadingLayout: LoadingLayoutBinding,
    @JvmField val content: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_guide4, laid out like guide 1. */
class Guide4Binding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: Button,
    @JvmField val flNative: FrameLayout,
    @JvmField val flPlaceholder: FrameLayout,
    @JvmField val loadingLayout: LoadingLayoutBinding,
    @JvmField val content: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_main: start button, language / rate us / policy links and native ad area. */
class MainBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnStart: Button,
    @JvmField val flNative: FrameLayout,
    @JvmField val imageView: ImageView,
    @JvmField val tvLanguage: TextView,
    @JvmField val tvPolicy: TextView,
    @JvmField val tvRateUs: TextView,
    @JvmField val tvStart: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_authorization: camera permission page. [flBack] is looked up here from the root. */
class ActivityAuthorizationBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: Button,
    @JvmField val flNative: FrameLayout,
    @JvmField val flPlaceholder: FrameLayout,
    @JvmField val layoutLoading: LoadingLayoutBinding,
    @JvmField val imageView: ImageView,
    @JvmField val switchAccess: Switch,
    @JvmField val tvAllowAccess: TextView,
    @JvmField val tvContent: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    @JvmField val flBack: FrameLayout = rootView.findViewById(R.id.fl_back)

    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_camera: preview, banner frames (bottom, top), the nine images in id order and the zoom bar. */
class ActivityCameraBinding(
    private val rootView: ConstraintLayout,
    @JvmField val flBannerB: FrameLayout,
    @JvmField val flBannerT: FrameLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val ivBlink: ImageView,
    @JvmField val ivCamera: ImageView,
    @JvmField val ivCapture: ImageView,
    @JvmField val ivFlash: ImageView,
    @JvmField val ivGallery: ImageView,
    @JvmField val ivSwitch: ImageView,
    @JvmField val ivThumbnail: ImageView,
    @JvmField val ivZoom: ImageView,
    @JvmField val previewView: PreviewView,
    @JvmField val zoomSeekBar: VerticalSeekBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** activity_web: the policy page. */
class ActivityWebBinding(
    private val rootView: ConstraintLayout,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** layout_loading, the included loading cover. */
class LoadingLayoutBinding(
    private val rootView: LinearLayout,
    @JvmField val tvLoading: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Binds an inflated layout_loading; a missing view throws with the name of its ID. */
        @JvmStatic
        fun bind(view: View): LoadingLayoutBinding {
            val tvLoading = ViewBindings.findChildViewById<TextView>(view, R.id.tv_loading)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_loading))
            return LoadingLayoutBinding(view as LinearLayout, tvLoading)
        }
    }
}
