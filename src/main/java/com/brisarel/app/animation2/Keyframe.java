/*
 * Describes one animated segment between a start and an end value, placed on a composition's
 * timeline by its start and end frames. The progress getters turn those frames into fractions of
 * the composition's duration and cache them, so containsProgress can test whether an overall
 * progress falls inside this segment. The Float and Int getters unbox the generic values once and
 * keep the result. A keyframe built without a composition covers the whole 0 to 1 progress range.
 */
package com.brisarel.app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.brisarel.app.composition.Composition;

public class Keyframe<T>
{
  // >>> Fields <<<

  public final @Nullable Composition composition;
  public final @Nullable T startValue;
  public       @Nullable T endValue;
  /**
   * Null means the segment runs to the end, and getEndProgress then yields 1.
   */
  public       @Nullable Float endFrame;
  public final float startFrame;

  /**
   * Both control points start as null, and no constructor here sets them.
   */
  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  // Cached progress values, computed on first use.
  public float startProgress = Float.MIN_VALUE;
  /**
   * Float.MIN_VALUE marks a progress as not yet computed. After the first call the value is never
   * recomputed, so changing endFrame after getEndProgress has run does not change endProgress.
   */
  public float endProgress = Float.MIN_VALUE;

  // Cached unboxed values; the initial values mark them as not yet read.
  public float   startValueFloat = -3.9876458E06F;
  /**
   * The sentinels are compared with ==. A real value equal to a sentinel is therefore unboxed
   * again on every call, which still returns the right number.
   */
  public float   endValueFloat   = -3.9876458E06F;
  public int     startValueInt   = 784923401;
  public int     endValueInt     = 784923401;

  /**
   * Each constructor that takes interpolators sets the single interpolator alone, the x/y pair
   * alone, or all three.
   */
  public final @Nullable   Interpolator interpolator;
  public final @Nullable   Interpolator xInterpolator;
  public final @Nullable   Interpolator yInterpolator;


  // >>> Constructors <<<

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame)
  {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame,
      @Nullable Float endFrame)
  {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame)
  {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }


  /**
   * Start and end hold the same value. With no composition, the progress getters return 0 and 1,
   * so this keyframe contains every progress below 1.
   */
  public Keyframe(T value)
  {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public Keyframe(@Nullable T startValue, @Nullable T endValue)
  {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }


  // >>> Public methods <<<

  public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress)
  {
    // The range is half-open, with the start included and the end excluded, so two adjacent
    // keyframes never both claim a shared boundary. Example: a 0.25 to 0.5 keyframe contains 0.25
    // but not 0.5.
    return progress >= getStartProgress() &&
        progress < getEndProgress();
  }

  /**
   * The new keyframe has no composition, frames or interpolators, so it spans the full progress
   * range and isHold is true. Nothing from this instance is read.
   */
  public Keyframe<T> createKeyframe(T startValue, T endValue)
  {
    return new Keyframe<>(startValue, endValue);
  }

  public float getEndProgress()
  {
    if (composition == null) {
      return 1f;
    }

    // Example: a composition starting at frame 0 with 100 frames, startFrame 25 and endFrame 50
    // gives a start of 0.25 and an end of 0.25 + 25/100 = 0.5.
    if (endProgress == Float.MIN_VALUE) {
      if (this.endFrame == null)
        endProgress = 1f;
      else
        endProgress = getStartProgress() +
          ((this.endFrame - startFrame) /
           composition.getDurationFrames());
    }
    return endProgress;
  }

  public float getEndValueFloat()
  {
    // The cast throws ClassCastException if endValue is not a Float, and unboxing a null throws
    // NullPointerException.
    if (endValueFloat == -3.9876458E06F)
      endValueFloat = (Float) endValue;
    return endValueFloat;
  }

  public int getEndValueInt()
  {
    if (endValueInt == 784923401)
      endValueInt = (Integer) endValue;
    return endValueInt;
  }

  public float getStartProgress()
  {
    if (composition == null) {
      return 0f;
    }

    if (startProgress == Float.MIN_VALUE) {
      // The offset is taken from the composition's own start frame, so for a composition starting
      // at frame 10, a keyframe at frame 10 maps to 0.
      startProgress = (this.startFrame - composition.getStartFrame()) /
          this.composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getStartValueFloat()
  {
    if (startValueFloat == -3.9876458E06F)
      startValueFloat = (Float) startValue;
    return startValueFloat;
  }

  public int getStartValueInt()
  {
    if (startValueInt == 784923401)
      startValueInt = (Integer) startValue;
    return startValueInt;
  }

  public boolean isHold()
  {
    // This is true only when all three interpolators are null, as for keyframes made by the two
    // constructors that take no composition.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public String toString()
  {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
        startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
