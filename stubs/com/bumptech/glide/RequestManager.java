// Stands in for Glide's RequestManager: load(path or url) makes a request.
package com.bumptech.glide;

public final class RequestManager {
    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }
}
