/*
 * Turns an HTTP response body into T with Moshi, either by reading the body directly as T or by
 * reading a code/msg/data envelope and converting only its data on success. Failures end as server
 * errors for a non-success envelope, as parse errors for other runtime failures while adapting,
 * and as network errors for any runtime failure outside that step. The body is closed on every
 * exit.
 */
package com.welsalia.common.net;

import android.app.Application;

import com.welsalia.base.net.CommonResponse;
import com.welsalia.base.net.exception.RetrofitException;
import com.welsalia.base.net.exception.RetrofitExceptionFactory;
import com.welsalia.common.IAhzyParamsProvider;
import com.welsalia.common.data.event.ResponseExceptionEvent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import retrofit2.Converter;

/**
 * Convert a HTTP response body to a Java object.
 */
public final class AhzyMoshiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    /**
     * Shared by all converters; handed to the adapter when a success envelope has no data.
     */
    public static final List EMPTY_LIST = new ArrayList();

    public final JsonAdapter<T> adapter;
    public final JsonAdapter<AhzyCommonResponse> wrapperAdapter;
    /**
     * True reads the body directly as T; false expects the envelope.
     */
    public final Boolean withOutParse;

    public AhzyMoshiResponseBodyConverter(JsonAdapter<T> adapter, Moshi moshi, boolean withOutParse) {
        this.adapter = adapter;
        this.wrapperAdapter = moshi.adapter(AhzyCommonResponse.class);
        this.withOutParse = withOutParse;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            // 跳过开头的 UTF-8 BOM
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }

            JsonReader reader = JsonReader.of(source);
            T result = null;
            RuntimeException exception = null;
            try {
                if (withOutParse) {
                    result = adapter.fromJson(reader);
                } else {
                    AhzyCommonResponse wrap = wrapperAdapter.fromJson(reader);
                    // A null envelope or a null code goes to the error branch.
                    if (wrap != null && wrap.getCode() != null && wrap.getCode() == AhzyNetConfig.RESPONSE_CODE_SUCCESS) {
                        // data 有数据
                        if (wrap.getData() != null) {
                            // data is already decoded into JSON values, so it is adapted in memory
                            // rather than read from the stream again.
                            result = adapter.fromJsonValue(wrap.getData());
                            // data 无数据
                        } else {
                            try {
                                // A list or Any result reads an empty data field as a new empty
                                // list; any other T cannot read a list and gets no value. It also
                                // returns early, skipping the end-of-document check.
                                return adapter.fromJsonValue(EMPTY_LIST);
                            } catch (Exception ignored) {
                                return null;
                            }
                        }
                    } else {
                        if (wrap != null) {
                            // The Application from Koin must implement IAhzyParamsProvider; when
                            // it reports debug, the envelope is re-serialized and posted before
                            // the error is thrown.
                            boolean isDebug = ((IAhzyParamsProvider) KoinJavaComponent.<Application>inject(Application.class).getValue()).isDebug();
                            if (isDebug) {
                                EventBus.getDefault().post(new ResponseExceptionEvent(wrapperAdapter.toJson(wrap)));
                            }
                        }

                        if (wrap != null && wrap.getCode() != null && wrap.getMsg() != null) {
                            // For example, code 401 with msg "x" gives a CommonResponse holding
                            // "401" and "x".
                            throw RetrofitExceptionFactory.INSTANCE.createServerError(new CommonResponse(String.valueOf(wrap.getCode()), null, wrap.getMsg(), null));
                        }

                        // Reached when the envelope, its code or its message is null.
                        throw RetrofitExceptionFactory.INSTANCE.createServerError(new CommonResponse(String.valueOf(AhzyNetConfig.RESPONSE_CODE_UNKNOWN_ERROR), null, "error", null));
                    }
                }
            } catch (RuntimeException e) {
                // Server errors built above pass through unchanged instead of becoming parse
                // errors.
                if (e instanceof RetrofitException) {
                    throw e;
                }
                exception = RetrofitExceptionFactory.INSTANCE.createParseError(e);
            }

            if (exception != null) {
                throw exception;
            }

            // This check sits outside the inner try, so leftover content becomes a network error,
            // not a parse error.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } catch (RuntimeException e) {
            if (e instanceof RetrofitException) {
                throw e;
            }
            // IOExceptions skip both catches and reach the caller unwrapped.
            throw RetrofitExceptionFactory.INSTANCE.createNetworkError(e);
        } finally {
            value.close();
        }
    }
}
