/*
 * A map result keyed code, msg and data. success puts R.SUCCESS (200), a fixed message and the
 * data; error puts R.FAIL (500) and the message, with no data key.
 */
package com.fennefen.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒，键为 code、msg、data
 */
public class AjaxResult extends HashMap<String, Object> {

    public static AjaxResult success(Object data) {
        AjaxResult result = new AjaxResult();
        result.put("code", R.SUCCESS);
        result.put("msg", "操作成功");
        result.put("data", data);
        return result;
    }

    public static AjaxResult error(String msg) {
        AjaxResult result = new AjaxResult();
        result.put("code", R.FAIL);
        result.put("msg", msg);
        return result;
    }
}
