package com.dalnevan.uae.api;

/**
 * The name many screens give to {@link VirginCallback}: a Retrofit callback with onSuccess and
 * onError.
 */
public abstract class ApiCallback<T> extends VirginCallback<T> {
}
