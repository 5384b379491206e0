/*
 * Keeps the debounce of DebouncedClickListener but replaces its server-list action with a VPN
 * toggle, so clicks inside the interval never reach ToggleVpnAction.
 */
package app.ui.mainmenu;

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
public final class VpnButtonClickListener extends DebouncedClickListener {
    /**
     * Listeners given the same LongRef share one debounce window.
     */
    public VpnButtonClickListener(Ref.LongRef lastClickTime, long interval, MainFragment fragment) {
        super(lastClickTime, interval, fragment);
    }

    @Override
    protected void onDebouncedClick() {
        // Runs the toggle as a coroutine, so onClick returns at once. Unlike the parent's action,
        // no blockIfConnecting check runs before it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ToggleVpnAction(fragment).run(continuation));
    }
}
