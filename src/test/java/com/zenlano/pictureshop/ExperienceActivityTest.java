/*
 * Tests ExperienceActivity, the trial that works only on bundled samples. open starts the activity
 * with a content type. make taps the action text to open the tool panel, taps make, checks that
 * loading shows, moves the main looper's clock on by 2000 ms and checks that loading has ended.
 * The tests cover making, saving and sharing a repair sample, playing and saving the cinemagraph
 * video, and switching cartoon styles.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.ui.activity.ExperienceActivity;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The free trial: bundled samples only, no login, no server. */
public class ExperienceActivityTest extends AppTest {

    static ExperienceActivity open(String contentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceActivity.class).putExtra("contentType", contentType);
        return Robolectric.buildActivity(ExperienceActivity.class, intent).setup().get();
    }

    /** Opens the tool panel on the chosen sample, makes, and lets the simulated two seconds pass. */
    static void make(ExperienceActivity activity) {
        // The action tap has to come first: the tv_shop button is looked up inside shopView, the
        // tool panel it opens.
        activity.binding.textAction.performClick();
        activity.shopView.findViewById(R.id.tv_shop).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        // idleFor moves the fake clock on instead of sleeping, so loading must end within a delay
        // of at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void trialMakesTheBundledSampleAndSavesAndSharesIt() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ExperienceActivity activity = open("repair");
        // The sample images load asynchronously, so both must have drawables before the second one
        // can be chosen.
        waitFor(() -> activity.binding.imageFirst.getDrawable() != null && activity.binding.imageSecond.getDrawable() != null);
        // Tapping the second sample sets selectedSide to 1 and gives that image a background as
        // the selection mark.
        activity.binding.imageSecond.performClick();
        assertEquals(1, activity.selectedSide);
        assertNotNull(activity.binding.imageSecond.getBackground());

        make(activity);
        assertEquals("照片修复", activity.binding.layoutTitle.tvTitle.getText().toString());
        // With side 1 chosen, both resources come from the second sample's pair, which ties the
        // result to the chosen sample.
        assertEquals(R.drawable.ex_repair_two_q, activity.firstImageRes);
        assertEquals(R.drawable.ex_repair_two_h, activity.secondImageRes);
        assertEquals(View.VISIBLE, activity.binding.layoutPicResultEx.getRoot().getVisibility());
        assertNotNull(activity.binding.layoutPicResultEx.resultImage.beforeBitmap);

        activity.binding.layoutPicResultEx.saveButton.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Pictures/PictureShop", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        activity.binding.layoutPicResultEx.shareButton.performClick();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
    }

    @Test
    public void cinemagraphTrialPlaysAndSavesTheContentServersVideo() throws Exception {
        ExperienceActivity activity = open("cinemagraph");
        make(activity);
        // videoUrl points at a local HTTP server, and the VideoView is given exactly that path.
        assertTrue(activity.videoUrl, activity.videoUrl.startsWith("http://localhost:"));
        assertEquals(activity.videoUrl, shadowOf(activity.binding.layoutPicResultEx.resultVideo).getVideoPath());
        activity.binding.layoutPicResultEx.saveButton.performClick();
        // Saving the video needs the network, so the toast arrives later and the test waits for it
        // rather than checking at once.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("video/mp4", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The inserted entry must be an mp4 with a nonzero size, which shows the video bytes were
        // written, not only the row.
        assertTrue(saved.getAsLong(MediaStore.MediaColumns.SIZE) > 0);

        // below Android 10 the video is copied into DCIM/<package>, made the first time
        File video = new File(activity.getCacheDir(), "clip.mp4");
        // A three-byte file is enough, because the legacy save only copies the file and the test
        // checks that the copy exists.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        assertTrue(ExperienceActivity.saveVideoToAlbumLegacy(activity, video.getPath()));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                activity.getPackageName() + "/clip.mp4").isFile());
    }

    @Test
    public void cartoonTrialOffersStylesInsteadOfSaving() {
        ExperienceActivity activity = open("toCartoon");
        make(activity);
        assertEquals("anime", activity.selectedStyle);
        assertEquals(View.VISIBLE, activity.binding.layoutPicResultEx.cartoonPanel.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutPicResultEx.saveButton.getVisibility());
        int anime = activity.secondImageRes;

        // Measuring and laying out by hand gives the list children, so row 2, the 3d style, can be
        // tapped.
        RecyclerView styles = activity.binding.layoutPicResultEx.cartoonListContainer.findViewById(R.id.cartoon_list);
        styles.measure(0, 0);
        styles.layout(0, 0, 1000, 300);
        styles.getChildAt(2).performClick();
        // Switching style goes through the same 2000 ms simulated delay before the new sample
        // resource is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("3d", activity.selectedStyle);
        assertTrue(anime != activity.secondImageRes);
        // Switching style in the trial shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // one sample only for the age trial
        assertEquals(View.GONE, open("faceChang").binding.imageSecond.getVisibility());
    }
}
