/*
 * A MyBatis-Plus CRUD service for self-check configuration entities. It adds two list lookups: one
 * takes a configuration entity and the other takes a certificate application entity. Both return
 * configuration rows.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.basic.entity.BizCertificateApplicationSelfCheckConfigEntity;

public interface BizCertificateApplicationSelfCheckConfigService extends IService<BizCertificateApplicationSelfCheckConfigEntity> {

 List<BizCertificateApplicationSelfCheckConfigEntity> queryAll(BizCertificateApplicationSelfCheckConfigEntity config);

 List<BizCertificateApplicationSelfCheckConfigEntity> queryByApplication(BizCertificateApplicationEntity applicationEntity);
}
