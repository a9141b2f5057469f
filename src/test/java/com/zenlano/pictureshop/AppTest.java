/*
 * Base class for the Robolectric tests. Before each test it counts the test, starts StandInServers
 * and binds utilcode to the new application. After each test it lets pending calls settle before
 * stopping the servers. Static helpers call the server directly to log in, pay orders and buy VIP,
 * while waitFor and nextStarted let tests wait on the main looper and find the activities they
 * started.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.network.ApiRepository;
import app.network.ResultCallback;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.Utils;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.UserBean;
import com.zenlano.pictureshop.utils.UserUtils;
import retrofit2.Call;
import retrofit2.Response;
import standin.Billing;
import standin.StandInServers;

/**
 * Base of the app's tests: the stand-in servers run with fresh state for each test, and
 * waitFor lets the main looper run until the app's asynchronous work has shown its result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Counts the tests run, so that a late answer to an earlier test's call fails no later test. */
    private static int testsStarted;

    @Before
    public void startServers() throws Exception {
        // The count goes up before the servers start, so every Callback built during this test
        // records the new number.
        testsStarted++;
        StandInServers.start();
    }

    /**
     * On a device utilcode's provider in the manifest hands utilcode the application at start;
     * Robolectric creates providers only when first asked, so each test's application is handed
     * over here.
     */
    @Before
    public void bindUtilcode() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServers() {
        // Lets the calls still on their way answer within this test, not in the next one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        StandInServers.stop();
    }

    /** Logs in through the server with a WeChat code and saves the user, as the login screen does. */
    public static UserBean login(String code) {
        AtomicReference<UserBean> user = new AtomicReference<>();
        ApiRepository.getInstance().loginWechat(code, new Callback<BaseResponseBean<UserBean>>() {
            @Override
            void done(Response<BaseResponseBean<UserBean>> response) {
                // Business errors also reach done; if their body has no data, the reference stays
                // null and waitFor fails after ten seconds.
                user.set(response.body().getData());
            }
        });
        waitFor(() -> user.get() != null);
        // Saved without notify, so no EVENT_REFRESH_USER is posted.
        UserUtils.saveUser(user.get(), false);
        return user.get();
    }

    /**
     * Buys the lifetime plan for the logged-in user the only way VIP is had: a server order paid
     * through the Alipay stand-in (set to pay by this test's own call), then the user refreshed.
     */
    public static void buyVip() {
        payOrder("initial_lifetime");
        UserUtils.refreshUser(false);
        waitFor(UserUtils::isVip);
    }

    /** Creates a server order of the product and pays it through the Alipay stand-in. */
    public static void payOrder(String productId) {
        AtomicReference<String> order = new AtomicReference<>();
        ApiRepository.getInstance().createAlipayOrder(productId, new Callback<BaseResponseBean>() {
            @Override
            void done(Response<BaseResponseBean> response) {
                // String.valueOf turns a null data into the text "null", which still ends the wait
                // below.
                order.set(String.valueOf(response.body().getData()));
            }
        });
        waitFor(() -> order.get() != null);
        // The pay switch is on only around this one payV2 call, so other payments made in the test
        // stay unpaid.
        Billing.setAlipayPays(true);
        new PayTask(null).payV2(order.get(), true);
        Billing.setAlipayPays(false);
    }

    /** A callback for test set-up calls: any answer with a body counts, a transport error fails. */
    abstract static class Callback<T> extends ResultCallback<T> {
        /**
         * Records which test was running when the callback was made; onFailure compares it with
         * testsStarted and drops failures of calls left over from earlier tests, while a failure
         * in the current test fails it.
         */
        private final int test = testsStarted;

        abstract void done(Response<T> response);

        @Override
        public void onSuccess(Call<T> call, Response<T> response) {
            done(response);
        }

        @Override
        public void onBusinessError(Call<T> call, Response<T> response) {
            done(response);
        }

        @Override
        public void onFailure(Call<?> call, Throwable t) {
            if (test == testsStarted) {
                throw new AssertionError(t);
            }
        }
    }

    /** The next started activity of that class, passing over the others started before it; null if none. */
    public static Intent nextStarted(Class<?> activity) {
        Intent intent;
        // Each call takes intents off the application's queue, so activities of other classes
        // started before the wanted one are consumed and cannot be found later.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Example: a condition that turns true in the third round returns after about 40 ms of
        // sleep plus looper time; after 10,000 ms the final assert checks once more, so a
        // condition met at the last moment still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
