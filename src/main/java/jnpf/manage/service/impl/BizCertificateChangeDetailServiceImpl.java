/*
 * Spring service for certificate change detail records; it adds nothing to MyBatis-Plus
 * ServiceImpl, so its inherited CRUD and batch methods run through
 * BizCertificateChangeDetailMapper.
 */
package jnpf.manage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import jnpf.manage.entity.BizCertificateChangeDetail;
import jnpf.manage.mapper.BizCertificateChangeDetailMapper;
import jnpf.manage.service.BizCertificateChangeDetailService;

import org.springframework.stereotype.Service;

@Service
public class BizCertificateChangeDetailServiceImpl  extends ServiceImpl<BizCertificateChangeDetailMapper, BizCertificateChangeDetail> implements BizCertificateChangeDetailService{
}
