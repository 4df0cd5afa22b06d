/*
 * Turns a failed Retrofit response's error body into an APIResponse using the converter from the
 * shared ApiClient, so error JSON is parsed like other bodies; an IOException while reading yields
 * an empty APIResponse instead.
 */
package com.braritor.backend.utilities;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.network.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {
    public static APIResponse parseError(Response<?> response) {
        Converter<ResponseBody, APIResponse> converter =
                ApiClient.getClient().responseBodyConverter(APIResponse.class, new Annotation[0]);

        APIResponse error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new APIResponse();
        }

        return error;
    }
}
