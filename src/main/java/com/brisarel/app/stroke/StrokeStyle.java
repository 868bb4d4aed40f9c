/*
 * An immutable description of a stroke: its name, animatable color, opacity, width, dash pattern
 * and optional dash offset, plus cap, join, miter limit and a hidden flag. createContent turns it
 * into a StrokeContent bound to the given drawable and layer, which receives this style. The
 * nested enums map the cap and join onto android.graphics.Paint constants.
 */
package com.brisarel.app.stroke;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.brisarel.app.animation.Composition;
import com.brisarel.app.animation.Drawable2;
import com.brisarel.app.content.Content;
import com.brisarel.app.content.StrokeContent;
import com.brisarel.app.layer.TransformContext;
import com.brisarel.app.value.ColorValue;
import com.brisarel.app.value.FloatValue;
import com.brisarel.app.value.IntegerValue;

import java.util.List;

public class StrokeStyle implements ContentFactory {

  public final String name;
  public final IntegerValue opacity;
  /**
   * May be null when no dash offset is given, and getDashOffset passes that null through.
   */
  @Nullable
  public final FloatValue dashOffset;
  public final List<FloatValue> dashPattern;
  public final ColorValue color;
  public final FloatValue width;
  public final LineCap cap;
  public final LineJoin join;
  public final float miterLimit;
  public final boolean hidden;

  public StrokeStyle(String name, @Nullable FloatValue dashOffset,
      List<FloatValue> dashPattern, ColorValue color, IntegerValue opacity, FloatValue width,
      LineCap cap, LineJoin join, float miterLimit, boolean hidden) {
    this.name = name;
    this.dashOffset = dashOffset;
    this.dashPattern = dashPattern;
    this.color = color;
    this.opacity = opacity;
    this.width = width;
    this.cap = cap;
    this.join = join;
    this.miterLimit = miterLimit;
    this.hidden = hidden;
  }

  /**
   * Creates the {@link Content} that draws this stroke.
   */
  @Override
  public Content createContent(Drawable2 drawable, Composition composition,
      TransformContext layer) {
    // The composition argument is not used. Only the drawable, the layer and this style reach
    // StrokeContent.
    return new StrokeContent(drawable, layer, this);
  }

  public LineCap getCap() {
    return cap;
  }

  public ColorValue getColor() {
    return color;
  }

  @Nullable public FloatValue getDashOffset() {
    return dashOffset;
  }

  public LineJoin getJoin() {
    return join;
  }

  public List<FloatValue> getDashPattern() {
    return dashPattern;
  }

  public float getMiterLimit() {
    return miterLimit;
  }

  public String getName() {
    return name;
  }

  public IntegerValue getOpacity() {
    return opacity;
  }

  public FloatValue getWidth() {
    return width;
  }

  public boolean isHidden() {
    return hidden;
  }

  public enum LineCap {
    BUTT, ROUND, UNKNOWN;

    /**
     * BUTT and ROUND map one to one. UNKNOWN falls to the default arm and yields SQUARE, so SQUARE
     * comes only from UNKNOWN.
     */
    public Paint.Cap toPaintCap() {
      return switch (this) {
          case BUTT -> Paint.Cap.BUTT;
          case ROUND -> Paint.Cap.ROUND;
          default -> Paint.Cap.SQUARE;
      };
    }
  }

  public enum LineJoin {
    MITER, ROUND, BEVEL;

    /**
     * Each of the three constants has its own arm, so the null default is reached only by a
     * constant added later without its own case.
     */
    public Paint.Join toPaintJoin() {
      return switch(this) {
          case BEVEL -> Paint.Join.BEVEL;
          case MITER -> Paint.Join.MITER;
          case ROUND -> Paint.Join.ROUND;
          default -> null;
      };
    }
  }
}
