/*
 * Service contract for the confidentiality pledge of a certificate application, read and deleted
 * by application id on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationConfidentialityEntity;

/**
 * 保密承诺书
 */
public interface BizCertificateApplicationConfidentialityService extends IService<BizCertificateApplicationConfidentialityEntity> {

    /**
     * The signature returns a single entity rather than a list for each application id.
     */
    BizCertificateApplicationConfidentialityEntity queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
