package com.torverio.lamj.manager;

import android.os.Environment;

import com.torverio.lamj.IApp;
import com.torverio.lamj.exception.CustomException;
import com.torverio.lamj.exception.CustomExceptionStatus;

import java.io.File;

/**
 * Where the app keeps its files on external storage.
 */
public class FileManager {

    private static final FileManager INSTANCE = new FileManager();

    private FileManager() {
    }

    public static FileManager getInstance() {
        return INSTANCE;
    }

    /**
     * The app's external download directory, ending with a separator, for the update apk.
     *
     * @throws CustomException MISS_SD_CARD when external storage is not mounted
     */
    public String getApkDolder() throws CustomException {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new CustomException(CustomExceptionStatus.MISS_SD_CARD);
        }
        File dir = IApp.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir.getAbsolutePath() + File.separator;
    }
}
