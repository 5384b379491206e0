package com.soldemex.free.ext

import android.animation.ValueAnimator

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

/**
 * 等待动画运行到指定进度
 * @param progress 等待的进度值 (0~1)
 */
suspend fun LottieAnimationView.awaitProgress(progress: Float) {
    // An animation already at or past progress (e.g. one that has ended) sends no further frames.
    if (this.progress >= progress) return
    // If the animation never reaches progress, this stays suspended until cancelled.
    suspendCancellableCoroutine { cont ->
        val listener = object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // This resumes on the first frame at or past the target. Removing the listener
                // first stops later frames from resuming twice.
                if (animation.animatedFraction >= progress) {
                    removeUpdateListener(this)
                    cont.resume(Unit) // 挂起函数“继续”
                }
            }
        }
        // ✅ 在协程被取消时自动清理监听器
        cont.invokeOnCancellation {
            removeUpdateListener(listener)
        }
        // ✅ 启动监听
        addAnimatorUpdateListener(listener)
    }
}
