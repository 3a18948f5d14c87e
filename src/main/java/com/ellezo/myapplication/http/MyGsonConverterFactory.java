/*
 * Retrofit converter factory built on one Gson instance. Replies are read by a Gson TypeAdapter
 * looked up once for each declared type. Every request body is sent with the JSON media type: a
 * String parameter as its raw text, anything else serialized by Gson against its declared type.
 */
package com.ellezo.myapplication.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter: a String body (AES text or ready JSON) is sent as it is, any other body as Gson
 * JSON; replies are parsed with Gson.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                return adapter.read(gson.newJsonReader(value.charStream()));
            } finally {
                // Closing in finally releases the response body even when parsing throws.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Checked first so a String body is not passed through Gson, which would wrap it in quotes
        // and escape it.
        if (type == String.class) {
            return (Converter<String, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, value);
        }
        return (Converter<Object, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
    }
}
