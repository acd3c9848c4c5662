/*
 * Checks OkManager's request building and callback delivery against a MockWebServer started fresh
 * for each test. It covers GET URL params and headers, synchronous execute, JSON POST bodies,
 * error routing for bad status codes and unparsable bodies, file downloads with progress, and
 * upload bodies whose write fails. Callbacks put their results into AtomicReferences, and waitFor
 * spins the main looper until one is set, so callbacks posted to the main thread can run.
 */
package com.example.csread.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.BookInfoBean;
import com.example.csread.bean.HotSearchBean;
import com.example.csread.network.callback.FileCallback;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.model.Progress;
import com.example.csread.network.request.ProgressRequestBody;
import com.example.csread.network.response.OKResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;

/**
 * OkManager's requests and callbacks against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class OkManagerTest {
    /**
     * Download target; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps queued responses and recorded requests from leaking between
        // tests.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds, and stops
     * as soon as the reference is set; a result that is still null fails with "no callback".
     */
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
        // Params are appended to the query in the order they are added, which gives
        // page=2&gender=1.
        OkManager.get(server.url("/api/hot").toString())
                .addUrlParam("page", "2")
                .addUrlParam("gender", "1")
                .addHeader("signature", "abc")
                .enqueue(new JsonCallback<BaseResponse<List<HotSearchBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<HotSearchBean>>> res) {
                        // The body arrives parsed into JsonCallback's type argument, here a
                        // BaseResponse holding a list.
                        result.set(res.body().data);
                    }
                });
        waitFor(result);
        assertEquals("剑", result.get().get(0).getSearch_name());
        // takeRequest is checked after the callback, so the recorded request has surely arrived.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/hot?page=2&gender=1", request.getPath());
        assertEquals("abc", request.getHeader("signature"));
    }

    @Test
    public void executeWithoutACallbackSendsTheRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("plain"));
        // Synchronous execute with no callback returns the raw okhttp Response with its body still
        // unread.
        Response response = OkManager.get(server.url("/plain").toString()).addUrlParam("page", "1").execute();
        assertEquals("plain", response.body().string());
        assertEquals("/plain?page=1", server.takeRequest().getPath());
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
        // jsonBody sent the map as a JSON object, and the content type may carry a charset after
        // the media type.
        assertEquals("{\"book_id\":\"7\"}", request.getBody().readUtf8());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }

    @Test
    public void bodiesThatFailReachOnError() throws Exception {
        // Responses are served in queue order, one per loop round: a 404, a 200 whose body is not
        // JSON, and a 400 with a JSON body.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("not json"));
        // The 400 shows that a parsable body still goes to onError when the status is not
        // successful.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":400}"));
        for (int i = 0; i < 3; i++) {
            AtomicReference<Throwable> error = new AtomicReference<>();
            // Fresh references each round keep one round's result from satisfying the next wait.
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
            // the 404 and the 400 through execute(callback), the unparsable body through enqueue
            if (i != 1) {
                OkManager.get(server.url("/missing").toString()).execute(callback);
            } else {
                OkManager.get(server.url("/text").toString()).enqueue(callback);
            }
            // waitFor needs a non-null exception, so onError must carry one, and success must stay
            // unset.
            waitFor(error);
            assertNull(success.get());
        }
    }

    @Test
    public void fileCallbackWritesTheDownloadAndReportsProgress() throws Exception {
        byte[] bytes = new byte[200_000];
        // The bytes cycle through all 256 values, so a misplaced or dropped chunk changes the
        // file's content.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes)));
        AtomicReference<File> result = new AtomicReference<>();
        AtomicReference<Float> fraction = new AtomicReference<>(0f);
        // With a null name, the file is named after the URL's last path segment, as the name check
        // below shows.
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
        // The last reported fraction must be 1, meaning progress reached the full length.
        assertEquals(1f, fraction.get(), 0.0001f);

        // a download cut off midway is an error, not a file
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // The server drops the connection partway through the body, so onError must fire and
        // onSuccess never.
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<File> cut = new AtomicReference<>();
        OkManager.get(server.url("/files/cut.txt").toString())
                .enqueue(new FileCallback(folder.getRoot().getPath(), null) {
                    @Override
                    public void onSuccess(OKResponse<File> res) {
                        cut.set(res.body());
                    }

                    @Override
                    public void onError(OKResponse<File> res) {
                        error.set(res.getException());
                    }
                });
        waitFor(error);
        assertNull(cut.get());
    }

    @Test
    public void uploadWriteErrorsReachTheCallerAndAreNotCounted() throws Exception {
        AtomicReference<Progress> progress = new AtomicReference<>();
        // Wraps a 20 000-byte plain-text body; progress::set keeps the last progress reported.
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.get("text/plain"), new byte[20_000]), progress::set);
        try {
            // A buffered sink whose underlying write throws on every call, like a connection
            // reset.
            body.writeTo(Okio.buffer(new ForwardingSink(Okio.blackhole()) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    throw new IOException("connection reset");
                }
            }));
            // Reached only if writeTo returned normally.
            fail("the write error was swallowed");
        } catch (IOException expected) {
            // the caller sees it
        }
        // Runs anything posted to the main thread, so a progress report, if there was one, would
        // have landed before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // No progress may be reported for bytes that were never written.
        assertNull(progress.get());
    }
}
