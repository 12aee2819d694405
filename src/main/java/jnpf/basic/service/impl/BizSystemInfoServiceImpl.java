/*
 * Registers the system-info service as a Spring bean. All its behaviour comes from the
 * MyBatis-Plus generic service over its mapper and entity, and it adds no methods of its own.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import javax.annotation.Resource;

import jnpf.basic.entity.BizSystemInfoEntity;
import jnpf.basic.mapper.BizSystemInfoMapper;
import jnpf.basic.service.BizSystemInfoService;

import org.springframework.stereotype.Service;

@Service
public class BizSystemInfoServiceImpl extends ServiceImpl<BizSystemInfoMapper, BizSystemInfoEntity> implements BizSystemInfoService {
    
    @Resource
    private BizSystemInfoMapper bizSystemInfoMapper;
}
