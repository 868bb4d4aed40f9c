/*
 * Static helpers for drawing. They trim a path to a fraction of its length, build straight or
 * cubic segments, estimate a matrix's scale and detect a matrix that flattens an axis. Scratch
 * PathMeasure, Path and float[] objects are held per thread, so repeated calls allocate nothing
 * and threads never share them. There are also small helpers for closing streams, hashing four
 * floats, comparing version triples, resizing bitmaps, reading display and animator settings, and
 * classifying network errors.
 */
package com.brisarel.app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.brisarel.app.animation.FloatKeyframe;
import com.brisarel.app.j2.u;
import com.brisarel.app.trace.Trace2;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CanvasUtils {
    /**
     * Per-thread scratch objects reused by applyTrimPath and the matrix helpers. Their contents
     * are overwritten on every call and are meaningful only within one call.
     */
    public static final ThreadLocal<PathMeasure> measureLocal = new ThreadLocal<PathMeasure>() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> trimPathLocal = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> floatArrayLocal = new ThreadLocal<float[]>() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };
    public static final float halfSqrt2 = (float) (Math.sqrt(2.0) / 2.0);

    /**
     * Does nothing when trimPath is null or its k() is true. Otherwise start and end are divided
     * by 100 and the offset by 360, so 25, 75 and 90 become 0.25, 0.75 and 0.25 of the path
     * length.
     */
    public static void applyTrimPathIfNeeded(Path path, @Nullable u trimPath) {
        if (trimPath != null && !trimPath.k()) {
            applyTrimPath(path, ((FloatKeyframe) trimPath.i()).getFloatValue() / 100.0F, ((FloatKeyframe) trimPath.e()).getFloatValue() / 100.0F, ((FloatKeyframe) trimPath.g()).getFloatValue() / 360.0F);
        }
    }

    /**
     * Replaces path in place with the part between the start and end fractions, shifted by the
     * offset and wrapped around the path's end when needed.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        Trace2.beginSection("applyTrimPathIfNeeded");
        PathMeasure pathMeasure = measureLocal.get();
        Path trimPath = pathLocal.get();
        Path remainingPath = trimPathLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Start 1 with end 0 is treated as no trim, and the path is left unchanged.
        if (start == 1.0F && end == 0.0F) {
            Trace2.endSection("applyTrimPathIfNeeded");
        } else {
            // A path shorter than one unit, or a range within 0.01 of the full length, is also
            // left unchanged.
            if (!(length < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01)) {
                float startLength = start * length;
                float endLength = end * length;
                // Ordering by min and max makes a reversed range, with end before start, trim the
                // same span.
                float startValue = Math.min(startLength, endLength);
                float endValue = Math.max(startLength, endLength);
                float offsetLength = offset * length;
                startValue += offsetLength;
                endValue += offsetLength;
                // When the offset pushes both ends past the end of the path, both wrap back.
                // Example: length 100, start 0.8, end 0.9 and offset 0.5 give 130 and 140, which
                // wrap to 30 and 40.
                if (startValue >= length && endValue >= length) {
                    startValue = GeometryUtils.floorModFloat(startValue, length);
                    endValue = GeometryUtils.floorModFloat(endValue, length);
                }

                // A negative end wraps forward; for example, -20 on a length of 100 becomes 80.
                if (startValue < 0.0F) {
                    startValue = GeometryUtils.floorModFloat(startValue, length);
                }

                if (endValue < 0.0F) {
                    endValue = GeometryUtils.floorModFloat(endValue, length);
                }

                // An empty span clears the path entirely.
                if (startValue == endValue) {
                    path.reset();
                    Trace2.endSection("applyTrimPathIfNeeded");
                    return;
                }

                // A start after the end means the span crosses the path's end, so the start is
                // made negative. Example: start 80 and end 30 on length 100 become -20 and 30.
                if (startValue >= endValue) {
                    startValue -= length;
                }

                trimPath.reset();
                pathMeasure.getSegment(startValue, endValue, trimPath, true);
                // getSegment only covers 0 to length, so the part past the end, or before zero, is
                // cut from the other end and appended. Example: 90 to 110 gives 90..100 plus
                // 0..10, and -20 to 30 gives 0..30 plus 80..100.
                if (endValue > length) {
                    remainingPath.reset();
                    pathMeasure.getSegment(0.0F, endValue % length, remainingPath, true);
                    trimPath.addPath(remainingPath);
                } else if (startValue < 0.0F) {
                    remainingPath.reset();
                    pathMeasure.getSegment(startValue + length, length, remainingPath, true);
                    trimPath.addPath(remainingPath);
                }

                // path.set copies the scratch result, so the caller's path keeps its own contents
                // after later calls.
                path.set(trimPath);
                Trace2.endSection("applyTrimPathIfNeeded");
            } else {
                Trace2.endSection("applyTrimPathIfNeeded");
            }

        }
    }

    /**
     * Null is accepted. Checked exceptions from close are swallowed, while RuntimeExceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }

    }

    /**
     * Zero arguments are skipped rather than multiplied in, so one zero does not zero the whole
     * hash, and a zero first value starts from 17. Products are truncated to int; for example, (2,
     * 0, 0, 0) gives 1054.
     */
    public static int hashFloats(float first, float second, float third, float fourth) {
        int result;
        if (first != 0.0F) {
            result = (int) (527 * first);
        } else {
            result = 17;
        }
        if (second != 0.0F) {
            result = (int) (result * 31 * second);
        }
        if (third != 0.0F) {
            result = (int) (result * 31 * third);
        }
        return fourth != 0.0F ? (int) (result * 31 * fourth) : result;
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint paint) {
        saveLayer(canvas, bounds, paint, 31);
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint paint, int flags) {
        Trace2.beginSection("");
        canvas.saveLayer(bounds, paint);
        Trace2.endSection("");
    }

    /**
     * Compares major, then minor, then patch; the patch decides only when both earlier fields tie.
     * Example: 5.1.0 against a minimum of 5.0.9 is true because minor 1 is greater than 0.
     */
    public static boolean isAtLeast(int majorVersion, int minorVersion, int patchVersion, int minMajorVersion, int minMinorVersion, int minPatchVersion) {
        if (majorVersion < minMajorVersion) {
            return false;
        } else if (majorVersion > minMajorVersion) {
            return true;
        } else if (minorVersion < minMinorVersion) {
            return false;
        } else if (minorVersion > minMinorVersion) {
            return true;
        } else {
            return patchVersion >= minPatchVersion;
        }
    }

    /**
     * When the size differs, the input bitmap is recycled after scaling, so callers must not use
     * it again. When the size already matches, the same object is returned and is not recycled.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        } else {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            return resizedBitmap;
        }
    }

    public static Path createCurvePath(PointF startPoint, PointF endPoint, PointF controlPoint1, PointF controlPoint2) {
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        // Control points are offsets from their end points, not absolute positions. If either is
        // missing, or both have zero length, a straight line is drawn instead of a cubic.
        if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0F || controlPoint2.length() != 0.0F)) {
            path.cubicTo(startPoint.x + controlPoint1.x, startPoint.y + controlPoint1.y, endPoint.x + controlPoint2.x, endPoint.y + controlPoint2.y, endPoint.x, endPoint.y);
        } else {
            path.lineTo(endPoint.x, endPoint.y);
        }

        return path;
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Falls back to 1 when the global setting is absent.
     */
    public static float getAnimatorDurationScale(Context context) {
        float scale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);

        return scale;
    }

    /**
     * Maps the origin and a unit vector at 45 degrees, then returns the distance between the
     * mapped points. A uniform scale of 3 gives 3; scaling x by 2 and y by 1 gives about 1.58, a
     * value between the two axis scales.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = floatArrayLocal.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[3] = points[2] = halfSqrt2;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static boolean isDegenerateMatrix(Matrix matrix) {
        float[] points = floatArrayLocal.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = 37394.73F;
        points[3] = 39575.234F;
        matrix.mapPoints(points);
        // Two distinct points that end up sharing an x or y mean the matrix collapses an axis.
        return points[0] == points[2] || points[1] == points[3];
    }

    /**
     * Only the listed types and their subclasses match. The exception itself is tested; any cause
     * it wraps is not examined.
     */
    public static boolean isTransientNetworkError(Throwable e) {
        return e instanceof SocketException || e instanceof ClosedChannelException || e instanceof InterruptedIOException || e instanceof ProtocolException || e instanceof SSLException || e instanceof UnknownHostException || e instanceof UnknownServiceException;
    }
}
