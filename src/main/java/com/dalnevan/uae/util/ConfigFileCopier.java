/*
 * Copies the bundled asset folder "eidaconfigs" onto the file system. Each asset is written to
 * a_2.b plus "/" plus its file name. A file is copied when it is absent there, or always when the
 * installed app version differs from the version in the business config. Failures are not thrown:
 * they are reported through the returned string.
 */
package com.dalnevan.uae.util;

import android.content.res.AssetManager;

import com.dalnevan.uae.VirginApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tl.a_2;

public class ConfigFileCopier {

    /**
     * Always closes both streams, input first, even when reading or writing throws. Callers must
     * not reuse either stream afterwards.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            out.flush();
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }

    }

    public static String copyConfigFiles() {
        try {
            String currentAppVersion = AppVersionUtils.getVersionName(VirginApp.getInstance());
            String latestAppVersion = BusinessConfigManager.getInstance().getConfig().getAppVersion();
            // Any version mismatch, including an older config version, forces every file to be
            // overwritten. A null latestAppVersion also counts as a mismatch.
            boolean overrideFile = !currentAppVersion.equalsIgnoreCase(latestAppVersion);
            AssetManager assetManager = VirginApp.getInstance().getAssets();
            String[] files = assetManager.list("eidaconfigs");
            if (files == null) {
                return "No config files found!";
            }
            for (String filename : files) {
                // Files already present are left alone unless overrideFile is set, so local edits
                // survive when the versions match.
                if (!fileExists(a_2.b + "/" + filename) || overrideFile) {
                    InputStream in = assetManager.open("eidaconfigs/" + filename);
                    OutputStream out;
                    try {
                        out = new FileOutputStream(a_2.b + "/" + filename);
                    } catch (IOException e) {
                        in.close();
                        throw e;
                    }
                    copyStream(in, out);
                }
            }
            // An empty string means success; a non-empty string is the error text. e.getMessage()
            // can itself be null, so callers cannot rely on a non-null result.
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();

        }
    }

    public static boolean fileExists(String path) {
        File f = null;
        try {
            f = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true only for an existing regular file, so a directory with that path counts as
        // missing.
        if (f == null) return false;
        return f.isFile();
    }

    /**
     * Creates any missing parent directories too. The boolean result of mkdirs is ignored.
     */
    public static void ensureDirectory(String path) {
        File f = new File(path);
        if (!f.exists())
            f.mkdirs();
    }
}
