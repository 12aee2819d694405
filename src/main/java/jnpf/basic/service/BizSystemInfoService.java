/*
 * A MyBatis-Plus CRUD service for system info entities that adds nothing.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import jnpf.basic.entity.BizSystemInfoEntity;

public interface BizSystemInfoService extends IService<BizSystemInfoEntity> {

}
