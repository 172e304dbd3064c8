package com.bytedance.retrofit2;

import java.io.IOException;

/**
 * Stand-in for the host HTTP client's call: execute runs the request.
 */
public interface Call<T> {

    Response<T> execute() throws IOException;
}
