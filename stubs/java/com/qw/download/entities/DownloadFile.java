package com.qw.download.entities;

/**
 * Small stand-in for the unavailable download library: one download's id, target file and progress,
 * as handed to every DownloadWatcher.
 */
public class DownloadFile {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_CANCELLED = 5;

    private final String id;
    private final String name;
    private final String url;
    private final String path;
    private volatile long currentLength;
    private volatile long contentLength = -1;
    private volatile int state = STATE_IDLE;

    public DownloadFile(String id, String name, String url, String path) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** Full path of the target file (dir/name). */
    public String getPath() {
        return path;
    }

    /** Bytes already in the file. */
    public long getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    /** Total size of the file, -1 while the server has not told it. */
    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    /** One of the STATE_ constants. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isDone() {
        return state == STATE_DONE;
    }
}
