package com.brisarel.app.animation2;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.brisarel.app.animation.KeyframeAnimation;

/**
 * Supplies values for an animation at runtime, either a static value or one
 * computed per frame by overriding {@link #getValue(ValueFrame)}.
 */
public class ValueCallback<T> {
  public final ValueFrame<T> frame = new ValueFrame<>();
  // If the user doesn't override getValue(), this value will be returned.
  @Nullable
  public T value = null;
  @Nullable
  public KeyframeAnimation<?, ?> animation;

  /**
   * Creates a callback without a static value.
   */
  public ValueCallback() {
  }

  /**
   * Creates a callback that returns the given static value.
   */
  public ValueCallback(@Nullable T value) {
    this.value = value;
  }

  /**
   * Returns the value for the given frame; by default the static value.
   */
  @Nullable
  public T getValue(ValueFrame<T> frameInfo) {
    return this.value;
  }

  /**
   * Fills the frame info with the given parameters and returns {@link #getValue(ValueFrame)} for it.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T getInterpolatedValue(
      float startFrame, float endFrame, T startFrameValue, T endFrameValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    return getValue(
        frame.set(
            startFrame,
            endFrame,
            startFrameValue,
            endFrameValue,
            linearKeyframeProgress,
            interpolatedKeyframeProgress,
            overallProgress
        )
    );
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable KeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
}
