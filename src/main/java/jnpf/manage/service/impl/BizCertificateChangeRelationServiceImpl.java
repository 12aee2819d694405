/*
 * Spring service for certificate change relation records; it declares no members of its own, so
 * every inherited ServiceImpl CRUD and batch call goes through BizCertificateChangeRelationMapper.
 */
package jnpf.manage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import jnpf.manage.entity.BizCertificateChangeRelation;
import jnpf.manage.mapper.BizCertificateChangeRelationMapper;
import jnpf.manage.service.BizCertificateChangeRelationService;

import org.springframework.stereotype.Service;

@Service
public class BizCertificateChangeRelationServiceImpl extends ServiceImpl<BizCertificateChangeRelationMapper, BizCertificateChangeRelation> implements BizCertificateChangeRelationService {
}
