/*
 * Starts the Spring Boot application. It also turns on @Async method execution and registers
 * MyBatis mapper interfaces from every package path under jnpf that contains a mapper segment.
 */
package jnpf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 启动类
 */
@SpringBootApplication
@EnableAsync
@MapperScan("jnpf.**.mapper")
public class JnpfApplication {

    public static void main(String[] args) {
        SpringApplication.run(JnpfApplication.class, args);
    }
}
