package com.dalnevan.uae.api;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Converters for raw bodies: strings and primitives, no JSON. */
public class StringConverterFactory {

    public static Converter.Factory createConverterFactory() {
        return ScalarsConverterFactory.create();
    }
}
