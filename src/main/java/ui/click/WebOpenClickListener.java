/*
 * Stateless click listener, shared through INSTANCE, that starts WebActivity on any click and
 * ignores the clicked view.
 */
package ui.click;

import android.view.View;

import com.selvevex.seemoreglass.ui.web.WebActivity;

public final class WebOpenClickListener implements View.OnClickListener {
    public static final WebOpenClickListener INSTANCE = new WebOpenClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(WebActivity.class);
    }
}
