// Stand-in for Fast Android Networking's ANError: the kind of failure and the server's error body.
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail + " " + errorCode, cause);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
