// Stands in for RxJava's observer (obfuscated e.a.a.g.a): next, error and complete.
package e.a.a.g;

public interface a<T> {
    void f(T value);

    void onError(Throwable throwable);

    void b();
}
