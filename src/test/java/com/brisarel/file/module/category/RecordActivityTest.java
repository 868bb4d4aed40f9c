package com.brisarel.file.module.category;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.brisarel.app.Host;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.file.ThumbnailLoader;
import com.brisarel.app.text.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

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

    @Test
    public void aPictureThatCannotBeReadIsNotLoadedAgainAndAgain() throws Exception {
        Host.prepare(true);
        Host.putPicture("DCIM/Camera/sea.jpg");
        Files.write(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/broken.jpg").toPath(), "not a picture".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), FileAdapter.IMAGE);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        Host.waitUntil(() -> assertTrue("no thumbnail", Host.showsPicture(activity.getWindow().getDecorView())));
        Host.waitUntil(() -> {
            for (ThumbnailLoader.PendingRequest request : ThumbnailLoader.PENDING_REQUESTS.values()) {
                assertFalse("still loading " + request.path, request.path.endsWith("broken.jpg"));
            }
        });
    }
}
