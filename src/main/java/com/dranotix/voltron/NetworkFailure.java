/*
 * An Exception describing a failed call, built from either a message or a cause. The URL, HTTP
 * status code and server message are attached afterwards through setters and stay null or 0 unless
 * a setter is called.
 */
package com.dranotix.voltron;

/**
 * Why a network call failed: the exception, or the HTTP answer of the server.
 */
public class NetworkFailure extends Exception {
    private String url;
    /**
     * It stays 0 when setHttpCode was never called, a value no real HTTP status uses.
     */
    private int httpCode;
    private String serverMessage;

    public NetworkFailure(String message) {
        super(message);
    }

    public NetworkFailure(Throwable cause) {
        super(cause);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }
}
