/*
 * Starts a Spring context that enables every Feign client under com.fennefen.api and the Mdm
 * component, performs one call chosen by the command-line arguments, prints the result as indented
 * JSON and exits. run picks the path. For Mdm it chooses the page type from the interface code and
 * calls requestOrgData. Otherwise call finds a Feign client bean by the simple name of its type,
 * picks a method by name, turns the remaining arguments into parameter values and invokes it. The
 * timeLimiter customizer gives every circuit breaker 10 seconds.
 */
package com.fennefen.example;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennefen.api.otherSystem.Mdm;
import com.fennefen.api.system.domain.DepInfo;
import com.fennefen.api.system.domain.EmpDepRelationship;
import com.fennefen.api.system.domain.EmpInfo;
import com.fennefen.common.core.utils.sync.DataRecive;
import io.github.resilience4j.timelimiter.TimeLimiterConfig;

import java.lang.reflect.Method;
import java.time.Duration;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JCircuitBreakerFactory;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JConfigBuilder;
import org.springframework.cloud.client.circuitbreaker.Customizer;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * zr-api 的调用示例：像一个服务那样启用 Feign 客户端和 Mdm，执行一次调用，把结果以 JSON 打印后退出。
 * 用法：{@code <接口> <方法> [参数 ...]}，String 参数照原样，其余参数按 JSON 读；
 * 或 {@code Mdm requestOrgData <接口代码> <开始时间> <结束时间>}。
 */
@SpringBootApplication(scanBasePackages = "com.fennefen.api.otherSystem")
@EnableFeignClients(basePackages = "com.fennefen.api")
public class ExampleApplication implements CommandLineRunner {

    @Autowired
    private ApplicationContext context;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private Mdm mdm;

    public static void main(String[] args) {
        // SpringApplication.run returns only after run has finished. exit then closes the context,
        // and System.exit ends the process with the resulting code, so the process stops once the
        // call is printed.
        System.exit(SpringApplication.exit(SpringApplication.run(ExampleApplication.class, args)));
    }

    @Bean
    public static RestTemplate restTemplate() {
        return new RestTemplate();
    }

    /** 熔断器默认 1 秒超时，首次调用可能更慢 */
    @Bean
    public Customizer<Resilience4JCircuitBreakerFactory> timeLimiter() {
        // configureDefault applies to every circuit breaker id the factory creates, so each
        // wrapped Feign call gets the 10-second limit.
        return factory -> factory.configureDefault(id -> new Resilience4JConfigBuilder(id)
                .timeLimiterConfig(TimeLimiterConfig.custom().timeoutDuration(Duration.ofSeconds(10)).build())
                .build());
    }

    @Override
    public void run(String... args) throws Exception {
        // With fewer than two arguments only the usage line is printed, and the process exits
        // normally.
        if (args.length < 2) {
            System.out.println("用法: <接口> <方法> [参数 ...] 或 Mdm requestOrgData <接口代码> <开始时间> <结束时间>");
            return;
        }
        Object result;
        // This path reads args[2] to args[4] and never reads args[1], so it needs at least five
        // arguments; fewer throw ArrayIndexOutOfBoundsException.
        if ("Mdm".equals(args[0])) {
            TypeReference<?> type = "ZZJG".equals(args[2]) ? new TypeReference<DataRecive<DepInfo>>() {}
                    : "RYZZGX".equals(args[2]) ? new TypeReference<DataRecive<EmpDepRelationship>>() {}
                    : new TypeReference<DataRecive<EmpInfo>>() {};
            // The code selects the element type: ZZJG gives DepInfo, RYZZGX gives
            // EmpDepRelationship, and any other code gives EmpInfo. The raw cast drops the
            // wildcard so the call compiles, with an unchecked warning.
            result = mdm.requestOrgData(args[2], args[3], args[4], (TypeReference) type);
        } else {
            result = call(args);
        }
        System.out.println(objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(result));
    }

    /** 按接口的简单名找到 Feign 客户端，按名字找到方法并调用 */
    private Object call(String[] args) throws Exception {
        for (String name : context.getBeanNamesForAnnotation(FeignClient.class)) {
            Class<?> type = context.getType(name);
            if (!type.getSimpleName().equals(args[0])) {
                continue;
            }
            for (Method method : type.getMethods()) {
                if (method.getName().equals(args[1])) {
                    Object[] values = new Object[method.getParameterCount()];
                    for (int i = 0; i < values.length; i++) {
                        // Parameter i takes args[i + 2]. String parameters keep the text as it is;
                        // other types are parsed as JSON into the generic parameter type. For
                        // example, addDepBatch '[{"deptId":"D1"}]' becomes a List<DepInfo>.
                        // Missing arguments throw, and extra arguments are ignored.
                        values[i] = method.getParameterTypes()[i] == String.class ? args[i + 2] : objectMapper
                                .readValue(args[i + 2], objectMapper.constructType(method.getGenericParameterTypes()[i]));
                    }
                    return method.invoke(context.getBean(name), values);
                }
            }
        }
        // This is reached when no client's simple type name matches, or when the matching type has
        // no public method with that name.
        throw new IllegalArgumentException("没有这个调用: " + args[0] + "." + args[1]);
    }
}
