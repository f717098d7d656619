/*
 * Mutable holder for one download entry, passed between DownloadDao and its callers. DownloadDao
 * reads and writes only the URL, type, name, size, status, path and packageName fields. The icon,
 * id, flags, fileSize, currentSize and pkg fields exist only in memory.
 */
package app.data.download.db;

import android.graphics.drawable.Drawable;

import strings.StringDecoder;

public class DownloadInfo {

    /**
     * Never set by DownloadDao, so it stays 0 unless a caller sets it.
     */
    private int id;
    Drawable icon;
    /**
     * The string fields start empty rather than null, so DownloadDao's non-empty checks skip any
     * field left unset.
     */
    String name = "";
    String type = "";
    boolean install;
    String size = "";
    String packageName = "";
    String currentSize = "";
    /**
     * Has no accessor here, so only code in this package can read or set it.
     */
    String title = "";
    private boolean selected = false;
    private String url = "";
    /**
     * An int kept apart from the string size field, which is the one DownloadDao stores.
     */
    private int fileSize = 0;
    private String path = "";
    private int downloaded = 0;
    /**
     * Starts as null, unlike packageName, and DownloadDao never reads or writes it. The two are
     * separate fields.
     */
    private String pkg;
    private String status = "";


    public String getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Joins the icon, name, URL, size and selected flag with decoded labels and ends with a
        // bracket. Type, path, status and package are left out.
        return StringDecoder.decode("") + icon + StringDecoder.decode("") + name + StringDecoder.decode("") + url + StringDecoder.decode("") + size + StringDecoder.decode("") + selected + "]";
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
