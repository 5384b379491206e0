/*
 * Turns each activity lifecycle callback into one debug log line made of the activity's simple
 * class name and the step name, sent through LogUtil.d.
 */
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.LogUtil

/** Logs each activity's lifecycle steps; App registers the one instance. */
class LifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val instance = LifecycleCallbacks()
    }

    /**
     * Uses the runtime class, so a subclass logs under its own simple name, as in "MainActivity
     * created".
     */
    private fun log(activity: Activity, step: String) =
        LogUtil.d("${activity.javaClass.simpleName} $step")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
    override fun onActivityStarted(activity: Activity) = log(activity, "started")
    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
    override fun onActivityPaused(activity: Activity) = log(activity, "paused")
    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
    /**
     * Saving instance state is the one callback that logs nothing.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
