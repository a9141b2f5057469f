/*
 * Builds the home screen from four fixed image entries, handled in onClick, and a two-column grid
 * of functions read from the LeanCloud "HomeFunction" table, sorted by its "sort" field. initData
 * refreshes user, price and VIP state and reports activation. initView may open the VIP page, then
 * wires the adapter and listeners, starts the query and adjusts the banner. The functions field is
 * shared by the query callback, buildDefaultFunctions (which appends to it) and the item click
 * handler (which indexes it). It stays null until the first non-empty query result.
 */
package com.zenlano.pictureshop.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.network.ApiRepository;
import app.network.ResultCallback;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlano.pictureshop.BaseFragment;
import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.LCHomeFunction;
import com.zenlano.pictureshop.bean.PicStyleBean;
import com.zenlano.pictureshop.databinding.FragmentHomeBinding;
import com.zenlano.pictureshop.ui.activity.PictureShopActivity;
import com.zenlano.pictureshop.ui.activity.VideoSnapshotsActivity;
import com.zenlano.pictureshop.ui.activity.VipActivity;
import com.zenlano.pictureshop.ui.adapter.PicStyleAdapter;
import com.zenlano.pictureshop.widget.GridSpacingItemDecoration;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.zenlano.pictureshop.utils.ActionUtils;
import com.zenlano.pictureshop.utils.ProductConfig;
import com.zenlano.pictureshop.utils.UserUtils;
import com.zenlano.pictureshop.utils.VipUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    public List<LCHomeFunction> functions;

    public PicStyleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The user is refreshed only when someone is logged in.
        if (UserUtils.isLogin())
            UserUtils.refreshUser(true);
        // The price config is loaded only when it is not already held.
        if (ProductConfig.getPriceConfig() == null)
            ProductConfig.loadConfig();

        // VIP state is queried only for the "xiaomi" and "huawei" channels; the null callback
        // means nothing here waits for the result.
        if (TextUtils.equals("xiaomi", MyApplication.getInstance().getChannel()) || TextUtils.equals("huawei", MyApplication.getInstance().getChannel()))
            VipUtils.queryVipState(null);

        reportActivation();
    }

    @Override
    public void initView() {
        if (!UserUtils.isVip()) {
            // For non-VIP users the VIP page opens after 300 ms. The Handler posts to the looper
            // of the thread that runs initView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(VipActivity.class);
                }
            }, 300L);
        }
        // setupAdapter must run before loadFunctionsFromServer, because the query's onNext calls
        // adapter.setNewInstance.
        setupAdapter();
        bindClickListeners();
        loadFunctionsFromServer();
        adjustBannerMargin();
    }

    @Override
    public void onClick(View v) {
        // The first two images open PictureShopActivity with contentType "coloring" or "repair".
        // The third opens VipActivity and the fourth calls ActionUtils.open. Any other id does
        // nothing.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.first_image:
                bundle.putString("contentType", "coloring");
                startActivity(PictureShopActivity.class, bundle);
                break;
            case R.id.second_image:
                bundle.putString("contentType", "repair");
                startActivity(PictureShopActivity.class, bundle);
                break;
            case R.id.third_image:
                startActivity(VipActivity.class);
                break;
            case R.id.fourth_image:
                ActionUtils.open();
                break;
        }
    }

    public final void reportActivation() {
        // 请求结果无需处理
        ApiRepository.getInstance().activate(new ResultCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
        });
    }

    /**
     * Runs the query in the background. Errors and empty results are ignored, so the grid keeps
     * whatever it showed before.
     */
    public final void loadFunctionsFromServer() {
        LCQuery<LCObject> query = new LCQuery<>("HomeFunction");
        query.orderByAscending("sort");
        query.findInBackground().subscribe(new Observer<List<LCObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<LCObject> posts) {
                if (posts != null && posts.size() > 0) {
                    // The list's string form is parsed as JSON into LCHomeFunction objects,
                    // replacing functions with a fresh list each time.
                    functions = GsonUtils.fromJson(posts.toString(), new TypeToken<List<LCHomeFunction>>() {
                    }.getType());
                    // Built-in entries are appended unless the channel is "huawei" and VIP info
                    // exists with a non-zero vip_state. For example, "xiaomi" always gets them,
                    // while "huawei" with vip_state 1 shows only the server list.
                    if (!TextUtils.equals("huawei", MyApplication.getInstance().getChannel())
                            || VipUtils.getVipInfo() == null || VipUtils.getVipInfo().getVip_state() == 0)
                        buildDefaultFunctions();
                    // Hands the finished list to the adapter, which redraws the grid.
                    adapter.setNewInstance(functions);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Appends nine fixed entries after the server ones. Each has a big picture URL made of
     * content_base_url plus a path, a small picture, a string-resource title, a contentType that
     * the click handler forwards, and complete set to true. onNext assigns a fresh list before
     * each call, so repeated queries do not pile up duplicates.
     */
    public final void buildDefaultFunctions() {
        String contentBaseUrl = getString(R.string.content_base_url);
        // AI绘画
        LCHomeFunction aiDraw = new LCHomeFunction();
        PicStyleBean aiDrawStyle = new PicStyleBean();
        aiDrawStyle.setBigPic(contentBaseUrl + "p78D2mIlIQJfQNnubx7jpRDfnHCuvhJ4/icon_ai_draw_b.png");
        aiDrawStyle.setSmallPic(contentBaseUrl + "zVLkbRHtYbSqJxBvWO7FwTwdSwPrBcec/icon_ai_draw_s.png");
        aiDrawStyle.setStyleTitle(getString(2131689760));
        aiDrawStyle.setContentType("aiDraw");
        aiDrawStyle.setComplete(true);
        aiDraw.setServerData(aiDrawStyle);
        functions.add(aiDraw);

        LCHomeFunction colourDrawing = new LCHomeFunction();
        PicStyleBean colourDrawingStyle = new PicStyleBean();
        colourDrawingStyle.setBigPic(contentBaseUrl + "OBnQ6CYT39CNMJQycABkTi3xE2zGoURP/icon_colour_drawing_b.png");
        colourDrawingStyle.setSmallPic(contentBaseUrl + "Nv2fxOln0FGUWizrzdyzGH1QD0Iq9AFF/icon_colour_drawing_s.png");
        colourDrawingStyle.setStyleTitle(getString(2131689765));
        colourDrawingStyle.setContentType("colourDrawing");
        colourDrawingStyle.setComplete(true);
        colourDrawing.setServerData(colourDrawingStyle);
        functions.add(colourDrawing);

        LCHomeFunction oilPainting = new LCHomeFunction();
        PicStyleBean oilPaintingStyle = new PicStyleBean();
        oilPaintingStyle.setBigPic(contentBaseUrl + "4qQY7tOjPcTSKr6vhAhnMxqO3ajEApqg/icon_oil_painting_b.png");
        oilPaintingStyle.setSmallPic(contentBaseUrl + "rfodtq6ry2xJDeLdSMr1uiim63iVpRDP/icon_oil_painting_s.png");
        oilPaintingStyle.setStyleTitle(getString(2131689774));
        oilPaintingStyle.setContentType("oilPainting");
        oilPaintingStyle.setComplete(true);
        oilPainting.setServerData(oilPaintingStyle);
        functions.add(oilPainting);

        LCHomeFunction head = new LCHomeFunction();
        PicStyleBean headStyle = new PicStyleBean();
        headStyle.setBigPic(contentBaseUrl + "9BNyz4Uk6PCuD6BzslwcbUzs8kk8qrJB/icon_head.png");
        headStyle.setSmallPic("");
        headStyle.setStyleTitle(getString(2131689771));
        headStyle.setContentType("head");
        headStyle.setComplete(true);
        head.setServerData(headStyle);
        functions.add(head);

        LCHomeFunction cinemagraph = new LCHomeFunction();
        PicStyleBean cinemagraphStyle = new PicStyleBean();
        cinemagraphStyle.setBigPic(contentBaseUrl + "11UUFzOhomPX12Ob9a5L3y9eTUdSELfO/icon_cinemagraph_b.png");
        cinemagraphStyle.setSmallPic("");
        cinemagraphStyle.setStyleTitle(getString(2131689763));
        cinemagraphStyle.setContentType("cinemagraph");
        cinemagraphStyle.setComplete(true);
        cinemagraph.setServerData(cinemagraphStyle);
        functions.add(cinemagraph);

        // 风格化
        LCHomeFunction stylization = new LCHomeFunction();
        PicStyleBean stylizationStyle = new PicStyleBean();
        stylizationStyle.setBigPic(contentBaseUrl + "oc5uXPFyfMiRlaF4REk1T32jmsgnSAT6/icon_stylization_b.png");
        stylizationStyle.setSmallPic(contentBaseUrl + "5BTVEb4BRyGt6pml0Wex33rAk22VkrwD/icon_stylization_s.png");
        stylizationStyle.setStyleTitle(getString(2131689778));
        stylizationStyle.setContentType("stylization");
        stylizationStyle.setComplete(true);
        stylization.setServerData(stylizationStyle);
        functions.add(stylization);

        // 增强
        LCHomeFunction enhance = new LCHomeFunction();
        PicStyleBean enhanceStyle = new PicStyleBean();
        enhanceStyle.setBigPic(contentBaseUrl + "jC0V7XsVt3jw0uadCm0735SC4h2i0srQ/icon_enhance_b.png");
        enhanceStyle.setSmallPic(contentBaseUrl + "G4FhlUogM9NHXi9hbCfKXS3PfQGJI4yi/icon_enhance_s.png");
        enhanceStyle.setStyleTitle(getString(2131689767));
        enhanceStyle.setContentType("enhance");
        enhanceStyle.setComplete(true);
        enhance.setServerData(enhanceStyle);
        functions.add(enhance);

        // 物体擦除
        LCHomeFunction eliminate = new LCHomeFunction();
        PicStyleBean eliminateStyle = new PicStyleBean();
        eliminateStyle.setBigPic(contentBaseUrl + "hLisVJ4wzFRFf7CO1B3aYVK55RMTIsyk/icon_eliminate_b.png");
        eliminateStyle.setSmallPic(contentBaseUrl + "8A3jUTHszVY2yipWziclPx7CJXwSuLtX/icon_eliminate_s.png");
        eliminateStyle.setStyleTitle(getString(2131689766));
        eliminateStyle.setContentType("eliminate");
        eliminateStyle.setComplete(true);
        eliminate.setServerData(eliminateStyle);
        functions.add(eliminate);

        // 背景替换
        LCHomeFunction changeBG = new LCHomeFunction();
        PicStyleBean changeBGStyle = new PicStyleBean();
        changeBGStyle.setBigPic(contentBaseUrl + "xkEVm4ROXkqn6Gv1Ge29VkmTsrhPwBwI/icon_change_bg_b.png");
        changeBGStyle.setSmallPic(contentBaseUrl + "UUc9UQWvhm8PWXeDTsHnpL2iO5hkzHgU/icon_change_bg_s.png");
        changeBGStyle.setStyleTitle(getString(2131689762));
        changeBGStyle.setContentType("changeBG");
        changeBGStyle.setComplete(true);
        changeBG.setServerData(changeBGStyle);
        functions.add(changeBG);
    }

    /**
     * The adapter is created before any data arrives and receives its list later through
     * setNewInstance. Spacing is 14 dp across two columns.
     */
    public final void setupAdapter() {
        adapter = new PicStyleAdapter(functions);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(14.0F), false));
        binding.recyclerView.setAdapter(adapter);
        // Only the "videoSnapshots" content type opens its own screen. Every other type opens
        // PictureShopActivity with the type passed as the "contentType" extra.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals("videoSnapshots", functions.get(position).getServerData().getContentType())) { // 选中的是视频抽帧
                    startActivity(VideoSnapshotsActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("contentType", functions.get(position).getServerData().getContentType());
                    startActivity(PictureShopActivity.class, bundle);
                }
            }
        });
    }

    /**
     * All four banner images share this fragment's onClick, which tells them apart by view id.
     */
    public final void bindClickListeners() {
        binding.firstImage.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
        binding.thirdImage.setOnClickListener(this);
        binding.fourthImage.setOnClickListener(this);
    }

    /**
     * Hides the fourth image and moves the title 16 dp from the top when VIP expiry is more than
     * 20 years away. vip_expire_time is multiplied by 1000, so it is read as seconds. For example,
     * expiry 25 years out hides the image, and 5 years out leaves the layout as it is. Missing
     * user info or an expiry of 0 changes nothing.
     */
    public final void adjustBannerMargin() {
        if (UserUtils.getUserInfo() == null)
            return;
        if (UserUtils.getUserInfo().getVip_expire_time() != 0L) {
            long timeDifferenceInMs = UserUtils.getUserInfo().getVip_expire_time() * 1000L - System.currentTimeMillis();
            if (timeDifferenceInMs > 630720000000L) { // 20 years in milliseconds
                binding.fourthImage.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.titleText.getLayoutParams();
                params.topMargin = ConvertUtils.dp2px(16.0F);
                binding.titleText.setLayoutParams(params);
            }
        }
    }
}
