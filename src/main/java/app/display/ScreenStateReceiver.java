/*
 * Uses one BroadcastReceiver class for five jobs, chosen by the constructor that was called. The
 * jobs are fan-out to a registry of receivers, two screen and lock-state trackers, a visibility
 * check and a viewability report. Each constructor fixes type and target, and onReceive switches
 * on type to cast target back. Which actions arrive depends on the IntentFilter used when
 * registering, and the handlers that test the action ignore all others.
 */
package app.display;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.util.i_2;

import java.util.ArrayList;
import java.util.Map;

import ads.ScreenStateTracker;
import ads.ViewabilityTracker;
import ads.VisibilityMonitor;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int type;
    public final Object target;

    public ScreenStateReceiver(i_2 target) {
        super();
        this.type = 1;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type)
        {
            case 0: {
                // Matching receivers are collected first and called after the scan. A receiver
                // that changes the registry map during its own onReceive therefore does not
                // disturb the iteration. The lock is held the whole time, so other threads that
                // lock the registry wait until dispatch ends.
                final ReceiverRegistry registry = (ReceiverRegistry) target;
                synchronized (registry) {
                    final ArrayList<BroadcastReceiver> list = new ArrayList<BroadcastReceiver>();
                    for (final Map.Entry<BroadcastReceiver, IntentFilter> entry : registry.receivers.entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            list.add(entry.getKey());
                        }
                    }
                    for (int size = list.size(), i = 0; i < size; ++i) {
                        list.get(i).onReceive(context, intent);
                    }
                }
                return;
            }
            case 1:
            {
                // Turning the screen on alone does not change c; only USER_PRESENT sets it true.
                // So c stays false from SCREEN_OFF until the user unlocks.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((i_2) target).c = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((i_2) target).c = false;
                }
                return;
            }
            case 2: {
                if (intent != null) {
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        ScreenStateTracker.setScreenOff((ScreenStateTracker) target, true);
                    } else {
                        // USER_PRESENT marks the screen on directly. SCREEN_ON does so only when a
                        // KeyguardManager is available and not in restricted input mode, so waking
                        // to a lock screen leaves the tracker marked off until unlock. Any other
                        // action returns with no change.
                        if (!"android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                            if (!"android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                                return;
                            }
                            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
                            if (keyguardManager == null || keyguardManager.inKeyguardRestrictedInputMode()) {
                                return;
                            }
                        }
                        ScreenStateTracker.setScreenOff((ScreenStateTracker) target, false);
                    }
                }
                return;
            }
            case 3: {
                ((VisibilityMonitor) target).check();
                return;
            }
            // Only the ViewabilityTracker constructor sets type 4, so default is reached only by
            // that receiver. It reports 3 on every broadcast, whatever the action.
            default: {
                ((ViewabilityTracker) target).report(3);
                return;
            }
        }
    }

    public ScreenStateReceiver(ScreenStateTracker target) {
        super();
        this.type = 2;
        this.target = target;
    }

    public ScreenStateReceiver(VisibilityMonitor target) {
        super();
        this.type = 3;
        this.target = target;
    }

    public ScreenStateReceiver(ViewabilityTracker target) {
        super();
        this.type = 4;
        this.target = target;
    }

    public ScreenStateReceiver(ReceiverRegistry target) {
        super();
        this.type = 0;
        this.target = target;
    }
}
