package com.dalnevan.uae.util;

import com.dalnevan.uae.domain.models.config.BusinessConfig;

/**
 * The app's configuration as callers reach it: one instance whose every view (business, remote,
 * settings, features) is the business configuration held by {@link BusinessConfigManager}.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() { return instance; }
    public static AppConfig instance() { return instance; }
    public static AppConfig current() { return instance; }
    public static AppConfig get() { return instance; }
    public static AppConfig config() { return instance; }

    public BusinessConfig getConfig() { return BusinessConfigManager.getInstance().getConfig(); }
    public BusinessConfig getBusinessConfig() { return getConfig(); }
    public BusinessConfig getConfiguration() { return getConfig(); }
    public BusinessConfig getRemoteConfig() { return getConfig(); }
    public BusinessConfig remoteSettings() { return getConfig(); }
    public BusinessConfig getSettings() { return getConfig(); }
    public BusinessConfig getFeatures() { return getConfig(); }
    public BusinessConfig getFeatureFlags() { return getConfig(); }
    public BusinessConfig featureFlags() { return getConfig(); }
}
