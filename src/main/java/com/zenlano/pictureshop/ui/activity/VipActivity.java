/*
 * Runs the membership purchase screen: it fills three plan cards (quarter, year, lifetime) from
 * the price config held by ProductConfig, lets the user pick a plan and a payment method, and
 * starts an Alipay or WeChat payment for the chosen product. selectedProductId is the shared
 * state: card clicks write it and both order calls read it. The lifetime plan and WeChat are
 * preselected, and the vipBadge/crownImage pair records the chosen payment method. Orders are
 * created through ApiRepository. The Alipay SDK then runs on a worker thread and posts its result
 * to a main-thread handler, which opens the result screen or records a failure and closes. A
 * horizontal strip of fixed user comments and a notice line that refetches itself when it runs out
 * decorate the page, and an EventBus message can close the screen with RESULT_OK.
 */
package com.zenlano.pictureshop.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.ABTestPriceBean;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.CommentBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.NoticesBean;
import com.zenlano.pictureshop.bean.PayResult;
import com.zenlano.pictureshop.bean.WeChatPayBean;
import com.zenlano.pictureshop.databinding.ActivityVipBinding;
import com.zenlano.pictureshop.ui.adapter.CommentAdapter;
import com.zenlano.pictureshop.widget.LoopStaggeredGridLayoutManager;
import com.zenlano.pictureshop.widget.VerticalScrollTextView;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mmkv.MMKV;

