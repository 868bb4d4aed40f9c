package com.brisarel.file.module.category;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
        Host.waitUntil(() -> assertTrue("no thumbnail", Host.showsPicture(activity.getWindow().getDecorView())));
    }
}
