/*
 * Runs DownloadService against a local HTTP server that serves one 2500-byte paper. It checks the
 * file the service writes and the bundles it sends back through the ResultReceiver. download
 * builds the intent the way AppLauncher.startDownload does and calls onHandleIntent on the test
 * thread. Because the receiver has a null handler, every result has been collected by the time the
 * call returns. One test covers a served paper; the other covers a missing paper and a target path
 * that climbs out of external storage.
 */
package com.Pelnevel.cdapapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Filled with a repeating 0–255 byte pattern, so a truncated, shifted or reordered copy fails
     * assertArrayEquals.
     */
    private final byte[] paper = new byte[2500];
    private HttpServer server;
    private String root;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < paper.length; i++) {
            paper[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, and root is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this exact path is served, so any other paper name gets a 404.
        server.createContext("/2016/GK_1_2016.pdf", exchange -> {
            // Sending the length lets the service report the total size: 2500.
            exchange.sendResponseHeaders(200, paper.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(paper);
            }
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so it does not outlive the test.
        server.stop(0);
    }

    private List<Bundle> download(String url, String file) {
        final List<Bundle> bundles = new ArrayList<>();
        // The path extra is relative to external storage, as startDownload sends it, and the
        // service prefixes the storage directory itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra(AppConstants.IntentExtras.pdfUrlKey, url)
                .putExtra(AppConstants.INSTANCE.getPathKey(), file)
                .putExtra(AppConstants.INSTANCE.getPositionKey(), 4)
                .putExtra("receiver", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle bundle) {
                        assertEquals(DownloadService.DownloadServiceCompanion.getResultCode(), resultCode);
                        bundles.add(bundle);
                    }
                });
        // onHandleIntent is called directly rather than through startService, so the download has
        // finished when this returns.
        Robolectric.buildService(DownloadService.class, intent).create().get().onHandleIntent(intent);
        return bundles;
    }

    @Test
    public void servedPaperLandsInTheFileWithProgressUpTo100() throws Exception {
        String name = AppConstants.INSTANCE.getStoragePath() + "GK_1_2016.pdf";
        // The storage folder is created first, as startDownload does before starting the service.
        new File(Environment.getExternalStorageDirectory(), AppConstants.INSTANCE.getStoragePath()).mkdirs();

        List<Bundle> bundles = download(root + "2016/GK_1_2016.pdf", name);

        assertArrayEquals(paper, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), name).toPath()));
        Bundle last = bundles.get(bundles.size() - 1);
        assertNull(last.getString("err"));
        assertEquals(100, last.getInt(AppConstants.INSTANCE.getProgressKey()));
        assertEquals(paper.length, last.getInt(AppConstants.INSTANCE.getReceivedSizeKey()));
        assertEquals(paper.length, last.getInt(AppConstants.INSTANCE.getFullSizeKey()));
        assertEquals(4, last.getInt(AppConstants.INSTANCE.getPositionKey()));
        // The first bundle reports 40 rather than 100, so progress arrives in more than one step
        // before the final 100.
        assertEquals(40, bundles.get(0).getInt(AppConstants.INSTANCE.getProgressKey()));
    }

    @Test
    public void missingPaperOrTargetOutsideStorageSendsErrAndLeavesNoFile() {
        File storage = Environment.getExternalStorageDirectory();

        // A path with no server context gets a 404. The test expects exactly one error bundle that
        // still carries position 4, and no file at the storage root.
        List<Bundle> missing = download(root + "2016/GK_9_2016.pdf", "/GK_9_2016.pdf");
        assertEquals(1, missing.size());
        assertNotNull(missing.get(0).getString("err"));
        assertEquals(4, missing.get(0).getInt(AppConstants.INSTANCE.getPositionKey()));
        assertFalse(new File(storage, "GK_9_2016.pdf").exists());

        // "/../" resolves to the parent of external storage. The service must answer with one
        // error and write nothing there, even though the paper itself is served.
        List<Bundle> outside = download(root + "2016/GK_1_2016.pdf", "/../GK_1_2016.pdf");
        assertEquals(1, outside.size());
        assertNotNull(outside.get(0).getString("err"));
        assertFalse(new File(storage.getParentFile(), "GK_1_2016.pdf").exists());
    }
}
