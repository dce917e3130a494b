// Stands in for RxHttp's cache mode enum (obfuscated j.f.b.b).
package j.f.b;

public enum b {
    /** Requests the network; when that fails, answers from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
