/*
 * Service contract for the organisational structure record of a certificate application. It offers
 * a lookup, a save-or-update from a module object, and deletes by one or many application ids, on
 * top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationOrganizationalEntity;
import jnpf.application.module.BizCertificateApplicationOrganizationalModule;

/**
 * 系统{业务模块}组织机构
 */
public interface BizCertificateApplicationOrganizationalService extends IService<BizCertificateApplicationOrganizationalEntity> {

    /**
     * The signature returns one entity per application id, not a list.
     */
    BizCertificateApplicationOrganizationalEntity queryByApplicationId(String applicationId);

    boolean saveOrUpdateDate(BizCertificateApplicationOrganizationalModule module);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
