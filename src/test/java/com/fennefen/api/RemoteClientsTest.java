/*
 * Drives each Feign client against MockWebServer, which stands in for every service found through
 * simple discovery. A typical test queues a JSON reply, calls the client and checks the decoded
 * data. sent then takes the next recorded request, checks its method, path and from-source header,
 * and returns its body as JSON. The fallback test queues a 500 for each client instead and matches
 * each fallback message. Requests are taken in the order they were made, one per queued reply.
 */
package com.fennefen.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fennefen.api.fksb.RemoteFksbService;
import com.fennefen.api.mcsb.RemoteMcsbService;
import com.fennefen.api.system.RemoteCustomerService;
import com.fennefen.api.system.RemoteDataSyncService;
import com.fennefen.api.system.RemoteDepInfoService;
import com.fennefen.api.system.RemoteEmpInfoService;
import com.fennefen.api.system.RemoteEntityService;
import com.fennefen.api.system.RemoteLogService;
import com.fennefen.api.system.RemoteUserService;
import com.fennefen.api.system.RemoteYsEntityService;
import com.fennefen.api.system.domain.DepInfo;
import com.fennefen.api.system.domain.EmpDepRelationship;
import com.fennefen.api.system.domain.EmpInfo;
import com.fennefen.api.system.domain.SysLogininfor;
import com.fennefen.api.system.domain.SysOperLog;
import com.fennefen.api.system.domain.SysUser;
import com.fennefen.api.system.domain.SysUserDept;
import com.fennefen.api.zjwjsb.RemoteZjwjsbService;
import com.fennefen.common.core.domain.RequestVo;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 各 Feign 客户端经服务发现调用服务
 */
class RemoteClientsTest extends ServiceTestSupport {

    /**
     * The start of a success body. Each test appends the data value and the closing brace; for
     * example, OK + "1}" gives {"code":200,"data":1}.
     */
    private static final String OK = "{\"code\":200,\"data\":";

    @Autowired
    private RemoteUserService users;
    @Autowired
    private RemoteLogService logs;
    @Autowired
    private RemoteDataSyncService dataSync;
    @Autowired
    private RemoteDepInfoService depInfos;
    @Autowired
    private RemoteEmpInfoService empInfos;
    @Autowired
    private RemoteEntityService entities;
    @Autowired
    private RemoteYsEntityService ysEntities;
    @Autowired
    private RemoteCustomerService customers;
    @Autowired
    private RemoteMcsbService mcsb;
    @Autowired
    private RemoteFksbService fksb;
    @Autowired
    private RemoteZjwjsbService zjwjsb;

    @Test
    void getUserInfo() throws Exception {
        reply(OK + "{\"sysUser\":{\"userId\":7,\"userName\":\"zhangsan\"}}}");
        // The nested sysUser object maps through LoginUser into SysUser, so userId 7 arrives as
        // the Long 7L.
        assertEquals(7L, users.getUserInfo("zhangsan", "inner").getData().getSysUser().getUserId());
        // The user name becomes a path segment, and the second argument is sent as the from-source
        // header.
        sent("GET", "/user/info/zhangsan", "inner");
    }

    @Test
    void registerUserInfo() throws Exception {
        reply(OK + "true}");
        assertTrue(users.registerUserInfo(user("lisi"), "inner").getData());
        // The SysUser travels as the JSON body, from which its userName is read back.
        assertEquals("lisi", sent("POST", "/user/register", "inner").get("userName").asText());
    }

    @Test
    void insertAndUpdateUser() throws Exception {
        reply(OK + "1}");
        assertEquals(1, users.insertUser(user("wangwu")).getData());
        // The data-sync user calls send no from-source header, so sent is told to expect null.
        assertEquals("wangwu", sent("POST", "/user/addByDataSync", null).get("userName").asText());
        reply(OK + "0}");
        assertEquals(0, users.updateUser(user("wangwu")).getData());
        // updateUser uses PUT on its own path. Data 0 is an ordinary result, not a failure.
        assertEquals("wangwu", sent("PUT", "/user/updateByDataSync", null).get("userName").asText());
    }

