/*
 * A shared base for the client tests. One MockWebServer, started when its port is first asked for,
 * plays every discovered service and the MDM endpoint. The Spring context built from App enables
 * the Feign clients and the Mdm component. It runs with circuit breakers on, SOA credentials
 * soa/soa-pass and a getPubIntfApi operation, and services points each service name and the MDM
 * url at the server. Tests queue replies with reply and read requests with taken;
 * forgetEarlierRequests drops leftovers before each test.
 */
package com.fennefen.api;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.github.resilience4j.timelimiter.TimeLimiterConfig;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JCircuitBreakerFactory;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JConfigBuilder;
import org.springframework.cloud.client.circuitbreaker.Customizer;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.client.RestTemplate;

/**
 * 测试里的调用方：像服务一样启用 Feign 客户端和 Mdm，MockWebServer 充当各服务和 MDM
 */
@SpringBootTest(classes = ServiceTestSupport.App.class, webEnvironment = SpringBootTest.WebEnvironment.NONE, properties = {
        "feign.circuitbreaker.enabled=true", "SOA.username=soa", "SOA.password=soa-pass",
        "SOA.systems.mdm.operations={getPubIntfApi:'getPubIntfApi'}"})
public abstract class ServiceTestSupport {

    // The server is static, so every test class extending this base shares the one server and its
    // request record.
    protected static final MockWebServer SERVER = new MockWebServer();

    // A plain ObjectMapper that is only used to parse recorded bodies and build queries. It is
    // separate from the mapper the clients encode with.
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // 没有排队的应答时立即答 404，多发的请求让测试失败而不是挂起
        QueueDispatcher dispatcher = new QueueDispatcher();
        dispatcher.setFailFast(true);
        SERVER.setDispatcher(dispatcher);
    }

    @Configuration
    @EnableAutoConfiguration
    @EnableFeignClients(basePackages = "com.fennefen.api")
    @ComponentScan("com.fennefen.api.otherSystem")
    static class App {

        @Bean
        RestTemplate restTemplate() {
            return new RestTemplate();
        }

        /** 首次调用可能超过熔断器默认的 1 秒 */
        @Bean
        Customizer<Resilience4JCircuitBreakerFactory> timeLimiter() {
            // This replaces the default for every breaker id. Without it, a slow first call would
            // time out and return the fallback, so a success test would read a failure message.
            return factory -> factory.configureDefault(id -> new Resilience4JConfigBuilder(id)
                    .timeLimiterConfig(TimeLimiterConfig.custom().timeoutDuration(Duration.ofSeconds(10)).build())
                    .build());
        }
    }

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        String base = "http://localhost:" + SERVER.getPort();
        // Every Feign client names one of these services. The simple discovery client resolves
        // each of them to the mock server, so only the paths tell calls apart.
        for (String service : new String[] {"zr-system", "zr-cc", "zr-mcsb", "zr-fksb", "zr-zjwjsb"}) {
            registry.add("spring.cloud.discovery.client.simple.instances." + service + "[0].uri", () -> base);
        }
        // Mdm posts to this url plus the operation name, which gives the /mdm/getPubIntfApi that
        // MdmTest checks.
        registry.add("SOA.systems.mdm.url", () -> base + "/mdm");
    }

    @BeforeEach
    void forgetEarlierRequests() throws InterruptedException {
        // takeRequest with zero wait returns null once the record is empty. The loop therefore
        // drains requests that an earlier test left untaken, and taken cannot return a stale one.
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
        }
    }

    protected static void reply(String json) {
        // The JSON content type lets the clients' decoders parse the body. Each queued reply
        // answers exactly one request, in order.
        SERVER.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    protected static RecordedRequest taken() throws InterruptedException {
        // Waits up to 10 seconds, long enough for the slow first call. A null result means the
        // client never sent the request.
        RecordedRequest request = SERVER.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request, "没有收到请求");
        return request;
    }
}
