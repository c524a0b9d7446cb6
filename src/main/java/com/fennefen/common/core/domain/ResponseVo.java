/*
 * Has the same code/msg/data shape as R and reuses R.SUCCESS and R.FAIL. ok sets 200 and the data;
 * fail sets 500 and the message, leaving the other field null.
 */
package com.fennefen.common.core.domain;

/**
 * SOA 接口的响应结果
 */
public class ResponseVo<T> {

    /**
     * code is a primitive int, so a ResponseVo created with new and no setter reports 0, which is
     * neither SUCCESS nor FAIL.
     */
    private int code;

    private String msg;

    private T data;

    public static <T> ResponseVo<T> ok(T data) {
        ResponseVo<T> r = new ResponseVo<>();
        r.setCode(R.SUCCESS);
        r.setData(data);
        return r;
    }

    public static <T> ResponseVo<T> fail(String msg) {
        ResponseVo<T> r = new ResponseVo<>();
        r.setCode(R.FAIL);
        r.setMsg(msg);
        return r;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
