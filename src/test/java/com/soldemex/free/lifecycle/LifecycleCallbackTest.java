/*
 * Checks that the one-shot observers for resume, stop and destroy each run their block once and
 * then remove themselves. The test drives a lifecycle registry by hand through resume, stop, a
 * second resume and destroy.
 */
package com.soldemex.free.lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class LifecycleCallbackTest {
    private LifecycleRegistry lifecycle;

    @Test
    public void eachOneShotObserverRunsItsBlockOnceAndLeaves() {
        List<String> ran = new ArrayList<>();
        // The owner reads the field only when asked, so it can exist before the registry it
        // returns.
        LifecycleOwner owner = () -> lifecycle;
        // createUnsafe skips the main-thread check, so this plain JUnit test needs no looper.
        lifecycle = LifecycleRegistry.createUnsafe(owner);
        lifecycle.addObserver(new LifecycleCallbackKt$onResume$1(() -> record(ran, "resume")));
        lifecycle.addObserver(new LifecycleCallbackKt$onStop$1(() -> record(ran, "stop")));
        lifecycle.addObserver(new LifecycleCallbackKt$onDestroy$1(() -> record(ran, "destroy")));

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // This second resume records nothing, because the resume observer has already left.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        assertEquals(List.of("resume", "stop", "destroy"), ran);
        assertEquals(0, lifecycle.getObserverCount());
    }

    private static Unit record(List<String> ran, String event) {
        ran.add(event);
        return Unit.INSTANCE;
    }
}
