/*
 * Wraps one Retrofit service behind a process-wide singleton: each public method builds the
 * matching call on the Api interface and enqueues it with the caller's ResultCallback, adapted
 * through toCallback. The service exists only after init() has built it, so any call made before
 * init throws a NullPointerException on the null api field. The OkHttp interceptor reads the
 * stored user on every request, so a login or logout takes effect on the next call without
 * rebuilding the client. All picture tools share one convert endpoint and differ only in the path
 * segment and which optional form fields they fill.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.FeedBackBean;
import com.zenlano.pictureshop.bean.NoticesBean;
import com.zenlano.pictureshop.bean.PayStateBean;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.bean.PriceBean;
import com.zenlano.pictureshop.bean.RecordBean;
import com.zenlano.pictureshop.bean.UserBean;
import com.zenlano.pictureshop.bean.VersionControlBean;
import com.zenlano.pictureshop.bean.WeChatPayBean;
import com.zenlano.pictureshop.utils.UserUtils;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's client of its server (Retrofit with Gson). init() runs once at start-up with the base
 * URL from R.string.api_base_url. The logged-in user goes with every call as the "token" header
 * (its unique_id). Callbacks run on the main thread.
 */
public class ApiRepository {

    interface Api {
        @POST("activate")
        Call<BaseResponseBean> activate();

        @FormUrlEncoded
        @POST("user/wechat_login")
        Call<BaseResponseBean<UserBean>> loginWechat(@Field("code") String code);

        @GET("user/info")
        Call<BaseResponseBean<UserBean>> getUserInfo();

        @GET("app/vip_state")
        Call<BaseResponseBean<VersionControlBean>> getVipState();

        @GET("app/price_config")
        Call<BaseResponseBean<PriceBean>> getPriceConfig();

        @GET("vip/notices")
        Call<BaseResponseBean<NoticesBean>> getNicknames();

        @FormUrlEncoded
        @POST("feedback")
        Call<BaseResponseBean<FeedBackBean>> submitFeedback(@Field("content") String content, @Field("contact") String contact);

        @FormUrlEncoded
        @POST("order/alipay")
        Call<BaseResponseBean> createAlipayOrder(@Field("product_unique_id") String productId);

        @FormUrlEncoded
        @POST("order/wechat")
        Call<BaseResponseBean<WeChatPayBean>> createWechatOrder(@Field("product_unique_id") String productId);

        @GET("order/state")
        Call<BaseResponseBean<PayStateBean>> getPayState(@Query("out_trade_no") String outTradeNo);

        @FormUrlEncoded
        @POST("order/report")
        Call<BaseResponseBean> reportPayInfo(@Field("vip") String vip, @Field("user_id") int userId,
                                             @Field("order_no") String orderNo, @Field("pay_way") String payWay);

        /**
         * One endpoint serves every tool: the {type} path segment picks the tool, and callers pass
         * null for the fields a tool does not use, which Retrofit leaves out of the form body.
         */
        @FormUrlEncoded
        @POST("convert/{type}")
        Call<BaseResponseBean<PictureShopBean>> convert(@Path("type") String type, @Field("url") String url,
                                                        @Field("image") String base64, @Field("style") String style,
                                                        @Field("spec") String spec, @Field("color") String color);

        /**
         * The id travels as a query parameter, e.g. convert/task?id=42, and the reply has the same
         * PictureShopBean type as convert.
         */
        @GET("convert/task")
        Call<BaseResponseBean<PictureShopBean>> checkConvertTaskState(@Query("id") long id);

        @FormUrlEncoded
        @POST("convert/task/update")
        Call<BaseResponseBean<PictureShopBean>> updateConvertTask(@Field("id") long id, @Field("url") String url);

        @GET("convert/records")
        Call<BaseResponseBean<List<RecordBean>>> getConvertRecords();

        /**
         * ids is a single comma-separated string, built by deleteConvertRecords below.
         */
        @FormUrlEncoded
        @POST("convert/records/delete")
        Call<BaseResponseBean> deleteConvertRecords(@Field("ids") String ids);
    }

    /**
     * Created eagerly when the class loads; every caller shares this one instance and its api
     * field.
     */
    private static final ApiRepository INSTANCE = new ApiRepository();

    /**
     * Set only by init(); null until then, and replaced if init runs again.
     */
    private Api api;

