/*
 * A MyBatis-Plus CRUD service for company address entities that adds no methods.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import jnpf.basic.entity.BizCompanyAddressEntity;

public interface BizCompanyAddressService extends IService<BizCompanyAddressEntity> {

}
