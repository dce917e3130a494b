// Stands in for RxHttp's GET request (rxhttp.wrapper.param.RxHttpNoBodyParam): params go into the query.
package rxhttp.wrapper.param;

public final class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    RxHttpNoBodyParam(String url) {
        super(false, url);
    }
}
