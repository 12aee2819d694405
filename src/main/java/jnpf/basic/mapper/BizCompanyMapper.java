/*
 * MyBatis-Plus mapper giving BizCompanyEntity inherited CRUD methods, nothing custom.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizCompanyEntity;

public interface BizCompanyMapper extends BaseMapper<BizCompanyEntity> {
	

}
