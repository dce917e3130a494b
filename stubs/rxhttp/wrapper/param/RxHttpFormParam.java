// Stands in for RxHttp's POST-form request (rxhttp.wrapper.param.RxHttpFormParam): params go into a form body.
package rxhttp.wrapper.param;

public final class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    RxHttpFormParam(String url) {
        super(true, url);
    }
}
