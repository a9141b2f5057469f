/*
 * Tests VideoSnapshotsActivity and its SnapshotshotsView frame strip. ShadowMediaMetadataRetriever
 * supplies a duration and frames for each file path. frame builds solid-colour frames, so a single
 * pixel shows which video time a snapshot came from. The main test runs from the storage
 * permission through the video pick, strip loading, cursor drag and hand-off to
 * EditPictureActivity and its server repair. The other tests cover an undecodable frame and a
 * refused permission.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenlano.pictureshop.ui.activity.EditPictureActivity;
import com.zenlano.pictureshop.ui.activity.VideoSnapshotsActivity;
import com.zenlano.pictureshop.ui.view.SnapshotshotsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class VideoSnapshotsActivityTest extends AppTest {

    static Bitmap frame(int color) {
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        return frame;
    }

    static void touch(View view, int action, float x) {
        // Down time and event time are both the current uptime. y is fixed at 10 and metaState is
        // 0, so only x varies between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void pickedVideoGivesAFrameStripAndThePickedFrameGoesToTheEditor() throws Exception {
        login("video");
        buyVip();
        // an 8 second video: green frames, then blue ones from 6 s on
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        video.createNewFile();
        // The duration is given in milliseconds, as the retriever reports it.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        Bitmap green = frame(0xFF22AA44), blue = frame(0xFF2244CC);
        for (long ms = 0; ms <= 8000; ms++) {
            // Registers a frame for every millisecond, keyed in microseconds (ms * 1000), so any
            // time the view asks for has an exact match. Times before 6000 ms get green and the
            // rest blue.
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, ms < 6000 ? green : blue);
        }

        VideoSnapshotsActivity activity = Robolectric.buildActivity(VideoSnapshotsActivity.class).setup().get();
        activity.binding.leftText.performClick();
        // The first click only requests storage permission. The grant is then delivered by hand
        // with request code 801.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(801, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        SnapshotshotsView strip = activity.binding.snapshotsView;
        // An 8000 ms video is expected to yield 8 strip frames. The strip also needs a width
        // before the drag can use real coordinates. The first snapshot comes from the green part.
        waitFor(() -> strip.frames.size() == 8 && activity.snapshotBitmap != null && strip.getWidth() > 0);
        assertEquals(0xFF22AA44, activity.snapshotBitmap.getPixel(1, 1));
        // drag the cursor from the middle to the end of the strip
        touch(strip, MotionEvent.ACTION_DOWN, strip.cursorX);
        touch(strip, MotionEvent.ACTION_MOVE, strip.getWidth());
        touch(strip, MotionEvent.ACTION_UP, strip.getWidth());
        waitFor(() -> activity.snapshotBitmap != null && activity.snapshotBitmap.getPixel(1, 1) == 0xFF2244CC);

        activity.binding.rightText.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("videoSnapshots", editor.getStringExtra("contentType"));
        // The chosen frame is saved as pic.png in the files directory. Its pixel proves that the
        // dragged time was used.
        File picked = new File(activity.getFilesDir(), "pic.png");
        assertEquals(picked.getPath(), editor.getStringExtra("filePath"));
        assertEquals(0xFF2244CC, BitmapFactory.decodeFile(picked.getPath()).getPixel(1, 1));

        // the editor repairs the frame on the server right after the crop
        EditPictureActivity edit = Robolectric.buildActivity(EditPictureActivity.class, editor).setup().get();
        // Confirming the crop starts the repair. A result width of 64 is twice the 32-pixel frame
        // width.
        edit.mBinding.cropLayout.btnDone.performClick();
        waitFor(() -> edit.mBinding.picResultLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("视频截图修复", edit.pictureBean.getConvert_type());
        assertEquals(64, EditPictureActivityTest.result(edit).getWidth());
    }

    @Test
    public void aFrameThatCannotBeDecodedLeavesNoGapInTheStrip() throws Exception {
        // no frame at the 8 s end, the last slot's time
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.mp4");
        video.createNewFile();
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        // Frames exist every 250 ms up to 7750 ms only, so nothing is registered at 8000 ms.
        for (long ms = 0; ms < 8000; ms += 250) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, frame(0xFF22AA44));
        }
        SnapshotshotsView strip = Robolectric.buildActivity(VideoSnapshotsActivity.class).setup().get().binding.snapshotsView;
        strip.setVideoUrl(video.getPath());
        // frameIndex reaching 8 shows that every slot was tried. Only 7 frames are kept, so the
        // undecodable one is skipped rather than stored, and drawing must cope with the shorter
        // list.
        waitFor(() -> strip.frameIndex == 8);
        assertEquals(7, strip.frames.size());
        strip.draw(new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void refusedStorageOnlyToastsAndNoVideoShowsNothing() {
        VideoSnapshotsActivity activity = Robolectric.buildActivity(VideoSnapshotsActivity.class).setup().get();
        activity.binding.leftText.performClick();
        activity.onRequestPermissionsResult(801, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("本功能需要存储权限", ShadowToast.getTextOfLatestToast());
        // After the denial, exactly one start for result with request code 801 is recorded, and no
        // second one follows.
        assertEquals(801, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // With no video loaded, the content stays hidden. After the remaining started intent is
        // cleared, the right button starts nothing.
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
        shadowOf(activity).getNextStartedActivity();
        activity.binding.rightText.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
