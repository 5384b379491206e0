/*
 * Adds each activity to a shared list when it is created and removes it when it is destroyed, so
 * the list holds only live activities.
 */
package core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app's live activities, oldest first; App registers the one instance. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val instance = ActivityTracker()
    }

    /**
     * A plain list; all writes come from these lifecycle callbacks.
     */
    val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Only creation and destruction change the list. The other steps do nothing.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
