/*
 * Tests the history tab in MainActivity against the logged-in user's records on the server.
 * openHistory sets up MainActivity, taps the home tab and waits until historyFragment is visible.
 * finishedRecord creates a coloring task through ApiRepository and polls it until it is done.
 * records reads the server's current list, and pull runs the refresh listener the way a swipe
 * would. The tests cover listing newest first, the empty state, deleting several records in edit
 * mode, and deleting a record from PreviewActivity.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.bean.RecordBean;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.activity.PreviewActivity;
import com.zenlano.pictureshop.ui.fragment.HistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import app.network.ApiRepository;
import retrofit2.Response;

public class HistoryTest extends AppTest {

    @Test
    public void listsTheFinishedRecordsRefreshesOnPullAndShowsTheEmptyState() throws Exception {
        login("history");
        HistoryFragment history = openHistory();
        // With no records yet, the empty-state content layout shows and the list is gone.
        waitFor(() -> history.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.binding.historyList.getVisibility());

        // These records are created after the fragment's first load, so they appear only through
        // the pull below.
        long first = finishedRecord();
        long second = finishedRecord();
        pull(history.binding.refreshLayout);
        waitFor(() -> history.adapter.getData().size() == 2);
        // The list is newest first: the second record comes before the first.
        assertEquals(List.of(second, first), ids(history.adapter.getData()));
        assertEquals("照片上色", history.adapter.getData().get(0).getConvert_type());
        assertEquals(View.VISIBLE, history.binding.historyList.getVisibility());
        assertEquals(View.GONE, history.binding.contentLayout.getVisibility());
        // The refresh spinner that pull switched on must be off once the load is done.
        assertFalse(history.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void aLoggedOutUserSeesTheEmptyState() {
        HistoryFragment history = openHistory();
        waitFor(() -> history.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.binding.historyList.getVisibility());
    }

    @Test
    public void deletesTheSelectedRecords() throws Exception {
        login("history-delete");
        long first = finishedRecord();
        long second = finishedRecord();
        long third = finishedRecord();
        HistoryFragment history = openHistory();
        waitFor(() -> history.adapter.getData().size() == 3);

        // The right title button shows 管理 outside edit mode; tapping it enters edit mode and it
        // reads 取消 until a row is selected, then 删除.
        history.binding.layoutTitle.tvRight.performClick();
        assertEquals("取消", history.binding.layoutTitle.tvRight.getText().toString());
        // Taps on rows 0, 2, 1, 1 toggle row 1 twice, leaving rows 0 and 2 selected, which are
        // third and first in newest-first order, so only second survives.
        HomeTest.click(history.binding.historyList, 0);
        HomeTest.click(history.binding.historyList, 2);
        HomeTest.click(history.binding.historyList, 1);
        HomeTest.click(history.binding.historyList, 1);
        assertEquals("删除", history.binding.layoutTitle.tvRight.getText().toString());
        history.binding.layoutTitle.tvRight.performClick();
        waitFor(() -> history.adapter.getData().size() == 1);
        assertEquals(List.of(second), ids(history.adapter.getData()));
        assertEquals(List.of(second), ids(records()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("管理", history.binding.layoutTitle.tvRight.getText().toString());
        assertFalse(history.adapter.isEditMode());
        // Pull-to-refresh is enabled again once edit mode ends after the delete.
        assertTrue(history.binding.refreshLayout.isEnabled());

        // unselecting every record turns 删除 back into 取消, which leaves edit mode and deletes nothing
        history.binding.layoutTitle.tvRight.performClick();
        // Selecting and then unselecting the only row brings the label back to 取消; the tap that
        // follows leaves edit mode, and the server still holds one record.
        HomeTest.click(history.binding.historyList, 0);
        HomeTest.click(history.binding.historyList, 0);
        assertEquals("取消", history.binding.layoutTitle.tvRight.getText().toString());
        history.binding.layoutTitle.tvRight.performClick();
        assertFalse(history.adapter.isEditMode());
        assertEquals(1, records().size());
    }

    @Test
    public void previewsARecordAndDeletingItThereRemovesItFromTheList() throws Exception {
        login("history-preview");
        long first = finishedRecord();
        long second = finishedRecord();
        HistoryFragment history = openHistory();
        waitFor(() -> history.adapter.getData().size() == 2);

        // Row 1 is the older record, first, because the list is newest first.
        HomeTest.click(history.binding.historyList, 1);
        Intent intent = HomeTest.assertStarted(history.requireActivity(), PreviewActivity.class);
        assertEquals(first, ((PictureShopBean) intent.getSerializableExtra("pictureShop")).getId());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertEquals("照片上色", preview.binding.titleBinding.tvTitle.getText().toString());
        assertEquals(R.id.left_image, preview.binding.leftImage.getId());
        // The preview's right title button deletes the record and finishes the preview, and the
        // fragment's list drops it without a pull.
        preview.binding.titleBinding.tvRight.performClick();
        waitFor(preview::isFinishing);
        assertEquals(List.of(second), ids(history.adapter.getData()));
        assertEquals(List.of(second), ids(records()));

        HomeTest.click(history.binding.historyList, 0);
        preview = Robolectric.buildActivity(PreviewActivity.class, HomeTest.assertStarted(history.requireActivity(), PreviewActivity.class)).setup().get();
        preview.binding.titleBinding.tvRight.performClick();
        waitFor(preview::isFinishing);
        assertTrue(history.adapter.getData().isEmpty());
        // Once the last record is removed, the empty state shows again.
        assertEquals(View.VISIBLE, history.binding.contentLayout.getVisibility());
    }

    private static HistoryFragment openHistory() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.tabHome.performClick();
        waitFor(() -> controller.get().historyFragment != null && controller.get().historyFragment.isVisible());
        return controller.get().historyFragment;
    }

    /** A pull on the list, as the user's swipe ends: the layout's listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The private mListener field is read by reflection because the test has no public way to
        // fire the listener; the test depends on that field name in SwipeRefreshLayout.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, as a finished swipe would leave it, so the load's end
        // can be seen switching it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static List<Long> ids(List<PictureShopBean> records) {
        return records.stream().map(PictureShopBean::getId).collect(Collectors.toList());
    }

    /** The logged-in user's records as the server has them now. */
    private static List<PictureShopBean> records() {
        AtomicReference<List<PictureShopBean>> records = new AtomicReference<>();
        ApiRepository.getInstance().getConvertRecords(new Callback<BaseResponseBean<List<RecordBean>>>() {
            @Override
            void done(Response<BaseResponseBean<List<RecordBean>>> response) {
                List<PictureShopBean> all = new ArrayList<>();
                // The server returns records in groups, and they are flattened in the order the
                // server gives.
                response.body().getData().forEach(record -> all.addAll(record.getRecords()));
                records.set(all);
            }
        });
        waitFor(() -> records.get() != null);
        return records.get();
    }

    /** A coloring task of the logged-in user, sent and polled as the editor does, until it is done. */
    private static long finishedRecord() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 RGB image, default black, is written as PNG and sent base64-encoded as the task
        // input.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        AtomicReference<PictureShopBean> task = new AtomicReference<>();
        ApiRepository.getInstance().colorizeImage("", Base64.getEncoder().encodeToString(png.toByteArray()), new Callback<BaseResponseBean<PictureShopBean>>() {
            @Override
            void done(Response<BaseResponseBean<PictureShopBean>> response) {
                task.set(response.body().getData());
            }
        });
        waitFor(() -> task.get() != null);
        long id = task.get().getId();
        // On each pass, a done reply ends the wait. Any other reply is cleared and a new state
        // request is sent; while the reference is null a request is still in flight, so the pass
        // only returns false.
        waitFor(() -> {
            if (task.get() != null && "执行完".equals(task.get().getTask_state())) {
                return true;
            }
            if (task.get() != null) {
                task.set(null);
                ApiRepository.getInstance().checkConvertTaskState(id, new Callback<BaseResponseBean<PictureShopBean>>() {
                    @Override
                    void done(Response<BaseResponseBean<PictureShopBean>> response) {
                        task.set(response.body().getData());
                    }
                });
            }
            return false;
        });
        // The id captured from the first reply is returned, because the polls replace the task
        // reference.
        return id;
    }
}
