/*
 * MyBatis-Plus mapper giving BizCompanyAddressEntity inherited CRUD methods, nothing custom.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizCompanyAddressEntity;

public interface BizCompanyAddressMapper extends BaseMapper<BizCompanyAddressEntity> {
}
