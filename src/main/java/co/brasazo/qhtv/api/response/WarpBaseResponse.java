/*
 * Gives every response a status of 1 and an empty message, which stay in place unless the parsed
 * JSON sets those fields.
 */
package co.brasazo.qhtv.api.response;

import vn.app.base.api.response.BaseResponse;

public class WarpBaseResponse extends BaseResponse {

    public WarpBaseResponse() {
        this.status = 1;
        this.message = "";
    }
}
