/*
 * Service contract for the basic infrastructure record of a certificate application, read and
 * deleted by one or many application ids on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJgEntity;

/**
 * 基础架构
 */
public interface BizCertificateApplicationOtherBasicJgService extends IService<BizCertificateApplicationOtherBasicJgEntity> {

    /**
     * The signature returns one entity per application id.
     */
    BizCertificateApplicationOtherBasicJgEntity queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
