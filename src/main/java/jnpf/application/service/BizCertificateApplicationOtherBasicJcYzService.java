/*
 * Service contract for a single JcYz record per certificate application, read and deleted by one
 * or many application ids on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJcYzEntity;

public interface BizCertificateApplicationOtherBasicJcYzService extends IService<BizCertificateApplicationOtherBasicJcYzEntity> {

    /**
     * The signature returns a single entity, not a list.
     */
    BizCertificateApplicationOtherBasicJcYzEntity queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
