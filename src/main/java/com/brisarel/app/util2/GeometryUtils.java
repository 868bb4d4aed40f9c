/*
 * Numeric and geometry helpers: linear interpolation, clamping, range checks, floor division and
 * modulo that round toward negative infinity, and building an android Path from shape data. The
 * static tempPoint is shared state, reused across setPathFromShape calls to hold the previous
 * vertex.
 */
package com.brisarel.app.util2;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.brisarel.app.content.NamedNode;
import com.brisarel.app.m2.e;
import com.brisarel.app.model.CubicSegment;
import com.brisarel.app.stroke.n;

import java.util.List;

public class GeometryUtils {
    public static final PointF tempPoint = new PointF();

    public static float lerp(float startValue, float endValue, @FloatRange(from = 0.0, to = 1.0) float percentage) {
        return startValue + percentage * (endValue - startValue);
    }

    /**
     * The result is truncated toward zero; for example, lerp(0, 5, 0.5) returns 2.
     */
    public static int lerp(int a, int b, @FloatRange(from = 0.0, to = 1.0) float percentage) {
        return (int) (a + percentage * (b - a));
    }

    /**
     * A segment whose first control point equals the previous vertex and whose second equals its
     * own vertex is a straight cubic, so it is drawn with lineTo.
     */
    public static void setPathFromShape(n shapeData, Path outPath) {
        outPath.reset();
        PointF initialPoint = shapeData.b();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        tempPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < shapeData.a().size(); ++i) {
            CubicSegment curveData = (CubicSegment) shapeData.a().get(i);
            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            PointF vertex = curveData.getVertex();
            if (cp1.equals(tempPoint) && cp2.equals(vertex)) {
                outPath.lineTo(vertex.x, vertex.y);
            } else {
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }

            tempPoint.set(vertex.x, vertex.y);
        }

        if (shapeData.d()) {
            outPath.close();
        }

    }

    public static void addKeyPathIfMatches(e keyPath, int depth, List<e> accumulator, e currentPartialKeyPath, NamedNode node) {
        if (keyPath.c(node.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.a(node.getName()).i(node));
        }

    }

    public static float clampFloat(float d, float min, float max) {
        return Math.max(min, Math.min(max, d));
    }

    public static boolean isInRange(float d, float min, float max) {
        return d >= min && d <= max;
    }

    public static int clampInt(int d, int min, int max) {
        return Math.max(min, Math.min(max, d));
    }

    /**
     * Java's division truncates toward zero, so when the signs differ and there is a remainder the
     * quotient is lowered by one. Example: -7 / 2 is -3, floored to -4. A y of zero throws
     * ArithmeticException.
     */
    public static int floorDiv(int x, int y) {
        int i = x / y;
        boolean bothOperandsPositiveOrNegative = (x ^ y) >= 0;
        boolean noRemainder = x % y == 0;
        if (!bothOperandsPositiveOrNegative && !noRemainder) {
            --i;
        }

        return i;
    }

    /**
     * The result takes the sign of y; for example, floorMod(-7, 2) is -7 - 2 × -4 = 1.
     */
    public static int floorMod(int x, int y) {
        return x - y * floorDiv(x, y);
    }

    /**
     * Both arguments are truncated to int first, so 130.7 mod 100 gives 30 and any fraction is
     * dropped.
     */
    public static int floorModFloat(float x, float y) {
        return floorMod((int) x, (int) y);
    }

    public static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }
}
