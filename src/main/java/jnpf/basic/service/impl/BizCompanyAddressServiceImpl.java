/*
 * Exposes create, read, update and delete for company address records through the inherited
 * MyBatis-Plus ServiceImpl, which works through the mapper bound by its generic type. The class
 * declares no methods of its own.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import javax.annotation.Resource;

import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.mapper.BizCompanyAddressMapper;
import jnpf.basic.service.BizCompanyAddressService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 单位地址信息 服务实现类
 * </p>
 *
 */
@Service
public class BizCompanyAddressServiceImpl extends ServiceImpl<BizCompanyAddressMapper, BizCompanyAddressEntity> implements BizCompanyAddressService {
	@Resource
	private BizCompanyAddressMapper bizCompanyAddressMapper;

}
