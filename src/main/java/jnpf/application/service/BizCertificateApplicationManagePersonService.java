/*
 * Service contract for business management personnel of a certificate application. It offers
 * lookup, deletion by one or many application ids, and a save keyed by application id taken from a
 * module object, on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;
import jnpf.application.module.BizCertificateApplicationManagePersonModule;

/**
 * 经营管理人员
 */
public interface BizCertificateApplicationManagePersonService extends IService<BizCertificateApplicationManagePersonEntity> {

    List<BizCertificateApplicationManagePersonEntity> queryByApplicationId(String applicationId);

    /**
     * 根据applicationId保存
     *
     * @param module
     * @return
     */
    Boolean saveOrUpdateDateByApplicationId(BizCertificateApplicationManagePersonModule module);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
