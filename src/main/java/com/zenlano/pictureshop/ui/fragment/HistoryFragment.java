/*
 * Shows the user's conversion records from the server in a three-column grid, with an edit mode
 * for picking several records and deleting them in one request. loadRecords flattens the grouped
 * server response into the records list, which is given to the adapter when it is built and again
 * through setList after each load. selectedRecords tracks the picked items, and the title's right
 * button switches between manage, cancel and delete depending on edit mode and on how many items
 * are picked. Tapping an item outside edit mode opens a preview and remembers its position, so a
 * later delete event from EventBus removes exactly that row.
 */
package com.zenlano.pictureshop.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.network.ApiRepository;
import app.network.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlano.pictureshop.BaseFragment;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.bean.RecordBean;
import com.zenlano.pictureshop.databinding.FragmentHistoryBinding;
import com.zenlano.pictureshop.ui.activity.PreviewActivity;
import com.zenlano.pictureshop.ui.adapter.HistoryAdapter;
import com.zenlano.pictureshop.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.ConvertUtils;
import com.zenlano.pictureshop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryFragment extends BaseFragment<FragmentHistoryBinding> {

    public List<PictureShopBean> records;
    public HistoryAdapter adapter;

    /**
     * Holds the picked beans in tap order; each bean's isSelect flag is kept in step with
     * membership here.
     */
    public List<PictureShopBean> selectedRecords; // 选中的记录
    /**
     * Rebuilt from selectedRecords on every delete, in the same order, and sent as the request
     * payload.
     */
    public long[] selectedIds; // 选中的记录id

    /**
     * Stays -1 until an item is opened for preview; Event later uses it as the index of the row to
     * remove.
     */
    public int clickedPosition = -1; // 点击的position

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        binding.layoutTitle.ivBack.setVisibility(View.GONE);
        binding.layoutTitle.tvTitle.setText("历史记录");

        binding.layoutTitle.tvRight.setText("管理");

        setupManageButton();
        setupRecyclerView();
        loadRecords();

        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4136F2"));
        // A pull reloads the whole list; every loadRecords callback turns the spinner off again.
        binding.refreshLayout.setOnRefreshListener(() -> loadRecords());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void setupManageButton() {
        // With a non-empty selection the button deletes; otherwise it toggles edit mode. Refresh
        // is disabled while editing, so a reload, which clears and rebuilds records, cannot run
        // while selectedRecords points at the old beans.
        binding.layoutTitle.tvRight.setOnClickListener(v -> {
            if (selectedRecords.isEmpty()) {
                if (adapter.isEditMode()) {
                    adapter.setEditMode(false, true);
                    binding.layoutTitle.tvRight.setText("管理");
                    binding.refreshLayout.setEnabled(true);
                } else {
                    adapter.setEditMode(true, true);
                    binding.layoutTitle.tvRight.setText("取消");
                    binding.refreshLayout.setEnabled(false);
                }
            } else
                deleteSelected();
        });
    }

    public final void setupRecyclerView() {
        records = new ArrayList<>();
        selectedRecords = new ArrayList<>();
        adapter = new HistoryAdapter(records);
        binding.historyList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.historyList.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14.0F), false));
        binding.historyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes records, the same list the adapter was built with.
                PictureShopBean item = records.get(position);
                if (HistoryFragment.this.adapter.isEditMode()) {
                    // Toggles the bean's flag and its place in selectedRecords together;
                    // notifyItemChanged redraws only that cell.
                    if (item.isSelect()) {
                        selectedRecords.remove(item);
                        item.setSelect(false);
                        HistoryFragment.this.adapter.notifyItemChanged(position);
                    } else {
                        item.setSelect(true);
                        selectedRecords.add(item);
                        HistoryFragment.this.adapter.notifyItemChanged(position);
                    }
                    // After the toggle the label shows the next action: "Cancel" when nothing is
                    // picked and "Delete" once at least one item is.
                    if (selectedRecords.isEmpty()) {
                        binding.layoutTitle.tvRight.setText("取消");
                    } else {
                        binding.layoutTitle.tvRight.setText("删除");
                    }
                } else {
                    // Saved so that an EVENT_DELETE_RECORE message, received after the preview
                    // deletes the record, can remove this row.
                    clickedPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pictureShop", item);
                    startActivity(PreviewActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Fetches the records, which arrive grouped, and joins every group's inner list into one flat
     * list; for example, groups of 2 and 3 items give 5 cells. A missing body or data, or an empty
     * result, shows contentLayout in place of the grid. Each callback stops the refresh spinner.
     */
    public final void loadRecords() {
        ApiRepository.getInstance().getConvertRecords(new ResultCallback<BaseResponseBean<List<RecordBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<List<RecordBean>>> call, Response<BaseResponseBean<List<RecordBean>>> response) {
                binding.refreshLayout.setRefreshing(false);
                if (response.body() != null && response.body().getData() != null) {
                    List<RecordBean> data = response.body().getData();
                    // Cleared before refilling so that repeated refreshes do not append the same
                    // records twice.
                    records.clear();
                    for (RecordBean record : data) {
                        for (PictureShopBean pictureShopBean : record.getRecords()) {
                            records.add(pictureShopBean);
                        }
                    }
                    if (records.isEmpty()) {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.historyList.setVisibility(View.GONE);
                    } else {
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.historyList.setVisibility(View.VISIBLE);
                    }
                    adapter.setList(records);
                } else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.historyList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<List<RecordBean>>> call, Response<BaseResponseBean<List<RecordBean>>> response) {
                binding.refreshLayout.setRefreshing(false);
                // On errors the grid is hidden and contentLayout is shown, while the previous
                // beans stay in records.
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.historyList.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.historyList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends every picked id in one request. On success the selection is reset and the list is
     * reloaded from the server instead of removing rows locally. On either failure only a toast
     * appears, so the selection and edit mode stay for a retry.
     */
    public final void deleteSelected() {
        if (selectedRecords.isEmpty())
            return;
        selectedIds = new long[selectedRecords.size()];
        for (int i = 0; i < selectedRecords.size(); i++) {
            selectedIds[i] = selectedRecords.get(i).getId();
        }
        ApiRepository.getInstance().deleteConvertRecords(selectedIds, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // The selection is cleared before the reload replaces the beans it refers to.
                exitSelectionMode();
                loadRecords();
                ToastUtils.show("删除成功");
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                ToastUtils.show("删除失败");
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                ToastUtils.show("删除失败");
            }
        });
    }

    /**
     * Returns the title button and refresh gesture to their normal state. The isSelect flags on
     * the old beans are left alone, because the reload that follows replaces them.
     */
    public final void exitSelectionMode() {
        selectedRecords.clear();
        adapter.setEditMode(false, false);
        binding.layoutTitle.tvRight.setText("管理");
        binding.refreshLayout.setEnabled(true);
    }

    /**
     * Runs on the main thread because both branches touch views. EVENT_DELETE_RECORE removes the
     * row at clickedPosition locally and then chooses between the grid and the empty state from
     * what remains. EVENT_UPDATA_RECORE reloads from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getmMessage())) {
            if (TextUtils.equals("EVENT_DELETE_RECORE", event.getmMessage())) {
                adapter.removeAt(clickedPosition);
                if (adapter.getData().isEmpty()) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.historyList.setVisibility(View.GONE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.historyList.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals("EVENT_UPDATA_RECORE", event.getmMessage()))
                loadRecords();
        }
    }
}