    @Test
    void saveUserDept() throws Exception {
        SysUserDept userDept = new SysUserDept();
        userDept.setUserId(7L);
        userDept.setDeptId(100L);
        reply(OK + "true}");
        assertTrue(users.saveUserDept(userDept).getData());
        // The Long ids go out as JSON numbers, so asLong reads 100.
        assertEquals(100L, sent("POST", "/user/saveUserDept", null).get("deptId").asLong());
    }

    @Test
    void saveLogAndLogininfor() throws Exception {
        SysOperLog operLog = new SysOperLog();
        operLog.setTitle("用户管理");
        reply(OK + "true}");
        assertTrue(logs.saveLog(operLog, "inner").getData());
        // saveLog and saveLogininfor share one client but post to /oper/log and /logininfor
        // respectively.
        assertEquals("用户管理", sent("POST", "/oper/log", "inner").get("title").asText());
        SysLogininfor logininfor = new SysLogininfor();
        logininfor.setIpaddr("10.0.0.8");
        reply(OK + "true}");
        assertTrue(logs.saveLogininfor(logininfor, "inner").getData());
        assertEquals("10.0.0.8", sent("POST", "/logininfor", "inner").get("ipaddr").asText());
    }

    @Test
    void dataSyncAndYsEntitySync() throws Exception {
        reply(OK + "5}");
        assertEquals(5, dataSync.dataSync("RYXX").getData());
        // The interface code RYXX becomes the last path segment.
        sent("POST", "/dataSync/orgDataSync/RYXX", null);
        reply(OK + "2}");
        assertEquals(2, dataSync.ysEntitySync().getData());
        sent("POST", "/ysEntity/ysEntitySync", null);
    }

    @Test
    void addDepBatch() throws Exception {
        DepInfo dep = new DepInfo();
        dep.setDeptId("D1");
        reply(OK + "1}");
        assertEquals(1, depInfos.addDepBatch(Collections.singletonList(dep)).getData());
        // The list itself is posted as a JSON array, so element 0 holds the department.
        assertEquals("D1", sent("POST", "/depInfo/addDepBatch", null).get(0).get("deptId").asText());
    }

    @Test
    void addEmpAndEmpDepBatch() throws Exception {
        EmpInfo emp = new EmpInfo();
        emp.setEmpId("E1");
        reply(OK + "1}");
        assertEquals(1, empInfos.addEmpBatch(Collections.singletonList(emp)).getData());
        assertEquals("E1", sent("POST", "/empInfo/addEmpBatch", null).get(0).get("empId").asText());
        EmpDepRelationship link = new EmpDepRelationship();
        link.setDeptId("D1");
        reply(OK + "1}");
        assertEquals(1, empInfos.addEmpDepBatch(Collections.singletonList(link)).getData());
        // addEmpDepBatch posts to its own path on the same client as addEmpBatch.
        assertEquals("D1", sent("POST", "/empInfo/addEmpDepBatch", null).get(0).get("deptId").asText());
    }

    @Test
    void entityCountAndAllYsEntity() throws Exception {
        reply(OK + "2}");
        // getEntityCount returns a map, so data is read by key. The number 2 arrives as an
        // Integer, which is what assertEquals(2, ...) compares against.
        assertEquals(2, entities.getEntityCount().get("data"));
        sent("GET", "/ysEntity/getEntityCount", null);
        reply(OK + "[{\"deptId\":\"D1\"}]}");
        // The data array arrives as a List, which here has one element.
        assertEquals(1, ((List<?>) ysEntities.getAllYsEntity().get("data")).size());
        sent("GET", "/ysEntity/getAllYsEntity", null);
    }

    @Test
    void sendGreetings() throws Exception {
        reply(OK + "true}");
        assertTrue(customers.sendBirthdayMsg().getData());
        // These calls take no argument, and the value sent returns is not used.
        sent("POST", "/customer/sendBirthdayMsg", null);
        reply(OK + "true}");
        assertTrue(customers.sendFestivalMsg().getData());
        sent("POST", "/customer/sendFestivalMsg", null);
    }

    @Test
    void readUploadedReports() throws Exception {
        reply(OK + "3}");
        assertEquals(3, mcsb.readMcsbExcel().getData());
        // mcsb and fksb each reach their own service name, but both names resolve to the same mock
        // server.
        sent("POST", "/mcsbUploadRecord/readMcsbExcel", null);
        reply(OK + "4}");
        assertEquals(4, fksb.readFksbExcel().getData());
        sent("POST", "/fksbUploadRecord/readFksbExcel", null);
    }

