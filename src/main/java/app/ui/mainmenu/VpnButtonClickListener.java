package app.ui.mainmenu;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.main.ToggleVpnAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * VPN button: connects or disconnects through ToggleVpnAction, at most once per interval.
 */
public final class VpnButtonClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long interval;
    public final MainFragment fragment;

    public VpnButtonClickListener(Ref.LongRef lastClickTime, long interval, MainFragment fragment) {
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
        MainFragment this$0 = this.fragment;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ToggleVpnAction(this$0).run(continuation));
    }
}
