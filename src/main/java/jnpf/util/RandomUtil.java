/*
 * Generates primary keys as hutool Snowflake ids in decimal string form.
 */
package jnpf.util;

import cn.hutool.core.util.IdUtil;

/**
 * 随机主键
 */
public class RandomUtil {

    public static String uuId() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
