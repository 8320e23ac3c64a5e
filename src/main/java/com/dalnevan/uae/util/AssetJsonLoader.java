package com.dalnevan.uae.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalnevan.uae.model.CancelReason;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetJsonLoader {
    public static Map<Integer, String> toReasonMap(@NonNull List<CancelReason> reasonList) {
        Map<Integer, String> map = new HashMap<>(4);
        if (reasonList != null) {
            for (CancelReason r : reasonList) {
                map.put(r.getId(), r.getReason());
            }
        }
        return map;
    }

    @Nullable
    private static String readAssetText(@NonNull Context context, String assetName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(assetName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (Exception ioe) {
            AppLogger.logMessageWithTag("getFileStringFromAsset:" + assetName, ioe.getMessage());
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static <T> T loadJsonAsset(@NonNull Context context, String assetName, Class<T> clazz) {
        String json = readAssetText(context, assetName);

        if (json != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(json, clazz);
            } catch (JsonSyntaxException ex) {
                AppLogger.logMessageWithTag("loadCachedJSONFromAsset:" + assetName, ex.getMessage());
            }
        }

        return null;
    }
}
