/*
 * Runs EditPictureActivity end to end against the servers the test base provides. edit builds the
 * intent the landing page would send, optionally rotates in the crop layout, and taps done. make
 * taps the tool panel's make button and waits for whichever outcome comes first. result and pixels
 * read the server's output image straight from its URL so the tests can check pixels. Every making
 * test first calls vip, which logs in and buys membership, because guests and non-members are
 * turned away before any upload, as makingAsksForLoginThenVip… shows.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.ui.activity.EditPictureActivity;
import com.zenlano.pictureshop.ui.activity.LoginActivity;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.activity.VipActivity;
import com.zenlano.pictureshop.ui.view.ImageSeekBar;
import com.zenlano.pictureshop.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import app.network.ApiRepository;
import standin.StandInServers;

public class EditPictureActivityTest extends AppTest {

    /** Opens the editor on a photo (a new one for null), as the landing page hands it over, turns it and crops. */
    static EditPictureActivity edit(String contentType, String spec, File photo, int turns) throws Exception {
        // The px extra is sent only together with a spec; its fixed text is what the ID photo
        // result shows after the spec name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPictureActivity.class)
                .putExtra("filePath", (photo == null ? PictureShopActivityTest.photo("photo.jpg") : photo).getPath())
                .putExtra("contentType", contentType)
                .putExtra("spec", spec).putExtra("px", spec == null ? null : "25x35mm丨295x413px");
        EditPictureActivity activity = Robolectric.buildActivity(EditPictureActivity.class, intent).setup().get();
        // Each rotate tap turns the crop once; in the enlarge test a single turn makes the
        // original 80x60.
        for (int i = 0; i < turns; i++) {
            activity.mBinding.cropLayout.btnRotate.performClick();
        }
        // Tapping done ends cropping, so the crop layout is GONE afterwards, as the repair test
        // asserts.
        activity.mBinding.cropLayout.btnDone.performClick();
        return activity;
    }

    static EditPictureActivity edit(String contentType) throws Exception {
        return edit(contentType, null, null, 0);
    }

    /** Taps the tool panel's make button and waits for a result page, a toast or a dialog. */
    static void make(EditPictureActivity activity, View result) {
        // The toast is reset first so that a toast from an earlier make cannot end this wait early
        // or satisfy a later assertion.
        ShadowToast.reset();
        activity.shopView.findViewById(R.id.tv_shop).performClick();
        // The wait also ends when loadingDialog is still null, which covers flows that stop before
        // any loading starts, such as coming-soon types; callers then check which outcome
        // happened.
        waitFor(() -> result.getVisibility() == View.VISIBLE || ShadowToast.getTextOfLatestToast() != null
                || activity.finishDialog != null || activity.loadingDialog == null || !activity.loadingDialog.isShowing());
    }

    /** The server's result image: the host's Glide decodes into pooled bitmaps, so the shown copy isn't compared. */
    static BufferedImage result(EditPictureActivity activity) throws Exception {
        // pictureBean must already be set, so this is only valid after a make that reached a
        // server result.
        return ImageIO.read(new URL(activity.pictureBean.getOutput_url()));
    }

    static int background(EditPictureActivity activity) throws Exception {
        // Masking with 0xFFFFFF drops alpha and leaves the top-left pixel as 0xRRGGBB, the form
        // the ID photo background checks compare against.
        return result(activity).getRGB(0, 0) & 0xFFFFFF;
    }

    static void vip() {
        login("editor");
        buyVip();
    }

    /** The server's result image as pixels. */
    static int[] pixels(BufferedImage image) {
        // The scan width equals the image width, so rows are packed one after another in a single
        // row-major array of ARGB ints.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /**
     * Repair: the crop screen closes, the photo is uploaded, the server task runs, and the
     * before/after compare view receives both bitmaps.
     */
    @Test
    public void repairUploadsTheCropRunsTheServerTaskAndShowsBeforeAndAfter() throws Exception {
        vip();
        // a faded photo: diagonal stripes in two close reds
        Bitmap faded = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                // Colour changes every six diagonals: (0,0) has sum 0, giving 0/6%2 = 0 and the
                // first red, while (3,3) has sum 6, giving 1 and the second red.
                faded.setPixel(x, y, (x + y) / 6 % 2 == 0 ? 0xFFCD483E : 0xFFC3443A);
            }
        }
        EditPictureActivity activity = edit("repair", null, PictureShopActivityTest.save(faded, "faded.png"), 0);
        assertEquals(View.GONE, activity.mBinding.cropLayout.getRoot().getVisibility());
        assertEquals("老照片修复", activity.mBinding.titleLayout.tvTitle.getText().toString());
        make(activity, activity.mBinding.picResultLayout.getRoot());
        assertNull(ShadowToast.getTextOfLatestToast());
        // uploadedUrl holding a /files/ path shows that the upload finished before the task was
        // created.
        assertTrue(activity.uploadedUrl.contains("/files/"));
        assertEquals("照片修复", activity.pictureBean.getConvert_type());
        assertEquals(View.VISIBLE, activity.mBinding.picResultLayout.getRoot().getVisibility());
        ImageSeekBar compare = activity.mBinding.picResultLayout.compareView;
        assertTrue(compare.beforeBitmap != null && compare.afterBitmap != null);
        // The repaired output keeps the original width, and having more than one distinct colour
        // shows the result is not a flat fill.
        assertEquals(activity.originalBitmap.getWidth(), result(activity).getWidth());
        assertTrue(Arrays.stream(pixels(result(activity))).distinct().count() > 1);
    }

    /**
     * A 500x1000 picture in a 1000x800 view fits at 400x800. With the divider at x 500 the after
     * part runs from 500 to 700 on screen, and its source is the fitted-space slice 500−300 = 200
     * to 400. The before part fills 300 to 500.
     */
    @Test
    public void compareSplitsAPictureOfAnotherShapeAtTheDividerWithinThePicture() {
        ImageSeekBar compare = new ImageSeekBar(RuntimeEnvironment.getApplication());
        compare.layout(0, 0, 1000, 800);
        compare.setBitmaps(Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888));
        // fitted at 400x800, the picture stands from x 300 to 700
        compare.position = 500;
        compare.updateRects();
        assertEquals(new Rect(200, 0, 400, 800), compare.afterSrcRect);
        assertEquals(new Rect(500, 0, 700, 800), compare.afterDstRect);
        assertEquals(new Rect(300, 0, 500, 800), compare.beforeDstRect);
        // A divider at 900 lies past the picture's right edge at 700, so the after source is
        // clamped to an empty 400..400 slice.
        compare.position = 900;
        compare.updateRects();
        assertEquals(new Rect(400, 0, 400, 800), compare.afterSrcRect);
    }

    /**
     * A guest's tap opens LoginActivity; once logged in but not yet a member, the tap opens
     * VipActivity. Neither starts an upload or a loading dialog.
     */
    @Test
    public void makingAsksForLoginThenVipAndComingSoonTypesOnlyToast() throws Exception {
        EditPictureActivity guest = edit("repair");
        guest.shopView.findViewById(R.id.tv_shop).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        login("editor");
        guest.shopView.findViewById(R.id.tv_shop).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", guest.uploadedUrl);
        assertNull(guest.loadingDialog);

        buyVip();
        // Each of these types only toasts and never creates a loading dialog, so make's wait ends
        // at once on the null dialog.
        for (String type : new String[]{"aiDraw", "colourDrawing", "oilPainting", "cinemagraph", "stylization", "enhance",
                "eliminate", "changeBG"}) {
            EditPictureActivity activity = edit(type);
            make(activity, activity.mBinding.picResultLayout.getRoot());
            assertEquals(type, "功能开发中，即将上线", ShadowToast.getTextOfLatestToast());
            assertNull(activity.loadingDialog);
        }
    }

    /**
     * Each server effect must record its own convert type label and show the picture result
     * layout.
     */
    @Test
    public void eachServerEffectGoesThroughItsOwnRequest() throws Exception {
        vip();
        String[][] effects = {{"coloring", "照片上色"}, {"sketch", "AI素描"}, {"pencilDrawing", "铅笔画"}, {"gender", "异性的自己"},
                {"faceChang", "变老变年轻"}, {"enlarge", "无损放大"}};
        for (String[] effect : effects) {
            EditPictureActivity activity = edit(effect[0]);
            make(activity, activity.mBinding.picResultLayout.getRoot());
            assertEquals(effect[0], effect[1], activity.pictureBean.getConvert_type());
            assertEquals(effect[0], View.VISIBLE, activity.mBinding.picResultLayout.getRoot().getVisibility());
        }
        // a photo turned in the crop is enlarged turned, and both resolutions are shown
        EditPictureActivity enlarged = edit("enlarge", null, null, 1);
        make(enlarged, enlarged.mBinding.picResultLayout.getRoot());
        assertEquals("分辨率：80x60", enlarged.mBinding.picResultLayout.tvOriginalResolution.getText().toString());
        assertEquals(View.VISIBLE, enlarged.mBinding.picResultLayout.resolutionLayout.getVisibility());
        assertEquals(160, result(enlarged).getWidth());
    }

    /**
     * The cartoon result starts on the anime style and shows the style list in place of the save
     * button.
     */
    @Test
    public void cartoonStyleSwitchReusesTheUploadForANewTask() throws Exception {
        vip();
        EditPictureActivity activity = edit("toCartoon");
        make(activity, activity.mBinding.picResultLayout.getRoot());
        assertEquals("anime", activity.style);
        assertEquals(View.VISIBLE, activity.mBinding.picResultLayout.cartoonStyleLayout.getVisibility());
        assertEquals(View.GONE, activity.mBinding.picResultLayout.btnSave.getVisibility());
        String upload = activity.uploadedUrl;
        long firstTask = activity.pictureBean.getId();
        Bitmap anime = activity.resultBitmap;
        int[] animePixels = pixels(result(activity));

        RecyclerView styles = activity.mBinding.picResultLayout.cartoonListLayout.findViewById(R.id.rv_cartoon);
        // Measuring and laying out by hand gives the RecyclerView children, which it would not
        // have otherwise, so getChildAt can reach style rows.
        styles.measure(0, 0);
        styles.layout(0, 0, 1000, 300);
        // Row 1 yields handdrawn and row 2 yields 3d; each wait keys on resultBitmap becoming a
        // different object.
        styles.getChildAt(1).performClick();
        waitFor(() -> activity.resultBitmap != anime);
        assertEquals("handdrawn", activity.style);
        // Switching style keeps the same upload URL but starts a new task with a new id.
        assertEquals(upload, activity.uploadedUrl);
        assertNotEquals(firstTask, activity.pictureBean.getId());

        Bitmap handdrawn = activity.resultBitmap;
        styles.getChildAt(2).performClick();
        waitFor(() -> activity.resultBitmap != handdrawn);
        assertEquals("3d", activity.style);
        // The 3d output must differ pixel for pixel from the first anime output, not only in the
        // selected style name.
        assertFalse(Arrays.equals(animePixels, pixels(result(activity))));
    }

    @Test
    public void aFacelessPhotoEndsInTheNoFaceDialogAndAnExpiredSessionInNothing() throws Exception {
        vip();
        Bitmap blank = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFF808080);
        // A flat grey 40x40 picture has no face in it, so the sketch task ends in finishDialog,
        // and confirming that dialog finishes the activity.
        EditPictureActivity activity = edit("sketch", null, PictureShopActivityTest.save(blank, "blank.png"), 0);
        make(activity, activity.mBinding.picResultLayout.getRoot());
        assertTrue(activity.finishDialog.isShowing());
        activity.finishDialog.findViewById(R.id.dialog_confirm).performClick();
        waitFor(activity::isFinishing);

        // the server has forgotten the session: the request is refused and the loading ends
        StandInServers.start();
        EditPictureActivity expired = edit("coloring");
        make(expired, expired.mBinding.picResultLayout.getRoot());
        // Here a loading dialog exists and has been dismissed, and with pictureBean still null no
        // result layout is shown.
        assertFalse(expired.loadingDialog.isShowing());
        assertNull(expired.pictureBean);
        assertEquals(View.GONE, expired.mBinding.picResultLayout.getRoot().getVisibility());
    }

    /**
     * The head frame is produced on the device: uploadedUrl stays at its initial value, the crop
     * comes out square, and loading is dismissed once the result shows.
     */
    @Test
    public void headFrameIsDrawnLocallyOnASquareCrop() throws Exception {
        vip();
        EditPictureActivity activity = edit("head");
        make(activity, activity.mBinding.picResultLayout.getRoot());
        assertEquals("", activity.uploadedUrl);
        assertEquals(activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight());
        assertEquals(View.VISIBLE, activity.mBinding.picResultLayout.getRoot().getVisibility());
        assertFalse(activity.loadingDialog.isShowing());
    }

    /**
     * 一寸 yields a 295x413 result on a blue background, and tapping the red swatch makes a new
     * result; 身份证 yields 358x441 on white with the size info hidden.
     */
    @Test
    public void idPhotoComesOnTheSpecsBackgroundAndTheColourCanChange() throws Exception {
        vip();
        EditPictureActivity activity = edit("idPhoto", "一寸", null, 0);
        make(activity, activity.mBinding.idPhotoResultLayout.getRoot());
        assertEquals("一寸 25x35mm丨295x413px", activity.mBinding.idPhotoResultLayout.tvSpec.getText().toString());
        assertEquals(0x438EDB, background(activity));
        assertEquals(295, result(activity).getWidth());
        assertEquals(413, result(activity).getHeight());
        Bitmap blue = activity.resultBitmap;
        activity.mBinding.idPhotoResultLayout.ivRed.performClick();
        waitFor(() -> activity.resultBitmap != blue);
        assertEquals(0xD91E18, background(activity));

        EditPictureActivity idCard = edit("idPhoto", "身份证", null, 0);
        make(idCard, idCard.mBinding.idPhotoResultLayout.getRoot());
        assertEquals(0xFFFFFF, background(idCard));
        assertEquals(358, result(idCard).getWidth());
        assertEquals(441, result(idCard).getHeight());
        assertEquals(View.GONE, idCard.mBinding.idPhotoResultLayout.sizeInfoLayout.getVisibility());
    }

    @Test
    public void faceScoreIsShownAndTheMarkedPhotoReportedToTheTask() throws Exception {
        vip();
        EditPictureActivity activity = edit("appearance");
        make(activity, activity.mBinding.appearanceResultLayout.getRoot());
        // The face score comes back in output_url as a plain integer, which must lie in 60..99.
        int score = Integer.parseInt(activity.pictureBean.getOutput_url());
        assertTrue(score >= 60 && score <= 99);
        assertEquals(View.VISIBLE, activity.mBinding.appearanceResultLayout.getRoot().getVisibility());
        long task = activity.pictureBean.getId();
        AtomicReference<String> reported = new AtomicReference<>();
        // Each pass asks the server for the task again, and the reference keeps the latest reply.
        // The wait ends once the task's output_url names an uploaded /files/ image, which is the
        // marked photo reported after the score.
        waitFor(() -> {
            ApiRepository.getInstance().checkConvertTaskState(task, new Callback<BaseResponseBean<PictureShopBean>>() {
                @Override
                void done(retrofit2.Response<BaseResponseBean<PictureShopBean>> response) {
                    reported.set(response.body().getData().getOutput_url());
                }
            });
            return reported.get() != null && reported.get().contains("/files/");
        });
    }

    @Test
    public void resultIsSavedToTheGalleryAndSharedToWeChat() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        vip();
        EditPictureActivity activity = edit("head");
        make(activity, activity.mBinding.picResultLayout.getRoot());
        activity.mBinding.picResultLayout.btnSave.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first insert carries a pictureshop_<digits>.png display name and the
        // Pictures/PictureShop relative path.
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("pictureshop_\\d+\\.png"));
        assertEquals("Pictures/PictureShop", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // below Android 10 there is no relative path column
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to P so that saveImage takes the branch for versions below Android
        // 10; the finally block restores it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            activity.saveImage();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The second insert, made on that older branch, must leave out RELATIVE_PATH.
        assertFalse(shadowOf(activity.getContentResolver()).getInsertStatements().get(1).getContentValues()
                .containsKey(MediaStore.Images.Media.RELATIVE_PATH));

        // Share starts WXEntryActivity, and that activity finishes right after create.
        activity.mBinding.picResultLayout.btnShare.performClick();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
    }
}
