/*
 * Gives MyBatis-Plus generic CRUD on base_user rows and adds no queries of its own.
 */
package jnpf.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.permission.entity.UserEntity;

public interface UserMapper extends BaseMapper<UserEntity> {
}
