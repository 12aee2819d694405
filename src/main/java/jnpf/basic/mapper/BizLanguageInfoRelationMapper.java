/*
 * MyBatis-Plus mapper for BizLanguageInfoRelationEntity; every operation is inherited from
 * BaseMapper.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizLanguageInfoRelationEntity;

public interface BizLanguageInfoRelationMapper extends BaseMapper<BizLanguageInfoRelationEntity> {
}
