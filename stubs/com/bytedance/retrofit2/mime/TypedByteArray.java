package com.bytedance.retrofit2.mime;

/**
 * Stand-in for the host HTTP client's request body: bytes with their MIME type.
 */
public class TypedByteArray {
    private final String mimeType;
    private final byte[] bytes;

    public TypedByteArray(String mimeType, byte[] bytes, String... chunks) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
