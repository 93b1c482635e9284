package vn.app.base.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every API answer has: status 1 is success, any other comes with a message.
 */
public class BaseResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;
}
