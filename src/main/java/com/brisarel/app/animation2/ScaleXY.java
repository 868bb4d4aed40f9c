/*
 * Holds a mutable pair of horizontal and vertical scale factors that default to 1, with
 * exact-equality comparison and in-place update.
 */
package com.brisarel.app.animation2;

public class ScaleXY {

    // >>> Variables <<<
    public float        scaleX;
    public float        scaleY;

    // >>> Constructor <<<

    public ScaleXY() {
        this(1f, 1f);
    }


    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }


    public boolean isEqualTo(float scaleX, float scaleY) {
        // The comparison is exact float equality with no tolerance, so 1.0000001f does not equal
        // 1f.
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }


    public float getScaleX() {
        return scaleX;
    }


    public float getScaleY() {
        return scaleY;
    }


    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "" + getScaleY();
    }
}
