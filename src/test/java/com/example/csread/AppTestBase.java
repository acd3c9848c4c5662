package com.example.csread;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.csread.network.OkManager;
import com.fenvorix.sharemanagerlib.ShareManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import bookapi.StubServer;
import com.sun.net.httpserver.HttpServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app's own screens under Robolectric against the stub book API (started here when
 * nothing listens on port 80 yet). Static stores are pointed at this test's files, and every
 * activity a test starts is destroyed after it, so RxBus subscribers don't outlive their test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startStub() throws Exception {
        StubServer.ensureStarted();
    }

    /** Stops the stub that startStub started in this JVM, so that requests fail until it starts again. */
    protected static void stopStub() throws Exception {
        Field server = StubServer.class.getDeclaredField("server");
        server.setAccessible(true);
        ((HttpServer) server.get(null)).stop(0);
    }

    @Before
    public void freshStores() throws Exception {
        Field database = ShareManager.class.getDeclaredField("database");
        database.setAccessible(true);
        ((SQLiteDatabase) database.get(null)).close();
        database.set(null, null);
        ShareManager.init(RuntimeEnvironment.getApplication());
        enableClicks();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app itself
            }
        }
        Glide.tearDown();
    }

    private static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that the app asked for last, and checks its class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    protected static void click(View view) throws Exception {
        enableClicks();
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the main looper until no request is in flight and the condition holds (network
     * answers come on other threads, and a stale answer must not land after the check).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Dispatcher dispatcher = OkManager.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 400; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                idle();
                if (condition.getAsBoolean()) return;
            }
        }
        throw new AssertionError("timed out");
    }

    protected static int count(RecyclerView recycler) {
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
