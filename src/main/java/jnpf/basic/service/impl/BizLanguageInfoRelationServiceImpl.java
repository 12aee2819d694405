/*
 * Provides create, read, update and delete for the links between language notifications and users
 * through the inherited MyBatis-Plus ServiceImpl. The class itself declares only an injected
 * mapper field.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import javax.annotation.Resource;

import jnpf.basic.entity.BizLanguageInfoRelationEntity;
import jnpf.basic.mapper.BizLanguageInfoRelationMapper;
import jnpf.basic.service.BizLanguageInfoRelationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 语言通知用户关系表 服务实现类
 * </p>
 *
 */
@Service
public class BizLanguageInfoRelationServiceImpl extends ServiceImpl<BizLanguageInfoRelationMapper, BizLanguageInfoRelationEntity> implements BizLanguageInfoRelationService {
	@Resource
	private BizLanguageInfoRelationMapper bizLanguageInfoRelationMapper;
}
