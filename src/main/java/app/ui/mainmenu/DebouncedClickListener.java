package app.ui.mainmenu;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.vpslist.ServerListActivity;

import kotlin.jvm.internal.Ref;

/**
 * A click at most once per interval; a click inside the interval is dropped without moving the
 * window. Itself the country row: opens the server list for a result, never while connecting.
 */
public class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long interval;
    public final MainFragment fragment;

    public DebouncedClickListener(Ref.LongRef lastClickTime, long interval, MainFragment fragment) {
        this.lastClickTime = lastClickTime;
        this.interval = interval;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // -1 means never clicked.
        if (lastClickTime.element >= 0 && now - lastClickTime.element < interval) {
            return;
        }
        lastClickTime.element = now;
        onDebouncedClick();
    }

    protected void onDebouncedClick() {
        if (fragment.blockIfConnecting()) {
            return;
        }
        fragment.getReportLauncher().launch(new Intent(fragment.requireContext(), ServerListActivity.class));
    }
}