import app.network.ApiRepository;
import app.network.ResultCallback;
import com.zenlano.pictureshop.widget.dialog.VipExitDialog;
import com.zenlano.pictureshop.utils.ProductConfig;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.utils.UserUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All clickable views on the page share this activity as their listener, so onClick is the single
 * dispatch point for plan, payment-method, back and buy clicks.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> implements View.OnClickListener {
    {
        // 获取默认MMKV实例
        MMKV.defaultMMKV();
    }
    //当前支付的商品id
    public String selectedProductId = "";
    /**
     * loadPriceData fills these from entries 0, 1 and 2 of the price config. They stay empty when
     * the config has fewer entries, and picking that card then sends an empty product id.
     */
    public String quarterProductId = "", yearProductId = "", lifetimeProductId = "";
    public List<CommentBean> comments ;
    public CommentAdapter commentAdapter;
    public CountDownTimer countDownTimer;
    /**
     * The handler is created while the activity is being constructed on the main thread, so the
     * no-argument Handler binds to the main looper and handleMessage runs there. payWithAlipay's
     * worker thread relies on this to bring the payment result back to the UI.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the map returned by PayTask.payV2, and PayResult wraps it so the
                    // status code can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(PayResultActivity.class);
                    } else {
                        ToastUtils.show("支付失败");
                        UserUtils.setPayFailed(true);

                    }
                    // The screen closes whether payment succeeded or failed. On failure, the flag
                    // set through UserUtils is the only record this class keeps.
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Each time the comment list comes to rest, it is handed to scrollListsToEnds to start a new
     * smooth scroll, so the strip keeps moving without user input.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 如果在滚动结束时停止了，则执行自己的逻辑
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

              scrollListsToEnds(recyclerView, mBinding.recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.main_word_tv_bg, true);
        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber is
            // registered twice. onDestroy unregisters to balance this call.
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 初始化控件
     */

    @Override
    public void initView() {
        // Prices are loaded before the lifetime card is highlighted, so the highlighted card
        // already shows its configured price button text.
        loadPriceData();
        initComments();

        //默认选择终身
        highlightLifetimePlan();
        // crownImage selected means WeChat is the default payment method, because the buy click
        // chooses Alipay only when vipBadge is selected.
        mBinding.crownImage.setSelected(true);


        //设置删除线
        mBinding.titleText.getPaint().setStrikeThruText(true);
        mBinding.subtitleText.getPaint().setStrikeThruText(true);


        mBinding.priceText.getPaint().setStrikeThruText(true);

        bindClickListeners();
        //滚动广告
        loadNotices();

        // loadPriceData has already set selectedProductId to the lifetime id at this point, and on
        // the "test" channel a fixed id replaces it. The next card click overwrites it again from
        // the configured ids.
        if (TextUtils.equals(MyApplication.getInstance().getChannel(), "test")) {
            selectedProductId = "com.zenlano.pictureshop_1month_ttt";

        }
    }

    /**
     * Calling this again rebuilds the list from scratch: it clears the existing entries, then
     * creates a new adapter and adds the scroll listener to the RecyclerView.
     */
    public final void initComments() {
        if (comments==null){
            comments = new ArrayList<>();
        }else {
            comments.clear();
        }
        // The three arrays are parallel and indexed together. The loop runs over imageIds.length
        // (14), so names and contents must have at least as many entries or the loop throws
        // ArrayIndexOutOfBoundsException.
        int[] imageIds = new int[]{R.drawable.ic_user_comment1, R.drawable.ic_user_comment2, R.drawable.ic_user_comment3
                , R.drawable.ic_user_comment4, R.drawable.ic_user_comment5, R.drawable.ic_user_comment6, R.drawable.ic_user_comment7
                , R.drawable.ic_user_comment8, R.drawable.ic_user_comment9, R.drawable.ic_user_comment10, R.drawable.ic_user_comment11
                , R.drawable.ic_user_comment12, R.drawable.ic_user_comment13, R.drawable.ic_user_comment14};
        String[] names = new String[]{"青柠时光","阿木木mu","星河漫步","晚风与橘子","奶茶控阿鱼"
                ,"橙子汽水","云朵-SKY","林鹿鹿","月弦","糖果z","海盐芝士","风铃草","顾言Lee","周末想睡到中午"};
        String[] contents = new String[]{"弥补了老照片不够清晰的遗憾",
                "忍不住来五星好评了，修复效果实在是太太太好了",
                "对中度古老的照片提升明显呀，超级喜欢",
                "AI太强大了，而这款APP是AI复原强中之强，感谢作者",
                "证件照模式真是太好用了，还可以换底色，太棒了",
                "高水平的同类产品，功能越来越丰富了，很划算",
                "第一次做卡通照片，做出来的照片很可爱，很喜欢",
                "老人家年轻时候的黑白照片，上色和修复的很好，整体颜色很自然，细节处理的也很好",
                "照片年代久远了，比较模糊不清，修复的效果很清晰，人脸很真实，跟新的一样",
                "很优秀，上传完照片，几秒时间就修复好了",
                "很人性化的软件啊，居然做出这么不错的功能，嘿嘿",
                "没想到把家里的老照片修复一下，效果还真不错，yyds",
                "忍不住来五星好评了，修复效果太太太优秀了",
                "视频截图里的人脸也能修复的那么清晰，谢谢，请继续加油呀"};
        for (int i = 0; i < imageIds.length; i++) {
            CommentBean commentBean = new CommentBean();
            commentBean.setIcon(imageIds[i]);
            commentBean.setName(names[i]);
            commentBean.setContent(contents[i]);
            this.comments.add(commentBean);
        }
        commentAdapter = new CommentAdapter(this, this.comments);
        // Comments are laid out in 3 rows that scroll horizontally.
        LoopStaggeredGridLayoutManager layoutManager = new LoopStaggeredGridLayoutManager(this,3, StaggeredGridLayoutManager.HORIZONTAL);
        layoutManager.updateScrollSpeed();
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(commentAdapter);
        // The target is Integer.MAX_VALUE / 2 (1073741823), far past the 14 items, which starts a
        // long continuous smooth scroll. How positions beyond the item count map to items is up to
        // the layout manager.
        mBinding.recyclerView.smoothScrollToPosition(Integer.MAX_VALUE / 2);
        // The listener is added after the first scroll has started, and restarts scrolling
        // whenever the list goes idle.
        mBinding.recyclerView.addOnScrollListener(scrollListener);


    }

    /**
     * Only character 0, the "¥" sign in every caller, is set to 12sp, while the digits keep the
     * TextView's size. The string must be non-empty, because setSpan over 0..1 on an empty string
     * throws IndexOutOfBoundsException.
     */
    public final SpannableString shrinkFirstChar(String str) {
        // 创建一个SpannableString对象
        SpannableString spannableString = new SpannableString(str);

        // 使用AbsoluteSizeSpan缩小第一个字符
        spannableString.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Nothing changes unless the config holds at least one initial entry. Entry 0 drives the
     * quarter card, entry 1 the year card and entry 2 the lifetime card, and any further entries
     * are ignored.
     */
    public final void loadPriceData() {

        //设置自定义价格
        if (ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getInitial() != null && ProductConfig.getPriceConfig().getInitial().size() > 0) {
            List<ABTestPriceBean> initial = ProductConfig.getPriceConfig().getInitial();
            // The list index, not any field of the entry, decides which card an entry fills. The
            // server's order of entries therefore fixes the mapping.
            for (int i = 0; i < initial.size(); i++) {

                if (i == 0) {
                    quarterProductId = initial.get(i).getProduct_unique_id();
                    mBinding.hintText.setText(initial.get(i).getName());
                    BigDecimal price = new BigDecimal(initial.get(i).getPrice());
                    BigDecimal months = new BigDecimal("3");
                    // The per-month figure is the quarter price divided by 3, rounded half-up to
                    // one decimal. For a price of "68", 68 / 3 = 22.666… becomes 22.7, shown as
                    // "¥22.7/月". A price that divides exactly keeps one decimal, so "60" shows
                    // "¥20.0/月".
                    mBinding.originalPriceText.setText("¥" + price.divide(months, 1, BigDecimal.ROUND_HALF_UP) + "/月");
                    mBinding.titleText.setText("¥" + initial.get(i).getOrig_price());
                    mBinding.noteText.setText("¥" + initial.get(i).getPrice() + "/季");

                    mBinding.quarterButton.setText("¥" + initial.get(i).getPrice() + "/季");


                } else if (i == 1) {
                    yearProductId = initial.get(i).getProduct_unique_id();
                    mBinding.footerText.setText(initial.get(i).getName());

                    BigDecimal price = new BigDecimal(initial.get(i).getPrice());
                    BigDecimal months = new BigDecimal("12");
                    // Same rule over 12 months: a price of "128" gives 10.666…, which rounds
                    // half-up to "¥10.7/月".
                    mBinding.discountText.setText("¥" + price.divide(months, 1, BigDecimal.ROUND_HALF_UP) + "/月");


                    mBinding.subtitleText.setText("¥" + initial.get(i).getOrig_price());
                    mBinding.labelText.setText("¥" + initial.get(i).getPrice() + "/年");
                    mBinding.secondaryButton.setText("¥" + initial.get(i).getPrice() + "/年");


                } else if (i == 2) {
                    lifetimeProductId = initial.get(i).getProduct_unique_id();
                    //默认支付的商品id
                    selectedProductId = lifetimeProductId;
                    // MainActivity.price uses the card's index in the config list (0 quarter, 1
                    // year, 2 lifetime). Here it is set to 2 to match the lifetime default, and
                    // onPriceSelected keeps it in step with selectedProductId.
                    MainActivity.price = 2;

                    mBinding.copyrightText.setText(initial.get(i).getName());
                    // The lifetime per-month text is a fixed string and is not computed from the
                    // configured price.
                    mBinding.descText.setText("¥0.1/月");
                    mBinding.priceText.setText("¥" + initial.get(i).getOrig_price());

                    mBinding.tagText.setText("¥" + initial.get(i).getPrice() + "/终身");
                    mBinding.tertiaryButton.setText("¥" + initial.get(i).getPrice() + "/终身");
                }

            }

            // The "¥" sign is shrunk only after the loop, because the loop sets plain strings.
            // Each call re-reads the TextView's current text, so with fewer than three entries a
            // card's layout default text gets shrunk instead.
            mBinding.originalPriceText.setText(shrinkFirstChar(mBinding.originalPriceText.getText().toString()));
            mBinding.discountText.setText(shrinkFirstChar(mBinding.discountText.getText().toString()));
            mBinding.descText.setText(shrinkFirstChar(mBinding.descText.getText().toString()));


        }


    }




    /**
     * 点击事件
     */

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.card_layout_c:
            case R.id.card_layout_a:
            case R.id.card_layout_b:

                // All three cards share one handler, which tells them apart by view id.
                onPriceSelected(v.getId());
                break;
            case R.id.back_image:
                showExitDialog();
                break;
            case R.id.buy_button:

                // A user who is not logged in is sent to login and no order is created. They must
                // tap buy again after returning.
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);

                } else {
                    // vipBadge selected means Alipay, and otherwise WeChat is used. The two cases
                    // below keep exactly one of vipBadge and crownImage selected.
                    if (mBinding.vipBadge.isSelected()) {
                        //支付宝
                        createAlipayOrder();
                    } else {
                        //微信
                        createWeChatOrder();

                    }

                }

                break;


            case R.id.vip_badge:
            case R.id.image_d:
            case R.id.footer_layout:


                // Several views in the Alipay row select the same method, so tapping anywhere on
                // that row behaves alike.
                mBinding.vipBadge.setSelected(true);
                mBinding.crownImage.setSelected(false);

                break;

            case R.id.crown_image:
            case R.id.share_image:
            case R.id.container_layout_right:


                // Mirror of the case above for the WeChat row: crownImage becomes the selected
                // one.
                mBinding.vipBadge.setSelected(false);
                mBinding.crownImage.setSelected(true);

                break;
            default:
        }
    }

    /**
     * Exactly one card ends up highlighted and the other two reset, so the visible selection
     * always matches selectedProductId. Unknown ids fall through without changing anything.
     */
    public final void onPriceSelected(int i) {
        switch (i) {

            case R.id.card_layout_c:
                MainActivity.price=0;
                selectedProductId = quarterProductId;
                highlightQuarterPlan();
                resetYearPlan();
                resetLifetimePlan();
                break;
            case R.id.card_layout_a:
                MainActivity.price=1;
                selectedProductId = yearProductId;
                resetQuarterPlan();
                highlightYearPlan();
                resetLifetimePlan();
                break;
            case R.id.card_layout_b:
                MainActivity.price=2;
                selectedProductId = lifetimeProductId;
                resetQuarterPlan();
                resetYearPlan();
                highlightLifetimePlan();
                break;
        }
    }

    /**
     * A reset card hides its selection marker and price button and shows the plain per-period
     * price text instead. Each highlight method below does the reverse for the same views.
     */
    public final void resetLifetimePlan() {
        mBinding.imageB.setVisibility(View.GONE);
        mBinding.cardLayoutB.setBackground(createNormalDrawable());
        mBinding.tertiaryButton.setVisibility(View.GONE);
        mBinding.tagText.setVisibility(View.VISIBLE);

        int normalTextColor = Color.parseColor("#353B55");
        mBinding.copyrightText.setTextColor(normalTextColor);
        mBinding.descText.setTextColor(normalTextColor);
        mBinding.tagText.setTextColor(normalTextColor);
        mBinding.priceText.setTextColor(Color.parseColor("#99353B55"));
    }

    public final void resetQuarterPlan() {
        mBinding.imageC.setVisibility(View.GONE);
        mBinding.cardLayoutC.setBackground(createNormalDrawable());
        mBinding.quarterButton.setVisibility(View.GONE);
        mBinding.noteText.setVisibility(View.VISIBLE);

        int normalTextColor = Color.parseColor("#353B55");
        mBinding.hintText.setTextColor(normalTextColor);
        mBinding.originalPriceText.setTextColor(normalTextColor);
        mBinding.noteText.setTextColor(normalTextColor);
        mBinding.titleText.setTextColor(Color.parseColor("#99353B55"));
    }

    public final void resetYearPlan() {
        mBinding.imageA.setVisibility(View.GONE);
        mBinding.cardLayoutA.setBackground(createNormalDrawable());
        mBinding.secondaryButton.setVisibility(View.GONE);
        mBinding.labelText.setVisibility(View.VISIBLE);

        int normalTextColor = Color.parseColor("#353B55");
        mBinding.footerText.setTextColor(normalTextColor);
        mBinding.discountText.setTextColor(normalTextColor);
        mBinding.labelText.setTextColor(normalTextColor);
        mBinding.subtitleText.setTextColor(Color.parseColor("#99353B55"));
    }

    /**
     * Text colours are the same in the highlight and reset methods. Only visibility and the card
     * background tell a selected card apart.
     */
    public final void highlightQuarterPlan() {
        mBinding.imageC.setVisibility(View.VISIBLE);
        mBinding.cardLayoutC.setBackground(createSelectedDrawable());
        mBinding.quarterButton.setVisibility(View.VISIBLE);
        mBinding.noteText.setVisibility(View.GONE);

        int selectedTextColor = Color.parseColor("#353B55");
        mBinding.hintText.setTextColor(selectedTextColor);
        mBinding.originalPriceText.setTextColor(selectedTextColor);
        mBinding.noteText.setTextColor(selectedTextColor);
        mBinding.titleText.setTextColor(Color.parseColor("#99353B55"));
    }

    public final void highlightYearPlan() {
        mBinding.imageA.setVisibility(View.VISIBLE);
        mBinding.cardLayoutA.setBackground(createSelectedDrawable());
        mBinding.secondaryButton.setVisibility(View.VISIBLE);
        mBinding.labelText.setVisibility(View.GONE);

        int selectedTextColor = Color.parseColor("#353B55");
        mBinding.footerText.setTextColor(selectedTextColor);
        mBinding.discountText.setTextColor(selectedTextColor);
        mBinding.labelText.setTextColor(selectedTextColor);
        mBinding.subtitleText.setTextColor(Color.parseColor("#99353B55"));
    }

    public final void highlightLifetimePlan() {
        mBinding.imageB.setVisibility(View.VISIBLE);
        mBinding.cardLayoutB.setBackground(createSelectedDrawable());
        mBinding.tertiaryButton.setVisibility(View.VISIBLE);
        mBinding.tagText.setVisibility(View.GONE);

        int selectedTextColor = Color.parseColor("#353B55");
        mBinding.copyrightText.setTextColor(selectedTextColor);
        mBinding.descText.setTextColor(selectedTextColor);
        mBinding.tagText.setTextColor(selectedTextColor);
        mBinding.priceText.setTextColor(Color.parseColor("#99353B55"));
    }

    /**
     * The dialog's only ways out are confirm, which dismisses it and finishes the activity, and
     * cancel, which only dismisses it.
     */
    public final void showExitDialog() {
        VipExitDialog dialog = new VipExitDialog(this);
        dialog.show();
        // The listener is attached after show(), so it is in place before the user can tap either
        // button.
        dialog.setOnButtonClickListener(new VipExitDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }


    /**
     * Starts false and no code in this class changes it, so the back key always goes through the
     * exit dialog.
     */
    public boolean backHandled = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key never closes the screen by itself.
        // Closing happens only through the dialog's confirm button.
        if (backHandled) {
            onExitConfirmed();
        } else {
            showExitDialog();
        }
    }

    public final void onExitConfirmed() {
    }

    /**
     * 滚动公告播放完毕的回调
     */
    public VerticalScrollTextView.ExhaustedListener noticeCallback = () -> {
        // The notice line calls this when it has shown all its entries. Fetching again keeps the
        // notices cycling for as long as the screen is open.
        loadNotices();//重新请求数据
    };

    public final void loadNotices() {


        ApiRepository.getInstance().getNicknames(new ResultCallback<BaseResponseBean<NoticesBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<NoticesBean>> call, Response<BaseResponseBean<NoticesBean>> response) {
                // An empty or missing list returns early and leaves the previous notices in place.
                // Business errors and network failures are ignored, so a failed fetch simply stops
                // the refresh cycle.
                NoticesBean noticesBean = response.body().getData();
                if (noticesBean == null || noticesBean.getNotices() == null || noticesBean.getNotices().size() <= 0)
                    return;
                mBinding.scrollText.setTextList(noticesBean.getNotices());
                mBinding.scrollText.startScrolling();
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<NoticesBean>> call, Response<BaseResponseBean<NoticesBean>> response) {

            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
        });
    }


    /**
     * A new drawable is built on every call: 8dp corners and a 2dp stroke, with the selected fill
     * and stroke colours. createNormalDrawable uses the same geometry, so switching cards changes
     * only colour and never size.
     */
    public final Drawable createSelectedDrawable() {
        return new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(8))
                .setSolidColor(Color.parseColor("#F7F2EB"))
                .setStrokeWidth(ConvertUtils.dp2px(2))
                .setStrokeColor(Color.parseColor("#EBB780"))
                .build();
    }


    public final Drawable createNormalDrawable() {
        return new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(8))
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .setStrokeWidth(ConvertUtils.dp2px(2))
                .setStrokeColor(Color.parseColor("#EFEFEF"))
                .build();
    }

    public final void bindClickListeners() {
        // The notice callback is wired here together with the click listeners. initView calls this
        // before loadNotices, so the first exhausted list already triggers a refetch.
        mBinding.scrollText.setViewCallback(noticeCallback);
        mBinding.backImage.setOnClickListener(this);
        mBinding.cardLayoutC.setOnClickListener(this);
        mBinding.cardLayoutA.setOnClickListener(this);
        mBinding.cardLayoutB.setOnClickListener(this);
        mBinding.footerLayout.setOnClickListener(this);
        mBinding.vipBadge.setOnClickListener(this);
        mBinding.imageD.setOnClickListener(this);
        mBinding.containerLayout.setOnClickListener(this);
        mBinding.crownImage.setOnClickListener(this);
        mBinding.shareImage.setOnClickListener(this);
        mBinding.buyButton.setOnClickListener(this);
    }

    /**
     * 第一个列表滚动到开头，第二个列表滚动到末尾
     *
     * @param firstList  第一个列表
     * @param secondList 第二个列表
     */
    public final void scrollListsToEnds(RecyclerView firstList, RecyclerView secondList) {
        // firstList's layout manager must be a StaggeredGridLayoutManager, or this cast throws
        // ClassCastException.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) firstList.getLayoutManager();

        firstList.smoothScrollToPosition(0);
        // The last position is item count minus one, so with the 14 comments this scrolls to
        // position 13. When both arguments are the same list, this later smooth scroll replaces
        // the one toward position 0 just requested.
        secondList.smoothScrollToPosition(layoutManager.getItemCount() - 1);

    }


    /**
     * Event回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        // Delivered on the main thread, so finishing the activity here is allowed. Null events and
        // events with empty messages are dropped before the switch.
        if (event == null || TextUtils.isEmpty(event.getmMessage()))
            return;
        String mMessages = event.getmMessage();
        switch (mMessages) {
            case "EVENT_CLOSE_VIP_ACTIVITY":
                // RESULT_OK tells a caller that started this screen for a result that it was
                // closed by this event rather than by the user.
                setResult(Activity.RESULT_OK);
                finish();
                break;

        }


    }


    //------------------------------------------------------------------------------

    public final void createAlipayOrder() {
        // The loading view is shown before the request. Only the network-failure path hides it in
        // this method.
        showLoading("");
        ApiRepository.getInstance().createAlipayOrder(selectedProductId, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // The order string handed to the SDK is the string form of the response's data
                // field, and empty data starts no payment.
                if (response.body() != null && response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().toString())) {
                    payWithAlipay(response.body().getData().toString());
                    // The trade number is stored on MainActivity so code outside this screen can
                    // use it. payWithAlipay has already started its thread by this point and does
                    // not read it.
                    MainActivity.out_trade_no = response.body().getOut_trade_no();


                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A 201 response code that carries order data is treated like success and starts
                // payment. Other business errors are ignored here.
                if (response.code() == 201 && response.body() != null && response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().toString())) {
                    payWithAlipay(response.body().getData().toString());
                    MainActivity.out_trade_no = response.body().getOut_trade_no();

                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                Log.e("ali", t.toString());
                hideLoading();
                ToastUtils.show("支付失败");
            }
        });
    }


    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay UI, so it must run off the main
     * thread. Its result returns to the main thread only through the handler message.
     */
    public final void payWithAlipay(String data) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                // The second argument asks the SDK to show its own loading view while it works.
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // what = 1 is the only code handleMessage acts on, and any other value is dropped.
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    //------------------------------------------------------------------------------

    public final void createWeChatOrder() {
        // The installed check runs before the loading view is shown, so a missing WeChat app gives
        // a toast and no request. MainActivity.mWXapi must already be initialised when buy is
        // tapped.
        if (!MainActivity.mWXapi.isWXAppInstalled()) {
            ToastUtils.showResource(R.string.no_wechat);
            return;
        }
        showLoading("");
        ApiRepository.getInstance().createWechatOrder(selectedProductId, new ResultCallback<BaseResponseBean<WeChatPayBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<WeChatPayBean>> call, Response<BaseResponseBean<WeChatPayBean>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // The trade number is stored before the request is sent to WeChat, so it is
                    // set when the payment flow begins.
                    MainActivity.out_trade_no = response.body().getOut_trade_no();
                    payWithWeChat(response.body().getData());
                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<WeChatPayBean>> call, Response<BaseResponseBean<WeChatPayBean>> response) {
                // As with Alipay, a 201 response code with a non-null body is handled the same way
                // as onSuccess.
                if (response.code() == 201 && response.body() != null && response.body().getData() != null) {
                    MainActivity.out_trade_no = response.body().getOut_trade_no();
                    payWithWeChat(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                hideLoading();
                ToastUtils.show("支付失败");
            }
        });
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq. The signature covers these values, so
     * none may be altered here.
     */
    public final void payWithWeChat(WeChatPayBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        // packageValue is the fixed constant "Sign=WXPay", which the WeChat app-payment request
        // expects rather than a value taken from the server.
        req.packageValue = "Sign=WXPay";
        req.sign = data.getSign();
        // The prepay id is kept on MainActivity so other code can match the payment result to this
        // order.
        MainActivity.prepay_id = data.getPrepayid();
        // sendReq only hands the request to the WeChat app, and this class does not receive the
        // payment result.
        MainActivity.mWXapi.sendReq(req);
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops EventBus from delivering events to an activity that is being
        // destroyed. The timer is cancelled only if one was set.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


}
