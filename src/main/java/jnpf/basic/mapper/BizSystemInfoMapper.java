/*
 * MyBatis-Plus mapper giving BizSystemInfoEntity inherited CRUD methods, nothing custom.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizSystemInfoEntity;

public interface BizSystemInfoMapper extends BaseMapper<BizSystemInfoEntity> {
}
