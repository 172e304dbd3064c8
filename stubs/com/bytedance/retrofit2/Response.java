package com.bytedance.retrofit2;

/**
 * Stand-in for the host HTTP client's response: the body of the answer.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