    public static ApiRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the OkHttp client and the Retrofit service, and must run before any other method; the
     * context is used only to read the base URL string.
     */
    public void init(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            UserBean user = UserUtils.getUserInfo();
            // With no stored user, or a user whose unique_id is null, the request goes out
            // unchanged and carries no token header.
            if (user != null && user.getUnique_id() != null) {
                // header() replaces any token header already on the request instead of adding a
                // second one.
                request = request.newBuilder().header("token", user.getUnique_id()).build();
            }
            return chain.proceed(request);
        }).build();
        // Retrofit picks the main thread by itself only on a Dalvik VM; the executor makes it so
        // on every host.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL that does not end with a slash, so R.string.api_base_url
        // must end in one; relative paths such as "user/info" are resolved against it.
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Every wrapper below follows one pattern: build the call, then enqueue it, so the request
     * runs on OkHttp's threads and the outcome reaches the callback on the main thread.
     */
    public void activate(ResultCallback<BaseResponseBean> callback) {
        api.activate().enqueue(callback.toCallback());
    }

    public void loginWechat(String code, ResultCallback<BaseResponseBean<UserBean>> callback) {
        api.loginWechat(code).enqueue(callback.toCallback());
    }

    public void getUserInfo(ResultCallback<BaseResponseBean<UserBean>> callback) {
        api.getUserInfo().enqueue(callback.toCallback());
    }

    public void getVipState(ResultCallback<BaseResponseBean<VersionControlBean>> callback) {
        api.getVipState().enqueue(callback.toCallback());
    }

    public void getPriceConfig(ResultCallback<BaseResponseBean<PriceBean>> callback) {
        api.getPriceConfig().enqueue(callback.toCallback());
    }

    public void getNicknames(ResultCallback<BaseResponseBean<NoticesBean>> callback) {
        api.getNicknames().enqueue(callback.toCallback());
    }

    public void submitFeedback(String content, String contact, ResultCallback<BaseResponseBean<FeedBackBean>> callback) {
        api.submitFeedback(content, contact).enqueue(callback.toCallback());
    }

    public void createAlipayOrder(String productId, ResultCallback<BaseResponseBean> callback) {
        api.createAlipayOrder(productId).enqueue(callback.toCallback());
    }

    public void createWechatOrder(String productId, ResultCallback<BaseResponseBean<WeChatPayBean>> callback) {
        api.createWechatOrder(productId).enqueue(callback.toCallback());
    }

    public void getPayState(String outTradeNo, ResultCallback<BaseResponseBean<PayStateBean>> callback) {
        api.getPayState(outTradeNo).enqueue(callback.toCallback());
    }

    /**
     * userId is sent as decimal text in the form body, e.g. user_id=17, alongside the order number
     * and pay way strings.
     */
    public void reportPayInfo(String vip, int userId, String orderNo, String payWay, ResultCallback<BaseResponseBean> callback) {
        api.reportPayInfo(vip, userId, orderNo, payWay).enqueue(callback.toCallback());
    }

    /**
     * Path segment "repair"; url and base64 pass through as given, while style, spec and color
     * stay null and are not sent.
     */
    public void convertOldToNew(String url, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("repair", url, base64, null, null, null).enqueue(callback.toCallback());
    }

    public void colorizeImage(String url, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("coloring", url, base64, null, null, null).enqueue(callback.toCallback());
    }

    public void humanSketch(String url, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("sketch", url, base64, null, null, null).enqueue(callback.toCallback());
    }

    public void generateFaceScore(String url, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("appearance", url, base64, null, null, null).enqueue(callback.toCallback());
    }

    /**
     * The style-taking tools (cartoon, gender, age, enlarge) send style and leave spec and color
     * out.
     */
    public void humanAnimeStyle(String url, String style, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("cartoon", url, base64, style, null, null).enqueue(callback.toCallback());
    }

    public void changeGender(String url, String style, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("gender", url, base64, style, null, null).enqueue(callback.toCallback());
    }

    public void changeAge(String url, String style, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("age", url, base64, style, null, null).enqueue(callback.toCallback());
    }

    public void enhanceImageQuality(String url, String style, String base64, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("enlarge", url, base64, style, null, null).enqueue(callback.toCallback());
    }

    /**
     * Only the id_photo tool sends spec and color; style stays null.
     */
    public void makeIdPhoto(String url, String base64, String spec, String color, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.convert("id_photo", url, base64, null, spec, color).enqueue(callback.toCallback());
    }

    public void checkConvertTaskState(long id, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.checkConvertTaskState(id).enqueue(callback.toCallback());
    }

    public void updateConvertTask(long id, String url, ResultCallback<BaseResponseBean<PictureShopBean>> callback) {
        api.updateConvertTask(id, url).enqueue(callback.toCallback());
    }

    public void getConvertRecords(ResultCallback<BaseResponseBean<List<RecordBean>>> callback) {
        api.getConvertRecords().enqueue(callback.toCallback());
    }

    /**
     * Joins ids with commas and no spaces: {3, 7, 12} gives "3,7,12". A comma is added only once
     * the builder holds text, so none leads; an empty array sends an empty ids field.
     */
    public void deleteConvertRecords(long[] ids, ResultCallback<BaseResponseBean> callback) {
        StringBuilder joined = new StringBuilder();
        for (long id : ids) {
            joined.append(joined.length() == 0 ? "" : ",").append(id);
        }
        api.deleteConvertRecords(joined.toString()).enqueue(callback.toCallback());
    }
}
