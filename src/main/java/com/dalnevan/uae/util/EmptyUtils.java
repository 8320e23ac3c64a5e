package com.dalnevan.uae.util;

public final class EmptyUtils {
}
