// Stands in for RxHttp's cache mode enum (rxhttp.wrapper.cahce.CacheMode, the library's spelling).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Requests the network; when that fails, answers from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
