package com.example.csread.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookInfoBean;
import com.example.csread.bean.HotSearchBean;
import com.example.csread.network.callback.FileCallback;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.model.Progress;
import com.example.csread.network.response.OKResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * J17: OkManager's requests and callbacks against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class OkManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static <T> void waitFor(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result.get());
    }

    @Test
    public void getSendsUrlParamsAndHeaderAndParsesTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":[{\"search_name\":\"剑\"}]}"));
        AtomicReference<List<HotSearchBean>> result = new AtomicReference<>();
        OkManager.get(server.url("/api/hot").toString())
                .addUrlParam("page", "2")
                .addUrlParam("gender", "1")
                .addHeader("signature", "abc")
                .enqueue(new JsonCallback<BaseResponse<List<HotSearchBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<HotSearchBean>>> res) {
                        result.set(res.body().data);
                    }
                });
        waitFor(result);
        assertEquals("剑", result.get().get(0).getSearch_name());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/hot?page=2&gender=1", request.getPath());
        assertEquals("abc", request.getHeader("signature"));
    }

    @Test
    public void jsonPostIsParsedIntoTheBean() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"book_id\":\"7\",\"book_name\":\"雾中古宅\"}}"));
        AtomicReference<BookInfoBean> result = new AtomicReference<>();
        OkManager.post(server.url("/api/book/info").toString())
                .jsonBody(Collections.singletonMap("book_id", "7"))
                .enqueue(new JsonCallback<BaseResponse<BookInfoBean>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<BookInfoBean>> res) {
                        result.set(res.body().data);
                    }
                });
        waitFor(result);
        assertEquals("雾中古宅", result.get().getBook_name());
        RecordedRequest request = server.takeRequest();
        assertEquals("{\"book_id\":\"7\"}", request.getBody().readUtf8());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }

    @Test
    public void bodiesThatFailReachOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("not json"));
        for (int i = 0; i < 2; i++) {
            AtomicReference<Throwable> error = new AtomicReference<>();
            AtomicReference<Object> success = new AtomicReference<>();
            JsonCallback<BaseResponse<BookInfoBean>> callback = new JsonCallback<BaseResponse<BookInfoBean>>() {
                @Override
                public void onSuccess(OKResponse<BaseResponse<BookInfoBean>> res) {
                    success.set(res);
                }

                @Override
                public void onError(OKResponse<BaseResponse<BookInfoBean>> res) {
                    error.set(res.getException());
                }
            };
            // the 404 through execute(callback), the unparsable body through enqueue
            if (i == 0) {
                OkManager.get(server.url("/missing").toString()).execute(callback);
            } else {
                OkManager.get(server.url("/text").toString()).enqueue(callback);
            }
            waitFor(error);
            assertNull(success.get());
        }
    }

    @Test
    public void fileCallbackWritesTheDownloadAndReportsProgress() throws Exception {
        byte[] bytes = new byte[200_000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes)));
        AtomicReference<File> result = new AtomicReference<>();
        AtomicReference<Float> fraction = new AtomicReference<>(0f);
        OkManager.get(server.url("/files/book.txt").toString())
                .enqueue(new FileCallback(folder.getRoot().getPath(), null) {
                    @Override
                    public void onSuccess(OKResponse<File> res) {
                        result.set(res.body());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        fraction.set(progress.fraction);
                    }
                });
        waitFor(result);
        assertEquals("book.txt", result.get().getName());
        assertArrayEquals(bytes, Files.readAllBytes(result.get().toPath()));
        assertEquals(1f, fraction.get(), 0.0001f);
    }
}
