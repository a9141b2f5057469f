/*
 * Drives CameraActivity under Robolectric against shadow cameras that each test registers itself.
 * addCamera builds the characteristics for one lens and adds them to the CameraManager shadow, and
 * open starts the activity with a content type extra. Tests register cameras before they create
 * the activity, so CameraX finds them when it binds. The @After hook shuts down the process-wide
 * provider so that no test inherits another's cameras. The tests cover taps before the camera is
 * bound, the lens chosen by content type, switching lenses, and the shutter's white flash.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.zenlano.pictureshop.ui.activity.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The camera is a device: Robolectric's camera shadows play a phone with a back and a front
 * camera. CameraX opens them and configures a capture session once the preview has a surface; a
 * shutter tap issues the still capture, which the shadows' capture session takes but never
 * completes (no capture result, no image), so onImageSaved and the hand-back do not run here.
 */
public class CameraActivityTest extends AppTest {

    /**
     * Every camera gets the same 640x480 active array, sensor orientation 90, FULL hardware level
     * and only the backward-compatible capability, so only LENS_FACING tells two cameras apart.
     */
    static void addCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three output formats gets both 640x480 and 320x240, so CameraX has two sizes
        // per stream to pick from.
        for (int format : new int[]{0x21 /* JPEG blob */, ImageFormat.PRIVATE, ImageFormat.YUV_420_888}) {
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // The characteristics object is built completely before it is registered under the given
        // id, and the id must differ per camera within a test.
        shadowOf(manager).addCamera(id, characteristics);
    }

    /**
     * setup() takes the activity through create, start and resume, so CameraX binding begins
     * without further lifecycle calls.
     */
    static ActivityController<CameraActivity> open(String contentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("contentType", contentType);
        return Robolectric.buildActivity(CameraActivity.class, intent).setup();
    }

    /** CameraX keeps one provider for the process: each test ends it, so the next starts on its own cameras. */
    @After
    public void shutDownCameraX() throws Exception {
        // Both get calls wait at most ten seconds; a timeout throws and fails the test instead of
        // leaving a provider bound for the next test.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS);
    }

    /**
     * Only create() runs here, so the provider's callback, which waits on the main looper, never
     * gets to bind anything before the taps.
     */
    @Test
    public void tapsBeforeTheCameraIsReadyDoNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        // created only: the provider's listener waits on the main looper
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("contentType", "repair");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).create().get();
        // A switch tap before binding must not change the lens: cameraMode stays at its
        // back-facing start.
        activity.binding.switchImage.performClick();
        // A shutter tap while imageCapture is still null must neither throw nor create a capture
        // use case.
        activity.binding.shutterImage.performClick();
        assertNull(activity.imageCapture);
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.cameraMode);
    }

    /**
     * repair must open the back lens and idPhoto the front lens with its guide overlay; after that
     * the same activity switches lenses and fires the shutter.
     */
    @Test
    public void cameraOpensTheLensOfTheTypeSwitchesItAndShoots() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        ActivityController<CameraActivity> repair = open("repair");
        assertEquals(CameraSelector.LENS_FACING_BACK, repair.get().cameraMode);
        // The repair activity is torn down completely before the idPhoto one opens, so only one
        // activity holds the cameras at a time.
        repair.pause().stop().destroy();

        CameraActivity activity = open("idPhoto").get();
        assertEquals(View.VISIBLE, activity.binding.guideImage.getVisibility());
        // camera is assigned only after the provider has bound, which happens asynchronously after
        // setup.
        waitFor(() -> activity.camera != null);
        assertEquals(CameraSelector.LENS_FACING_FRONT, activity.camera.getCameraInfo().getLensFacing());
        // the screen's part: a surface for the preview, as PreviewView's window gives on a phone
        activity.preview.setSurfaceProvider(request ->
                request.provideSurface(new Surface(new SurfaceTexture(0)), Runnable::run, result -> { }));
        // The camera reaches OPEN only after the preview has a surface, so the surface provider
        // has to be set before this wait.
        waitFor(() -> activity.camera.getCameraInfo().getCameraState().getValue().getType() == CameraState.Type.OPEN);
        // Two switch taps go front → back → front, ending on the starting lens, which tests the
        // toggle in both directions.
        activity.binding.switchImage.performClick();
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.cameraMode);
        activity.binding.switchImage.performClick();
        assertEquals(CameraSelector.LENS_FACING_FRONT, activity.cameraMode);
        // After two rebinds the same imageCapture field must still be bound, or the shutter tap
        // below would have nothing to capture with.
        assertTrue(activity.cameraProvider.isBound(activity.imageCapture));

        activity.binding.shutterImage.performClick();
        // The flash overlay is checked by advancing the fake clock: at 150 ms the root's
        // foreground is opaque white, and at 250 ms it is gone. The flash therefore has to end
        // somewhere between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) activity.binding.getRoot().getForeground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(activity.binding.getRoot().getForeground());
    }
}
