/*
 * MyBatis-Plus mapper giving BizAutoParamEntity inherited CRUD methods only.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizAutoParamEntity;

public interface BizAutoParamMapper extends BaseMapper<BizAutoParamEntity> {
}
