/*
 * The envelope of a SOA interface request. It holds string fields for application code, auth,
 * batch, interface code, request id and payload. The SOA clients post it as it is to /openapi/soa.
 */
package com.fennefen.common.core.domain;

/**
 * SOA 接口的请求报文
 */
public class RequestVo {

    /** 应用编码 */
    private String applicationCode;

    /** 授权码 */
    private String auth;

    /** 批次号 */
    private String batch;

    /** 接口代码 */
    private String ifaceCode;

    /** 请求数据，JSON 文本的 Base64 编码 */
    private String requestData;

    /** 请求id */
    private String requestID;

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getIfaceCode() {
        return ifaceCode;
    }

    public void setIfaceCode(String ifaceCode) {
        this.ifaceCode = ifaceCode;
    }

    public String getRequestData() {
        return requestData;
    }

    /**
     * Nothing is encoded here. The caller must pass text that is already Base64, for example
     * Base64.encode of the JSON text's bytes.
     */
    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
