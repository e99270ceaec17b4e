/*
 * Holds the parsed server version: a code compared with the installed versionCode, the download
 * URL passed to the handler, and a display name that is only written.
 */
package com.syvonix.onemedia.update;

public class VersionInfo {
    private int versionCode;
    private String downloadUrl;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
