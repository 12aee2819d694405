/*
 * A MyBatis-Plus CRUD service for language info relation entities that adds no methods.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import jnpf.basic.entity.BizLanguageInfoRelationEntity;

public interface BizLanguageInfoRelationService extends IService<BizLanguageInfoRelationEntity> {

}
