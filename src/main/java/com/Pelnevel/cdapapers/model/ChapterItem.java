package com.Pelnevel.cdapapers.model;

import com.Pelnevel.cdapapers.AppConstants;

/**
 * One paper of a list: its title and file name, the row number and year folder that PaperCatalog
 * stamps on it, and its download state.
 */
public class ChapterItem {
    private final String name;
    private final String fileName;
    private String id;
    private String folder;
    private Boolean downloaded = false;
    private boolean downloading;
    private boolean failed;
    private int progress;
    private long downloadedBytes;
    private long totalBytes;

    public ChapterItem(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    // No paper has a separate link, so each row takes the first pair of button labels.
    public String getLink() {
        return null;
    }

    // The paper's address on the server: the base URL, the year folder and the file name.
    public String getPdfUrl() {
        return AppConstants.INSTANCE.getBaseUrl() + folder + fileName;
    }

    public Boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }
}
