/*
 * Service contract for the secrecy memo of a certificate application, read and deleted by one or
 * many application ids on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;

public interface BizCertificateApplicationSecrecyMemoService extends IService<BizCertificateApplicationSecrecyMemoEntity> {

    /**
     * The signature returns a single memo entity per application id.
     */
    BizCertificateApplicationSecrecyMemoEntity queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);

}
