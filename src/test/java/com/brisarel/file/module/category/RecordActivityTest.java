package com.brisarel.file.module.category;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brisarel.app.Host;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.text.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordActivityTest {
    @Test
    public void theImagesListDrawsThePicturesThumbnail() throws Exception {
        Host.prepare(true);
        Host.putPicture("DCIM/Camera/sea.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), FileAdapter.IMAGE);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (!showsPicture(activity.getWindow().getDecorView())) {
            assertTrue("no thumbnail", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean showsPicture(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth() == 64;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
