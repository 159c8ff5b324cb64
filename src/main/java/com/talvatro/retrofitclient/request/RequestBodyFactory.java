/*
 * Wraps a File as an OkHttp RequestBody of the given media type; the file's bytes are read when
 * the body is written, not here.
 */
package com.talvatro.retrofitclient.request;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {

    public static RequestBody create(MediaType mediaType, File file) {
        return RequestBody.create(mediaType, file);
    }
}
