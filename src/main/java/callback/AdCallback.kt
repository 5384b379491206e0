package callback

import listeners.AdActionListener

/**
 * What an ad tells the screen that shows it. Every member has a default, so each caller overrides
 * only the ones it needs: a click ends in onAdClicked, a close in each of the close members.
 */
interface AdCallback : AdActionListener {
    fun onAdClicked() {}

    /** A click on a banner. */
    fun onAdEvent() = onAdClicked()

    /** A click on a native ad. */
    override fun onAdAction() = onAdClicked()

    /** A full-screen ad was dismissed (true) or could not be shown (false). */
    fun onShowFinished(success: Boolean) = onClosed(success)

    /** The ad was closed; [reward] is true when it was shown through. */
    fun onClosed(reward: Boolean) {
        onAdClosed(reward)
        onAdClosed()
        onClosed()
        onResult(reward)
        onAdRewarded(reward)
    }

    fun onAdClosed(loaded: Boolean) {}

    fun onAdClosed() {}

    fun onClosed() {}

    fun onResult(isSuccess: Boolean) {}

    fun onAdRewarded(isRewarded: Boolean) {}

    fun onLoaded(isLoaded: Boolean) {}
}

typealias AdListener = AdCallback
