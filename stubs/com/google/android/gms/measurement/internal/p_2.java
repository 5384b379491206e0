// Stand-in for the Firebase Analytics (GMS measurement) SDK's service client (as p_2), which no registry serves: tasks run at once, and only what the files call is here.
package com.google.android.gms.measurement.internal;

public class p_2 {
    public final l_2 a;
    public d_2 d;
    private final java.util.List<Runnable> queue = new java.util.ArrayList<>();

    public p_2(l_2 scion) {
        this.a = scion;
    }

    public static void t(p_2 client, android.content.ComponentName name) {
        client.d = null;
    }

    public void h() {
    }

    public void f() {
    }

    public void g() {
    }

    public void q() {
    }

    public void p() {
        java.util.List<Runnable> tasks = new java.util.ArrayList<>(queue);
        queue.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void u() {
    }

    public void v() {
        d = null;
    }

    public boolean l() {
        return d != null;
    }

    public app.measurement.AppInfo o(boolean forService) {
        return new app.measurement.AppInfo();
    }

    public void r(Runnable task) {
        queue.add(task);
        if (l()) {
            p();
        }
    }

    public void w(java.util.concurrent.atomic.AtomicReference<?> result) {
    }

    public void k(app.measurement.ConditionalProperty property) {
    }
}
