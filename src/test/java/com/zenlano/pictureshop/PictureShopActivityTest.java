/*
 * Tests PictureShopActivity, the landing page for one effect chosen by the contentType extra. open
 * builds the page with that extra. photo and save write small images to the cache directory for
 * the pickers to return. The tests cover per-type resources and visibility, the age slider, the
 * ID-photo size picker, and the album and camera flows into EditPictureActivity. Results are
 * passed back by hand with receiveResult, because Robolectric only records started activities.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.huantansheng.easyphotos.PickerActivity;
import com.zenlano.pictureshop.ui.activity.CameraActivity;
import com.zenlano.pictureshop.ui.activity.EditPictureActivity;
import com.zenlano.pictureshop.ui.activity.ExperienceActivity;
import com.zenlano.pictureshop.ui.activity.PictureShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class PictureShopActivityTest extends AppTest {

    /**
     * Passing null is allowed. The last check of the per-type test relies on it.
     */
    static PictureShopActivity open(String contentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureShopActivity.class)
                .putExtra("contentType", contentType);
        return Robolectric.buildActivity(PictureShopActivity.class, intent).setup().get();
    }

    /** A small photo file with a red left half and a blue right half. */
    static File photo(String name) throws Exception {
        // 60x80 pixels, so each half is 30 pixels wide: columns 0 to 29 are overwritten, and 30 to
        // 59 keep the fill colour.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 30; x++) {
                bitmap.setPixel(x, y, 0xFFCC3333);
            }
        }
        return save(bitmap, name);
    }

    /** Writes a picture to the app's cache, as PNG or JPEG by the name's ending. */
    static File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG; PNG output is lossless and ignores it.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void landingPageShowsTheTypeAndHandsAnAlbumPhotoToTheEditor() throws Exception {
        PictureShopActivity activity = open("repair");
        assertEquals("照片修复", activity.binding.titleBar.tvTitle.getText().toString());
        assertTrue(activity.binding.tvIntro1.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.binding.layoutVip.getVisibility());
        // Advancing 1500 ms lets progressCompare reach 100 and the loading view hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(100, activity.binding.progressCompare.getProgress());
        assertEquals(View.GONE, activity.binding.viewLoading.getVisibility());

        activity.binding.btnStart.performClick();
        assertTrue(activity.morePopup.isShowing());
        // The start button opens a popup; its album button starts PickerActivity for a result.
        activity.popupView.findViewById(R.id.btnAlbum).performClick();
        Intent pickerIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), pickerIntent.getComponent().getClassName());

        // the EasyPhotos stand-in asks the system picker, which answers a photo
        ActivityController<PickerActivity> picker = Robolectric.buildActivity(PickerActivity.class, pickerIntent).setup();
        Intent system = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        shadowOf(picker.get()).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("album.jpg"))));
        assertTrue(picker.get().isFinishing());
        shadowOf(activity).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(new File(editor.getStringExtra("filePath")).length() > 0);
        assertEquals("repair", editor.getStringExtra("contentType"));
        // The editor intent carries spec and px even for repair, with these expected default
        // values.
        assertEquals("二寸", editor.getStringExtra("spec"));
        assertEquals("35x49mm丨413x579px", editor.getStringExtra("px"));
    }

    @Test
    public void eachTypeShowsItsTitlePreviewAndBannerForGuests() {
        // The types that show the VIP banner to a guest; layoutVip must be visible for exactly
        // these.
        List<String> banner = Arrays.asList("repair", "coloring", "toCartoon", "aiDraw", "colourDrawing", "oilPainting", "head",
                "cinemagraph", "faceChang", "stylization", "enhance");
        // The only types that show ivSample.
        List<String> samples = Arrays.asList("aiDraw", "colourDrawing", "oilPainting", "stylization");
        for (String type : Arrays.asList("repair", "coloring", "toCartoon", "sketch", "gender", "enlarge", "idPhoto", "appearance",
                "pencilDrawing", "aiDraw", "colourDrawing", "oilPainting", "head", "cinemagraph", "faceChang", "stylization",
                "enhance", "eliminate", "changeBG")) {
            PictureShopActivity activity = open(type);
            Resources resources = activity.getResources();
            // Resource names are built from the type, so title_<type> and <type>_intro1 must exist
            // for every type. For a missing name getIdentifier returns 0 and getString then
            // throws.
            assertEquals(type, resources.getString(resources.getIdentifier("title_" + type, "string", activity.getPackageName())),
                    activity.binding.titleBar.tvTitle.getText().toString());
            assertEquals(type, resources.getString(resources.getIdentifier(type + "_intro1", "string", activity.getPackageName())),
                    activity.binding.tvIntro1.getText().toString());
            assertEquals(type, banner.contains(type), activity.binding.layoutVip.getVisibility() == View.VISIBLE);
            assertEquals(type, samples.contains(type), activity.binding.ivSample.getVisibility() == View.VISIBLE);
            // Exactly one type each shows the video, spec and seek layouts.
            assertEquals(type, type.equals("cinemagraph"), activity.binding.layoutVideo.getVisibility() == View.VISIBLE);
            assertEquals(type, type.equals("idPhoto"), activity.binding.layoutSpec.getVisibility() == View.VISIBLE);
            assertEquals(type, type.equals("faceChang"), activity.binding.layoutSeek.getVisibility() == View.VISIBLE);
        }
        // no type falls back to repair
        assertEquals("照片修复", open(null).binding.titleBar.tvTitle.getText().toString());
    }

    @Test
    public void ageSliderSwitchesThePreviewByTens() {
        PictureShopActivity activity = open("faceChang");
        // The checked values: 0 shows the _10 image, 70 the _80 image, and 65 also the _80 image,
        // so a value halfway between tens selects the higher one.
        activity.binding.seekBar.setProgress(0);
        assertEquals(R.drawable.img_face_chang_10, shadowOf(activity.binding.viewEffect.getBackground()).getCreatedFromResId());
        activity.binding.seekBar.setProgress(70);
        assertEquals(R.drawable.img_face_chang_80, shadowOf(activity.binding.viewEffect.getBackground()).getCreatedFromResId());
        activity.binding.seekBar.setProgress(65);
        assertEquals(R.drawable.img_face_chang_80, shadowOf(activity.binding.viewEffect.getBackground()).getCreatedFromResId());
    }

    @Test
    public void idPhotoSizeChosenInThePickerGoesWithTheCameraShot() {
        PictureShopActivity activity = open("idPhoto");
        // For idPhoto, the size picker dialog opens when the page is built, without any click.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView list = picker.findViewById(R.id.spec_list);
        // Measures and lays out the list by hand so that child views exist. Child 5 is the entry
        // whose name then appears as selected.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(5).performClick();
        assertFalse(picker.isShowing());
        assertEquals("已选：身份证", activity.binding.tvSelectedSpec.getText().toString());
        activity.binding.layoutSpec.performClick();
        assertTrue(picker.isShowing());
        picker.dismiss();

        // Granting CAMERA first lets the camera button start CameraActivity directly. The start is
        // awaited because it can arrive after an asynchronous step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.binding.btnStart.performClick();
        activity.popupView.findViewById(R.id.btnCamera).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals("idPhoto", camera.intent.getStringExtra("contentType"));
        // The camera returns no data. The page then sends the fixed pic.jpg path in the files
        // directory, together with the size chosen earlier.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(activity.getFilesDir(), "pic.jpg").getPath(), editor.getStringExtra("filePath"));
        assertEquals("身份证", editor.getStringExtra("spec"));
        assertEquals("26x32mm丨358x441px", editor.getStringExtra("px"));
    }

    @Test
    public void trialLinkShowsUntilTheUserIsVip() {
        login("shop-user");
        PictureShopActivity activity = open("toCartoon");
        assertEquals(View.VISIBLE, activity.binding.layoutVip.getVisibility());
        // For a logged-in non-VIP user, the banner opens the trial page for the same type. After
        // buyVip, a freshly opened page hides the banner.
        activity.binding.layoutVip.performClick();
        Intent trial = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExperienceActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals("toCartoon", trial.getStringExtra("contentType"));

        buyVip();
        assertEquals(View.GONE, open("toCartoon").binding.layoutVip.getVisibility());
    }
}
