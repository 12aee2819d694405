/*
 * MyBatis-Plus mapper giving BizRemindConfigEntity inherited CRUD methods, nothing custom.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizRemindConfigEntity;

public interface BizRemindConfigMapper extends BaseMapper<BizRemindConfigEntity> {
}
