package com.qw.download.manager;

import com.qw.download.entities.DownloadFile;

import java.util.Observable;
import java.util.Observer;

/**
 * Small stand-in for the unavailable download library: an observer of DownloadManager that receives
 * each change of a download on the Android main thread.
 */
public abstract class DownloadWatcher implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof DownloadFile) {
            onChanged((DownloadFile) arg);
        }
    }

    protected abstract void onChanged(DownloadFile file);
}
