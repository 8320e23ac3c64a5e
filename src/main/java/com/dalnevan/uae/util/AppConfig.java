package com.dalnevan.uae.util;

import com.dalnevan.uae.domain.models.config.BusinessConfig;

/**
 * The app's configuration as callers reach it: one instance whose config is the business
 * configuration held by {@link BusinessConfigManager}.
 */
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() { return instance; }

    public BusinessConfig getConfig() { return BusinessConfigManager.getInstance().getConfig(); }
}
