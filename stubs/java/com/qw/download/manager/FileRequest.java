package com.qw.download.manager;

/**
 * Small stand-in for the unavailable download library: names one download by id and starts, pauses
 * or cancels it through DownloadManager.
 */
public class FileRequest {
    private final String id;
    private String name;
    private String url;
    private String dir;

    private FileRequest(String id) {
        this.id = id;
    }

    public static FileRequest create(String id) {
        return new FileRequest(id);
    }

    public FileRequest setName(String name) {
        this.name = name;
        return this;
    }

    public FileRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Folder the file is written to. */
    public FileRequest setDir(String dir) {
        this.dir = dir;
        return this;
    }

    /** Starts the download, or resumes it after a pause. */
    public void addDownload() {
        DownloadManager.add(id, name, url, dir);
    }

    /** Stops the transfer and keeps the part already written. */
    public void pauseDownload() {
        DownloadManager.pause(id);
    }

    /** Stops the transfer, deletes the partial file and forgets the download. */
    public void cancelDownload() {
        DownloadManager.cancel(id);
    }
}
