@file:JvmName("AnimationExtKt")

package com.brisarel.app.media

import android.view.View
import com.airbnb.lottie.LottieAnimationView

// Kotlin call forms of ViewAnimatorKt.shake and LottieAnimHelper.bindAnimation, with their defaults.

fun View.shake(delayMillis: Long = 3000L) = ViewAnimatorKt.shake(this, delayMillis)

fun LottieAnimationView.bindAnimation(
    spec: AnimationSpec,
    isDataReady: (Int) -> Boolean,
    onTick: (Long) -> Unit = {},
    onComplete: () -> Unit = {},
    cancel: (Long) -> Unit = {},
) = LottieAnimHelper.bindAnimation(this, spec, isDataReady, onTick, onComplete, cancel)
