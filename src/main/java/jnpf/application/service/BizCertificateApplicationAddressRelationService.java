/*
 * Service contract for address relation rows of a certificate application. It adds a lookup and
 * deletes keyed by application id on top of the MyBatis-Plus IService CRUD methods.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationAddressRelationEntity;

/**
 * 地址关联业务
 */
public interface BizCertificateApplicationAddressRelationService extends IService<BizCertificateApplicationAddressRelationEntity> {

    List<BizCertificateApplicationAddressRelationEntity> queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    /**
     * Takes a list of application ids, so one call removes the rows of several applications.
     */
    boolean deleteByApplicationIds(List<String> applicationIds);
}
