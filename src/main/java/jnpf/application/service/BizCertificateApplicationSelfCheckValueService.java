/*
 * Declares the data operations for an application's self-check value rows on top of the
 * MyBatis-Plus generic service: lookup by application id, batch insert, and deletion for one or
 * several application ids.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationSelfCheckValueEntity;

/**
 * 证书申请表(单位自查取值)
 *
 */
public interface BizCertificateApplicationSelfCheckValueService extends IService<BizCertificateApplicationSelfCheckValueEntity> {

    List<BizCertificateApplicationSelfCheckValueEntity> queryByApplicationId(String applicationId);

    boolean insertCheckValueBatch(List<BizCertificateApplicationSelfCheckValueEntity> selfCheckValueEntities);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> ids);
}
