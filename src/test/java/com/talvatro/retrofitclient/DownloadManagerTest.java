/*
 * Drives DownloadManager against a local ShopServer that serves byte arrays registered under
 * files/ plus a name. Before each test a new server starts and RetrofitClient is pointed at it.
 * The download helper attaches a listener, starts the download and pumps the main looper until
 * onComplete or onError stores a result. One test checks a fresh download with its progress
 * reports; the other checks a resume from a saved read length, then an error when the target path
 * cannot be created.
 */
package com.talvatro.retrofitclient;

import com.talvatro.retrofitclient.download.DownloadInfo;
import com.talvatro.retrofitclient.download.DownloadManager;
import com.talvatro.retrofitclient.listener.DownloadListener;
import com.velmevik.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = new ShopServer().start();
        // Each test gets a new server, so the client is initialised again with that server's base
        // URL.
        RetrofitClient.init(RuntimeEnvironment.getApplication(), server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void writesServedFileWithProgress() throws Exception {
        final byte[] content = new byte[50000];
        // A fixed seed gives the same 50000 bytes on every run, so a failure repeats the same way.
        new Random(7).nextBytes(content);
        server.state().files.put("video.mp4", content);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads/video.mp4");
        DownloadInfo info = new DownloadInfo(server.baseUrl() + "files/video.mp4", target.getPath());
        // A list that is safe across threads, since progress callbacks need not come on the test
        // thread.
        List<Long> progress = new CopyOnWriteArrayList<>();
        // On success the listener hands back a DownloadInfo equal to the one that was started.
        assertEquals(info, download(info, progress));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        // The last progress report must be the full length, 50000.
        assertEquals(content.length, (long) progress.get(progress.size() - 1));
    }

    @Test
    public void resumesFromReadLengthAndReportsAFailedWrite() throws Exception {
        final byte[] content = new byte[30000];
        new Random(9).nextBytes(content);
        server.state().files.put("clip.mp4", content);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads/clip.mp4");
        // The parent folder must exist before the partial file can be written ahead of the
        // download.
        target.getParentFile().mkdirs();
        // The first 20000 of the 30000 bytes are put on disk, and readLength is set to match.
        Files.write(target.toPath(), Arrays.copyOf(content, 20000));
        DownloadInfo info = new DownloadInfo(server.baseUrl() + "files/clip.mp4", target.getPath());
        info.setReadLength(20000);
        assertEquals(info, download(info, new CopyOnWriteArrayList<>()));
        // After the resume the file must hold all 30000 bytes, identical to what the server holds.
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));

        // A one-byte regular file named plain sits where a folder would need to be, so no target
        // can be created beneath it.
        File notADirectory = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain");
        Files.write(notADirectory.toPath(), new byte[1]);
        Object result = download(new DownloadInfo(server.baseUrl() + "files/clip.mp4?again", notADirectory + "/clip.mp4"),
                new CopyOnWriteArrayList<>());
        // The error must have an IOException as its cause. If it does not, the assertion message
        // shows what actually arrived.
        assertTrue(String.valueOf(result), result instanceof Throwable && ((Throwable) result).getCause() instanceof IOException);
    }

    /** Starts the download and returns what its listener got: the info when done, or the error; progress gets each read length. */
    private static Object download(DownloadInfo info, final List<Long> progress) throws Exception {
        // A one-slot array lets the anonymous listener store the result that the helper returns.
        final Object[] done = new Object[1];
        info.setListener(new DownloadListener() {
            @Override
            public void onProgress(long readLength, long contentLength) {
                progress.add(readLength);
            }

            @Override
            public void onComplete(DownloadInfo downloadInfo) {
                done[0] = downloadInfo;
            }

            @Override
            public void onError(Throwable e) {
                done[0] = e;
            }
        });
        DownloadManager.getInstance().start(info);
        // The wait ends once done[0] is set, or after about ten seconds. In that case null is
        // returned, and the caller's assertion fails.
        RetrofitClientTest.awaitMainLooper(done);
        return done[0];
    }
}
