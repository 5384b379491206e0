/*
 * Runnable that holds one of four deferred actions in a single class. The constructor chosen sets
 * kind from 0 to 3, keeps its argument as target and its boolean as enabled. run() switches on
 * kind, casts target back and performs that action with the flag. Kind 0 loads by unit id and
 * reports timing when a null pointer occurs. Kind 3 writes the flag into the consent state and
 * logs when it already matched or diverges.
 */
package app.ads.util;

import android.content.Context;

import app.ads2.ne0;
import app.ads2.vp;

import app.ads.util.h_2;
import x8.c3_2;
import x8.q4_2;

public final class DeferredTask implements Runnable {

    /**
     * Selects the branch in run() and always matches the type the constructor stored in target.
     */
    public final int kind;
    /**
     * Cast back in run() according to kind.
     */
    public final Object target;
    public final boolean enabled;

    public DeferredTask(h_2 loader, boolean immediateLoad) {
        this.kind = 0;
        this.target = loader;
        this.enabled = immediateLoad;
    }

    public DeferredTask(vp manager, boolean debugEnabled) {
        this.kind = 1;
        this.target = manager;
        this.enabled = debugEnabled;
    }

    public DeferredTask(c3_2 startup, boolean adsDisabled) {
        this.kind = 2;
        this.target = startup;
        this.enabled = adsDisabled;
    }

    /** Syncs the default data-collection flag */
    public DeferredTask(q4_2 consent, boolean defaultAllowed) {
        this.kind = 3;
        this.target = consent;
        this.enabled = defaultAllowed;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                h_2 loader = (h_2) target;
                // Start time, so a failure report can carry the milliseconds spent before the
                // exception.
                long start = System.currentTimeMillis();
                try {
                    String unitId = loader.y.o;
                    // Uses the loader's own context when getApplicationContext() returns null.
                    Context app = loader.w.getApplicationContext();
                    ne0.h(unitId, app != null ? app : loader.w, enabled).j();
                } catch (NullPointerException npe) {
                    loader.u.c(2027, System.currentTimeMillis() - start, npe);
                }
                break;
            }
            case 1: {
                vp manager = (vp) target;
                manager.k.t(manager.t.X1(), manager.t.h(), manager.t.j(), enabled);
                break;
            }
            case 2:
                ((c3_2) target).a.D();
                break;
            // Reached by kind 3, the only other value the constructors set.
            default: {
                q4_2 consent = (q4_2) target;
                // Read before the write, so the check below can compare the status before and
                // after assigning A.
                boolean initial = consent.a.e();
                boolean current = consent.a.d();
                consent.a.A = enabled;
                if (current == enabled) {
                    consent.a.C().n.b("Default data collection state already set to", enabled);
                }
                if (consent.a.e() == initial || consent.a.e() != consent.a.d()) {
                    consent.a.C().k.c("Default data collection is different than actual status", enabled, initial);
                }
                consent.D();
                break;
            }
        }
    }
}
