package com.dranolio.downloadingfilesystem;

import android.app.Application;

/**
 * Serves the configuration as a system service, the way the app's Application does.
 */
public class DownloadingFileSystemTestApplication extends Application {

    private DownloadingFileSystemConfiguration configuration;

    @Override
    public Object getSystemService(String name) {
        if (DownloadingFileSystemConfiguration.SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER.equals(name)) {
            if (configuration == null) {
                configuration = new DownloadingFileSystemConfiguration(this);
            }
            return configuration;
        }
        return super.getSystemService(name);
    }
}
