package com.qw.download.manager;

import android.os.Handler;
import android.os.Looper;

import com.qw.download.entities.DownloadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Small stand-in for the unavailable download library: downloads files over HTTP, each on its own
 * thread, and reports their progress to the registered DownloadWatchers on the main thread.
 */
public final class DownloadManager {
    private static final Watchers WATCHERS = new Watchers();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Last known file of each download id. */
    private static final Map<String, DownloadFile> FILES = new HashMap<String, DownloadFile>();
    /** Latest transfer thread of each download id. */
    private static final Map<String, Transfer> TRANSFERS = new HashMap<String, Transfer>();

    private DownloadManager() {
    }

    public static void addObserver(DownloadWatcher watcher) {
        WATCHERS.addObserver(watcher);
    }

    public static void removeObserver(DownloadWatcher watcher) {
        WATCHERS.deleteObserver(watcher);
    }

    static synchronized void add(String id, String name, String url, String dir) {
        Transfer previous = TRANSFERS.get(id);
        if (previous != null && previous.isAlive() && !previous.halted) {
            return; // already running
        }
        DownloadFile old = FILES.get(id);
        if (old != null) {
            name = name != null ? name : old.getName();
            url = url != null ? url : old.getUrl();
        }
        String folder = dir != null ? dir : old != null ? new File(old.getPath()).getParent() : null;
        String path = name != null ? new File(folder, name).getPath() : null;
        DownloadFile file = new DownloadFile(id, name, url, path);
        if (path == null || url == null) { // nothing to fetch
            file.setState(DownloadFile.STATE_ERROR);
            notifyChanged(file);
            return;
        }
        boolean resume = old != null && !old.isDone() && path.equals(old.getPath()) && url.equals(old.getUrl());
        FILES.put(id, file);
        Transfer transfer = new Transfer(file, resume, previous);
        TRANSFERS.put(id, transfer);
        transfer.start();
    }

    static synchronized void pause(String id) {
        Transfer transfer = TRANSFERS.get(id);
        if (transfer != null) {
            transfer.halt(DownloadFile.STATE_PAUSED);
        }
    }

    static synchronized void cancel(String id) {
        DownloadFile file = FILES.remove(id);
        Transfer transfer = TRANSFERS.get(id);
        if (transfer != null && transfer.isAlive()) {
            transfer.halt(DownloadFile.STATE_CANCELLED); // the transfer deletes the file when it stops
        } else if (file != null && !file.isDone()) {
            new File(file.getPath()).delete();
            file.setState(DownloadFile.STATE_CANCELLED);
            notifyChanged(file);
        }
    }

    private static synchronized void finished(Transfer transfer) {
        if (TRANSFERS.get(transfer.file.getId()) == transfer) {
            TRANSFERS.remove(transfer.file.getId());
        }
    }

    static void notifyChanged(final DownloadFile file) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                WATCHERS.changed(file);
            }
        });
    }

    private static class Watchers extends Observable {
        void changed(DownloadFile file) {
            setChanged();
            notifyObservers(file);
        }
    }

    /** One HTTP transfer into the file; waits for the id's previous transfer to end first. */
    private static class Transfer extends Thread {
        private static final long NOTIFY_INTERVAL = 300;
        final DownloadFile file;
        private final boolean resume;
        private final Transfer previous;
        volatile boolean halted;
        private volatile int haltState;
        private volatile HttpURLConnection connection;

        Transfer(DownloadFile file, boolean resume, Transfer previous) {
            super("download-" + file.getId());
            this.file = file;
            this.resume = resume;
            this.previous = previous;
        }

        void halt(int state) {
            haltState = state;
            halted = true;
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }

        @Override
        public void run() {
            File target = new File(file.getPath());
            try {
                if (previous != null) {
                    previous.join();
                }
                if (!halted) {
                    transfer(target);
                }
            } catch (IOException | InterruptedException | RuntimeException e) {
                if (!halted) {
                    file.setState(DownloadFile.STATE_ERROR);
                }
            } finally {
                HttpURLConnection c = connection;
                if (c != null) {
                    c.disconnect();
                }
            }
            if (halted) {
                file.setState(haltState);
                if (haltState == DownloadFile.STATE_CANCELLED) {
                    target.delete();
                }
            }
            finished(this);
            notifyChanged(file);
        }

        private void transfer(File target) throws IOException {
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long offset = resume && target.exists() ? target.length() : 0;
            HttpURLConnection c = (HttpURLConnection) new URL(file.getUrl()).openConnection();
            connection = c;
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (offset > 0) {
                c.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = c.getResponseCode();
            if (code == 416 && offset > 0) { // nothing left past the end: the file is complete
                file.setCurrentLength(offset);
                file.setContentLength(offset);
                file.setState(DownloadFile.STATE_DONE);
                return;
            }
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            if (code != 206) {
                offset = 0; // the server ignored the range: start over
            }
            long length = -1;
            try {
                length = Long.parseLong(c.getHeaderField("Content-Length"));
            } catch (NumberFormatException ignored) {
            }
            file.setContentLength(length < 0 ? -1 : offset + length);
            file.setCurrentLength(offset);
            file.setState(DownloadFile.STATE_DOWNLOADING);
            notifyChanged(file);
            InputStream in = c.getInputStream();
            OutputStream out = new FileOutputStream(target, offset > 0);
            try {
                byte[] buffer = new byte[8192];
                long last = System.currentTimeMillis();
                int n;
                while (!halted && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    file.setCurrentLength(file.getCurrentLength() + n);
                    long now = System.currentTimeMillis();
                    if (now - last >= NOTIFY_INTERVAL) {
                        last = now;
                        notifyChanged(file);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!halted) {
                if (file.getContentLength() < 0) {
                    file.setContentLength(file.getCurrentLength());
                }
                file.setState(DownloadFile.STATE_DONE);
            }
        }
    }
}