    @Test
    void forwardSoaRequests() throws Exception {
        RequestVo requestVo = new RequestVo();
        requestVo.setIfaceCode("MC01");
        requestVo.setRequestData("W3t9XQ==");
        // The same RequestVo goes through the three SOA clients in turn. Each must post it
        // unchanged to /openapi/soa.
        for (Supplier<Integer> soaapi : new Supplier[] {() -> mcsb.soaapi(requestVo).getData(),
                () -> fksb.soaapi(requestVo).getData(), () -> zjwjsb.soaapi(requestVo).getData()}) {
            // A reply is queued inside the loop because each call consumes exactly one.
            reply(OK + "1}");
            assertEquals(1, soaapi.get());
            JsonNode body = sent("POST", "/openapi/soa", null);
            assertEquals("MC01", body.get("ifaceCode").asText());
            assertEquals("W3t9XQ==", body.get("requestData").asText());
        }
    }

    @Test
    void failedServicesAnswerWithTheirOwnFallback() throws Exception {
        // Each client, given a 500, must return the result built by its own fallback. The prefixes
        // differ from client to client, so a wrong fallback shows up as a mismatch.
        assertFallback("获取用户失败:", () -> users.getUserInfo("zhangsan", "inner").getMsg());
        assertFallback("保存操作日志失败:", () -> logs.saveLog(new SysOperLog(), "inner").getMsg());
        assertFallback("组织架构同步任务失败！", () -> dataSync.dataSync("RYXX").getMsg());
        assertFallback("同步部门信息失败:", () -> depInfos.addDepBatch(Collections.emptyList()).getMsg());
        assertFallback("同步用户信息失败:", () -> empInfos.addEmpBatch(Collections.emptyList()).getMsg());
        // For the map-returning clients the message is read from the msg key and cast to String.
        assertFallback("获取预算主体数量失败！", () -> (String) entities.getEntityCount().get("msg"));
        assertFallback("获取预算主体失败！", () -> (String) ysEntities.getAllYsEntity().get("msg"));
        assertFallback("发送客户生日消息失败", () -> customers.sendBirthdayMsg().getMsg());
        assertFallback("读取财务报表失败", () -> mcsb.readMcsbExcel().getMsg());
        assertFallback("读取非控指标财务报表失败", () -> fksb.readFksbExcel().getMsg());
        assertFallback("调用资金文件上报服务失败", () -> zjwjsb.soaapi(new RequestVo()).getMsg());
    }

    /** 服务答 500 时，降级结果的消息是降级工厂自己的前缀加上异常消息（以服务的应答体结尾） */
    private static void assertFallback(String prefix, Supplier<String> call) throws InterruptedException {
        // Circuit breaking is enabled in ServiceTestSupport's properties. Without it, this 500
        // would throw from the call instead of reaching a fallback.
        SERVER.enqueue(new MockResponse().setResponseCode(500).setBody("服务异常"));
        String msg = call.get();
        // Taking the request proves it reached the server before the fallback answered, and leaves
        // the record empty for the next call.
        taken();
        // Pattern.quote keeps the prefix literal. .* covers the status text and request details
        // that come before the bracketed body. msg is also the failure message.
        assertTrue(Pattern.matches(Pattern.quote(prefix) + "\\[500 .*: \\[服务异常\\]", msg), msg);
    }

    private static JsonNode sent(String method, String path, String source) throws Exception {
        RecordedRequest request = taken();
        assertEquals(method + " " + path, request.getMethod() + " " + request.getPath());
        // When source is null, this checks that no from-source header was sent.
        assertEquals(source, request.getHeader("from-source"));
        String body = request.getBody().readUtf8();
        // A request without a body gives null instead of a parse error.
        return body.isEmpty() ? null : MAPPER.readTree(body);
    }

    /**
     * Builds a SysUser with only userName set, the one field the tests read back.
     */
    private static SysUser user(String userName) {
        SysUser user = new SysUser();
        user.setUserName(userName);
        return user;
    }
}
